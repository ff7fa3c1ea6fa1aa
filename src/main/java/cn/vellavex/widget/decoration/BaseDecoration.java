/*
 * Gives every RecyclerView item the same four margins, given in dp and converted once to pixels in
 * the constructor. RootAppImpl.appContext must be set before construction, because the conversion
 * reads its display metrics.
 */
package cn.vellavex.widget.decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavex.root.app.RootAppImpl;

public class BaseDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public BaseDecoration(float left, float top, float right, float bottom) {
        this.left = dp2px(left);
        this.top = dp2px(top);
        this.right = dp2px(right);
        this.bottom = dp2px(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.top = top;
        outRect.right = right;
        outRect.bottom = bottom;
    }

    private int dp2px(float dpValue) {
        // The cast truncates the result. At a density of 2.75, 8 dp becomes 22.0, which is 22 px,
        // and 1.5 dp becomes 4.125, which is 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, RootAppImpl.appContext.getResources().getDisplayMetrics());
    }

}
