/*
 * Adds raw pixel spacing around each RecyclerView item, with no dp conversion. Horizontal space
 * goes on both sides and vertical space above and below.
 */
package cn.vellavex.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OtherDecoration extends RecyclerView.ItemDecoration {

    private int hSpace;
    private int vSpace = 0;

    public OtherDecoration(int vSpace, int hSpace) {
        this.vSpace = vSpace;  //每个item的上下间距
        this.hSpace = hSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = hSpace;
        // Neighbouring items each add their own margin, so a vSpace of 10 leaves a 20 px gap
        // between two rows.
        outRect.top = vSpace;
        outRect.right = hSpace;
        outRect.bottom = vSpace;
    }

}
