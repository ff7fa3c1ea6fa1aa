/*
 * Adds equal pixel space above and below each RecyclerView item, with no side space and no dp
 * conversion.
 */
package cn.vellavex.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;

    public VerticalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 0;
        // Both neighbours contribute, so a space of 8 gives a 16 px gap between items.
        outRect.top = space;
        outRect.right = 0;
        outRect.bottom = space;
    }



}
