/*
 * A configurable confirm dialog: a Builder collects texts, colors, sizes, an icon and a
 * SureCallback, the constructor copies them, and onCreate applies them to common_dialog_lyt when
 * the dialog is first created. The show variants call AlertDialog.show first, then resize and
 * place the window, converting dp sizes with dip2px. Either the left and right button pair or a
 * single OK button is shown; a click reports to the callback and then dismisses the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fanchu.recipe.R;

public class CommonDialog extends AlertDialog implements View.OnClickListener {
      private static final String TAG = "CommonDialog";
      private Context context;
      private TextView tvTitle;
      private TextView tvContent;
      private TextView tvLeft;
      private TextView tvRight;
      private TextView tvOk;
      private ImageView ivIcon;
      private LinearLayout itDouble;
      /**
       * These initial values never take effect: the constructor overwrites all five from the
       * Builder, so the Builder's defaults are the ones that apply.
       */
      private int titleColor = Color.parseColor("#333333");
      private int contentColor = Color.parseColor("#333333");
      private int leftColor = Color.parseColor("#333333");
      private int rightColor = Color.parseColor("#333333");
      private int titleSize = 18;

      private String title;
      private String content;
      private String leftText;
      private String rightText;
      private int iconRes;
      private boolean showIcon;
      /**
       * 0 means keep the layout's own text size; any other value is applied in sp.
       */
      private int contentSize;
      private boolean isSingleBtn;
      private boolean isTitleLeft;
      /**
       * Width in dp used by show() and the bottom variants when none is given; at density 2.0 it
       * becomes (int)(660 + 0.5) = 660 px.
       */
      private static final int DEFAULT_WIDTH = 330;
      private SureCallback callback;

      /**
       * The Builder's context becomes the dialog's context and is also kept for dip2px.
       */
      public CommonDialog(Builder builder) {
            super(builder.context);
            this.title = builder.title;
            this.context = builder.context;
            this.content = builder.content;
            this.leftText = builder.leftText;
            this.rightText = builder.rightText;
            this.iconRes = builder.iconRes;
            this.showIcon = builder.showIcon;
            this.callback = builder.callback;
            this.isSingleBtn = builder.isSingleBtn;
            this.titleColor = builder.titleColor;
            this.leftColor = builder.leftColor;
            this.rightColor = builder.rightColor;
            this.isTitleLeft = builder.isTitleLeft;
            this.titleSize = builder.titleSize;
            this.contentColor = builder.contentColor;
            this.contentSize = builder.contentSize;
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Views are looked up only after setContentView; onCreate runs once, on the first
            // show, so the settings applied here are those copied from the Builder at
            // construction.
            setContentView(R.layout.common_dialog_lyt);
            tvTitle = findViewById(cn.vellavex.ttlib.R.id.dialog_title);
            tvContent = findViewById(cn.vellavex.ttlib.R.id.dialog_content);
            tvLeft = findViewById(cn.vellavex.ttlib.R.id.btn_left);
            tvRight = findViewById(cn.vellavex.ttlib.R.id.btn_right);
            tvOk = findViewById(R.id.btn_ok);

            ivIcon = findViewById(R.id.dialog_icon);
            itDouble = findViewById(cn.vellavex.ttlib.R.id.it_double);
            tvLeft.setOnClickListener(this);
            tvRight.setOnClickListener(this);
            tvOk.setOnClickListener(this);

            tvTitle.setTextColor(titleColor);
            tvLeft.setTextColor(leftColor);
            tvRight.setTextColor(rightColor);
            ivIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
            tvContent.setText(content);
            tvContent.setTextColor(contentColor);
            if (contentSize != 0) {
                  tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
            }

            // iconRes is applied only when showIcon is true.
            if (showIcon) {
                  ivIcon.setImageResource(iconRes);
            }

            // Single-button mode hides the two-button row and shows btn_ok labelled with
            // rightText; leftText is then unused and a click still reports onRight.
            if (isSingleBtn) {
                  itDouble.setVisibility(View.GONE);
                  tvOk.setVisibility(View.VISIBLE);
                  tvOk.setText(rightText);
            } else {
                  itDouble.setVisibility(View.VISIBLE);
                  tvOk.setVisibility(View.GONE);
                  tvRight.setText(rightText);
                  tvLeft.setText(leftText);
            }

            // A null or empty title hides the title view, and its size, color and gravity are then
            // skipped.
            if (TextUtils.isEmpty(this.title)) {
                  tvTitle.setVisibility(View.GONE);
            } else {
                  tvTitle.setText(this.title);
                  tvTitle.setTextColor(titleColor);
                  tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                  tvTitle.setGravity(isTitleLeft ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            }
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // around the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets focusable views in the dialog interact with the
            // soft keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Back presses and outside touches cannot dismiss it; only a button click in onClick,
            // or a direct dismiss call, closes it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
      }

      /**
       * super.show() runs first, creating the views on the first call, and the window size set
       * afterwards overrides the theme's; width is in dp, so 330 at density 2.75 gives (int)(907.5
       * + 0.5) = 908 px.
       */
      public void show(int width) {
            super.show();
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.ActivityStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            params.width = dip2px(width);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
      }

      /**
       * Anchors the dialog to the bottom edge at the given width in dp, y dp up from that edge.
       */
      public void showBottomWithMargin(int width, int y) {
            super.show();
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.ActivityStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = dip2px(width);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // For example, y = 16 at density 3.0 places the window 48 px above the bottom edge.
            params.y = dip2px(y);
            window.setAttributes(params);
      }

      /**
       * Same as showBottom(330): anchored to the bottom with no vertical offset.
       */
      public void showBottom() {
            showBottom(DEFAULT_WIDTH);
      }

      /**
       * Bottom-anchored at the default 330 dp width and raised y dp; equivalent to
       * showBottomWithMargin(DEFAULT_WIDTH, y).
       */
      public void showBottomMargin(int y) {
            super.show();
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.ActivityStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = dip2px(DEFAULT_WIDTH);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.y = dip2px(y);
            window.setAttributes(params);
      }


      public void showBottom(int width) {
            super.show();
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.ActivityStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = dip2px(width);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
      }

      /**
       * Calls the overridden show(), so the window is first centered at 330 dp with the animation
       * set, then moved; x and y are converted from dp into the window's width and height, while
       * loc[0] and loc[1] are used as raw pixel offsets from the left and top edges, so loc needs
       * at least two elements.
       */
      public void show(int x, int y, int[] loc) {
            show();
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = loc[0];
            params.y = loc[1];
            params.width = dip2px(x);
            params.height = dip2px(y);
            window.setAttributes(params);
      }

      /**
       * Makes a plain show() use the centered 330 dp layout; show(int) calls AlertDialog.show, so
       * there is no recursion back into this method.
       */
      @Override
      public void show() {
            show(DEFAULT_WIDTH);
      }

      @Override
      public void onClick(View v) {
            // btn_ok and btn_right share the right-side path; the callback, if set, runs before
            // dismiss, and the dialog is dismissed even when no callback was given.
            switch (v.getId()) {
                  case R.id.btn_ok:
                  case cn.vellavex.ttlib.R.id.btn_right:
                        if (callback != null) {
                              callback.onRight();
                        }
                        dismiss();
                        break;
                  case cn.vellavex.ttlib.R.id.btn_left:
                        if (callback != null) {
                              callback.onLeft();
                        }
                        dismiss();
            }
      }

      /**
       * Receives the button choice: onLeft for the left button, onRight for the right button or
       * the single OK button.
       */
      public interface SureCallback {
            void onLeft();

            void onRight();
      }


      /**
       * Defaults: icon shown, left text gray, right text white, title size 18 and content size 0.
       */
      public static class Builder {
            /**
             * Passed to the AlertDialog constructor and later used by dip2px for the screen
             * density.
             */
            private Context context;
            private String title;
            private String content;
            private String leftText;
            private String rightText;
            private int iconRes;
            private boolean showIcon = true;
            private int titleColor = Color.parseColor("#333333");
            private int contentColor = Color.parseColor("#333333");
            private int leftColor = Color.parseColor("#999999");
            private int rightColor = Color.parseColor("#FFFFFF");
            private boolean isSingleBtn;
            private SureCallback callback;
            private int titleSize = 18;
            private int contentSize;
            private boolean isTitleLeft;

            public Builder setContentColor(int contentColor) {
                  this.contentColor = contentColor;
                  return this;
            }

            public Builder setTitleSize(int titleSize) {
                  this.titleSize = titleSize;
                  return this;
            }

            public Builder setContentSize(int contentSize) {
                  this.contentSize = contentSize;
                  return this;
            }

            public String getTitle() {
                  return title;
            }

            public Builder setTitle(String title) {
                  this.title = title;
                  return this;
            }

            public Builder setContext(Context context) {
                  this.context = context;
                  return this;
            }

            public Builder setContent(String content) {
                  this.content = content;
                  return this;
            }

            public Builder setLeftText(String leftText) {
                  this.leftText = leftText;
                  return this;
            }

            public Builder setRightText(String rightText) {
                  this.rightText = rightText;
                  return this;
            }

            public Builder setIconRes(int iconRes) {
                  this.iconRes = iconRes;
                  return this;
            }

            public Builder setShowIcon(boolean showIcon) {
                  this.showIcon = showIcon;
                  return this;
            }

            public Builder setCallback(SureCallback callback) {
                  this.callback = callback;
                  return this;
            }

            public Builder setSingleBtn(boolean singleBtn) {
                  isSingleBtn = singleBtn;
                  return this;
            }

            public Builder setTitleColor(int titleColor) {
                  this.titleColor = titleColor;
                  return this;
            }

            public Builder setLeftColor(int leftColor) {
                  this.leftColor = leftColor;
                  return this;
            }

            public Builder setRightColor(int rightColor) {
                  this.rightColor = rightColor;
                  return this;
            }

            public Builder setTitleLeft(boolean titleLeft) {
                  isTitleLeft = titleLeft;
                  return this;
            }

            /**
             * Each call creates a new CommonDialog from the current settings, so one Builder can
             * yield several dialogs sharing the same callback.
             */
            public CommonDialog builder() {
                  return new CommonDialog(this);
            }


      }

      /**
       * Converts dp to px by the screen density, adding 0.5 to round to nearest: 10 dp at density
       * 1.75 gives (int)(17.5 + 0.5) = 18 px. Negative values are truncated toward zero, so -10 at
       * density 2.0 gives -19, not -20.
       */
      public int dip2px(float value) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (value * scale + 0.5f);
      }


}
