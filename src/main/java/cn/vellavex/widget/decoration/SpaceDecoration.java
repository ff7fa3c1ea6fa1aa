/*
 * Applies symmetric item spacing to a RecyclerView, with vertical space above and below each item
 * and horizontal space on both sides. Both values are given in dp and converted to whole pixels
 * once, through RootAppImpl.appContext.
 */
package cn.vellavex.widget.decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavex.root.app.RootAppImpl;

public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private int vSpace = 0;
    private int hSpace;

    public SpaceDecoration(float vSpace, float hSpace) {
        // Converted here rather than in getItemOffsets, so the arithmetic runs once instead of on
        // every layout pass. A value of 5 dp at density 3.0 becomes 15 px.
        this.vSpace = dp2px(vSpace);
        this.hSpace = dp2px(hSpace);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = hSpace;
        outRect.top = vSpace;
        outRect.right = hSpace;
        outRect.bottom = vSpace;
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, RootAppImpl.appContext.getResources().getDisplayMetrics());
    }

}
