/*
 * Builds and shows a share dialog with an optional icon, an optional title and three share
 * buttons. Each button reports to a ShareCallback and then closes the dialog. A Builder collects
 * the settings, and the constructor copies them into fields once, so later Builder changes do not
 * reach an existing dialog. Views are looked up and styled in onCreate, which the platform runs on
 * the first show, so every show variant calls the base show before it touches the window. Each
 * variant then sets gravity, animation and a width given in dp, which dip2px converts using the
 * Builder's context.
 */
package cn.vellavex.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fanchu.recipe.R;

public class CommonShareDialog extends AlertDialog implements View.OnClickListener {

    private static final String TAG = "CommonDialog";
    /**
     * Nullable; each button click checks it, and the dialog still closes when it is null.
     */
    private ShareCallback callback;
    private ImageView ivIcon;
    private TextView tvTitle,tvQQ,tvWx,tvPYQ;
    private int iconRes;

    private boolean showIcon;
    private boolean isTitleLeft;
    private Context context;
    private String title;
    /**
     * This default is replaced in the constructor by the Builder's value, which starts at the same
     * color.
     */
    private int titleColor = Color.parseColor("#333333");


    /**
     * Title text size in sp; it is applied only when a title is set.
     */
    private int titleSize = 18;

    /**
     * Width in dp used by show() and by the bottom variants that take no width; through dip2px,
     * 330 dp at density 3.0 becomes 990 px.
     */
    private static final int DEFAULT_WIDTH = 330;

    public CommonShareDialog(@NonNull CommonShareDialog.Builder builder) {
        super(builder.context);
        this.title = builder.title;
        this.context = builder.context;
        this.iconRes = builder.iconRes;
        this.showIcon = builder.showIcon;
        this.callback = builder.callback;
        this.titleColor = builder.titleColor;
        this.isTitleLeft = builder.isTitleLeft;
        this.titleSize = builder.titleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_share_dialog_lyt);

        ivIcon = findViewById(R.id.dialog_icon);
        // The title id comes from cn.vellavex.ttlib.R, not the app's R. The layout must contain a view
        // with that id, otherwise tvTitle is null and the next line throws.
        tvTitle = findViewById(cn.vellavex.ttlib.R.id.dialog_title);
        tvQQ = findViewById(R.id.btn_qq);
        tvWx = findViewById(R.id.btn_wx);
        tvPYQ = findViewById(R.id.btn_pyq);

        tvTitle.setTextColor(titleColor);

        // The icon view is hidden unless showIcon is true, and iconRes is loaded only in that
        // case.
        ivIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        if (showIcon) ivIcon.setImageResource(iconRes);
        // An empty or null title hides the title view, so its size and gravity stay at the
        // layout's values.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setTextColor(titleColor);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            tvTitle.setGravity(isTitleLeft ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        }
        tvQQ.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvPYQ.setOnClickListener(this);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Clearing this flag lets an input method show for text fields inside the dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Order matters here: on the platform Dialog, turning on cancel-on-touch-outside also
        // turns cancelable back on, so the final state allows cancelling.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Shows the dialog centered, with a width in dp and wrap-content height. The window is read
     * after super.show, so onCreate has already run.
     */
    public void show(int width) {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = dip2px(width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Anchors the dialog at the bottom. With BOTTOM gravity, lp.y lifts the window margin dp above
     * the bottom edge; for example, a margin of 16 at density 2.0 gives 32 px.
     */
    public void showBottomWithMargin(int width,int margin){
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = dip2px(width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = dip2px(margin);
        dialogWindow.setAttributes(lp);
    }

    public void showBottom() {
        showBottom(DEFAULT_WIDTH);
    }

    public void showBottomMargin(int margin) {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = dip2px(DEFAULT_WIDTH);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = dip2px(margin);
        dialogWindow.setAttributes(lp);
    }
    public void showBottom(int width) {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = dip2px(width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The xy values are raw pixels, while width and height are in dp. The inner show() runs
     * show(DEFAULT_WIDTH) first, so its animation stays, and its centered gravity and width are
     * replaced here.
     */
    public void show(int width, int height, int[] xy) {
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
    }

    /**
     * 显示Dialog
     */
    @Override
    public void show() {
        // Routes the plain show through the width variant, so every show sizes the window.
        show(DEFAULT_WIDTH);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, while the dialog is still showing. Ids not listed here
        // fall through with no action.
        switch (v.getId()){
            case R.id.btn_qq:
                if (callback != null) callback.onQQ();
                dismiss();
                break;
            case R.id.btn_wx:
                if (callback != null) callback.onWx();
                dismiss();
                break;
            case R.id.btn_pyq:
                if (callback != null) callback.onPYQ();
                dismiss();
                break;
        }

    }

    /**
     * Holds settings until builder() creates a dialog. A Context must be set, because the dialog's
     * constructor and dip2px use it. showIcon starts as true.
     */
    public static class Builder {
        private ShareCallback callback;
        private Context context;
        private String title;
        private int iconRes;
        private boolean showIcon = true;
        private int titleColor = Color.parseColor("#333333");
        private boolean isTitleLeft;
        private int titleSize = 18;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public String getTitle() {
            return title;
        }

        /**
         * 设置标题
         *
         * @param title 标题字符串
         * @return 当前Builder对象
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 图标
         *
         * @param iconRes iconResId
         * @return 当前Builder对象
         */
        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * @param showIcon 是否显示图标
         * @return 当前Builder对象
         */
        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        /**
         * @param callback Dialog结果回调
         * @return 当前Builder对象
         */
        public Builder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 设置标题字体颜色
         *
         * @param titleColor 颜色Color值
         * @return 当前Builder对象
         */
        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleLeft(boolean left) {
            isTitleLeft = left;
            return this;
        }

        /**
         * Each call returns a new dialog that reads the current settings.
         */
        public CommonShareDialog builder() {
            return new CommonShareDialog(this);
        }

    }

    /**
     * 弹窗结果事件回调
     */
    public interface ShareCallback {
        void onQQ();

        void onWx();

        void onPYQ();
    }


    /**
     * Converts dp to px with round-half-up: 330 dp at density 2.75 is 907.5, and adding 0.5 gives
     * 908 after truncation.
     */
    public int dip2px(float dpValue) {
        float scale = this.context.getResources().getDisplayMetrics().density;
        return (int) (0.5F + dpValue * scale);
    }
}
