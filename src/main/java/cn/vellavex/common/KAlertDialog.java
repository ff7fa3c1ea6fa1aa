/*
 * AlertDialog with show variants that each call show() to create the window, then set gravity,
 * size and position, then notify an optional OnShowInterface. Width and height arguments are in dp
 * and are converted by dip2px with the constructor's context, while xy offsets are used as raw
 * pixels. Most variants also set a transparent background and a window animation. The two that
 * take a size before the xy array skip the animation.
 */
package cn.vellavex.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fanchu.recipe.R;

public class KAlertDialog extends AlertDialog {
    private Context mContext;

    /**
     * Optional. It is called after the window attributes are applied in every sized variant, but
     * not by plain show().
     */
    private OnShowInterface mOnShowInterface;

    public void setOnShowInterface(OnShowInterface onShowInterface) {
        this.mOnShowInterface = onShowInterface;
    }


    /**
     * A theme of 0 lets AlertDialog resolve the default dialog theme from the context.
     */
    public KAlertDialog(Context context) {
        this(context,0);
        mContext = context;

    }
    protected KAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }
    protected KAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Sets width and height in dp and uses the caller's Gravity, for example Gravity.BOTTOM.
     */
    public void show(int width,int height,int gravity) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(gravity);
        lp.width = dip2px(width);
        lp.height = dip2px(height);
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }
    public void show(int width,int height) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = dip2px(width);
        lp.height = dip2px(height);
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }

    /**
     * Fixed-width shortcuts of 300, 330, 320 and 270 dp, each centered with wrap-content height.
     */
    public void showDefault(){
        show(300);
    }
    public void show330(){
        show(330);
    }

    public void show320(){
        show(320);
    }

    public void show270(){
        show(270);
    }


    public void show(int width) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = dip2px(width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }


    /**
     * LEFT|TOP gravity turns xy into a pixel offset from the top-left corner, and the coordinates
     * are logged before they are used. xy needs at least two elements.
     */
    public void show(int xy[] ,int width) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        lp.width = dip2px(width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Log.e("xxxxxx","x = " + xy[0] + " , y = " + xy[1]);
        lp.x = xy[0];
        lp.y = xy[1];
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }

    /**
     * Both dimensions wrap content, so the layout alone sets the size.
     */
    public void showWrap() {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }


    /**
     * Uses the same top-left placement as the array-first variant, but height is also in dp and no
     * window animation is set.
     */
    public void show(int width,int height,int[] xy) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = xy[0];
        lp.y = xy[1];
        lp.width = dip2px(width);
        lp.height = dip2px(height);
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }

    public void show(int width,int xy[]) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = xy[0];
        lp.y = xy[1];
        lp.width = dip2px(width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }

    /**
     * Shows a full-width window at the bottom with the given height in dp.
     */
    public void showBottom(int height) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.height = dip2px(height);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }

    /**
     * With BOTTOM gravity, lp.y raises the window by margin dp; 8 dp at density 3.0 lifts it 24
     * px.
     */
    public void showBottomMargin(int height,int margin) {
        show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.y = dip2px(margin);
        lp.height = dip2px(height);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        if (mOnShowInterface != null) mOnShowInterface.show();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Converts dp to px with round-half-up: 270 dp at density 1.5 is 405.0, and adding 0.5 gives
     * 405 after truncation.
     */
    public int dip2px(float dpValue) {
        float scale = this.mContext.getResources().getDisplayMetrics().density;
        return (int) (0.5F + dpValue * scale);
    }

    public interface OnShowInterface{
        void show();
    }
}
