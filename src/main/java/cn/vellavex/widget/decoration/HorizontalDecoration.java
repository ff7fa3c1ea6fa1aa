package cn.vellavex.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only horizontal spacing in raw pixels: space on the left and the right of every item.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;

    public HorizontalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.top = 0;
        outRect.right = space;
        outRect.bottom = 0;
    }
}
