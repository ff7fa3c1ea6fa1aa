/*
 * Gives every RecyclerView item the same inset on all four sides, so neighbouring items end up
 * separated by twice each value. For example, with horizontalSpace 8, two columns sit 16 px apart
 * while the outer edges get 8 px.
 */
package cn.vellavex.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;//格子水平间距
    private int verticalSpace;//垂直间距

    public SpacesDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.top = verticalSpace;
        outRect.bottom = verticalSpace;
    }
}
