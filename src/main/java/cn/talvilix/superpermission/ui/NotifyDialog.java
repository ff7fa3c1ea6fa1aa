/*
 * Builds a one-shot AlertDialog for a notice, usually shown before a permission is asked for. The
 * Builder collects context, message, single mode, gravity and callback, and builder() turns them
 * into a dialog. OK calls onGranted, and the optional cancel button calls onDenied.
 */
package cn.talvilix.superpermission.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Notice before a permission request: its content, an OK button (onGranted) and, unless single,
 * a cancel button (onDenied); placed on the screen by the gravity given.
 */
public class NotifyDialog {
    private final AlertDialog dialog;

    private NotifyDialog(Builder builder) {
        NotifyCallback callback = builder.callback;
        // Not cancelable, so back or a tap outside cannot close it; only the buttons close it, and
        // each closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setMessage(builder.content)
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> {
                    // A null callback is allowed; the button then only closes the dialog.
                    if (callback != null) {
                        callback.onGranted();
                    }
                });
        // In single mode there is no cancel button, so onDenied can never fire.
        if (!builder.single) {
            dialogBuilder.setNegativeButton("取消", (d, which) -> {
                if (callback != null) {
                    callback.onDenied();
                }
            });
        }
        dialog = dialogBuilder.create();
        // The window is null-checked before the gravity is set.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(builder.gravityType);
        }
    }

    public void show() {
        dialog.show();
    }

    public interface NotifyCallback {
        void onGranted();

        void onDenied();
    }

    public static class Builder {
        private Context context;
        private String content;
        private boolean single;
        /**
         * A dialog with no setGravityType call is centred.
         */
        private int gravityType = Gravity.CENTER;
        private NotifyCallback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setGravityType(int gravityType) {
            this.gravityType = gravityType;
            return this;
        }

        public Builder setCallback(NotifyCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings, so one Builder can make several
         * dialogs.
         */
        public NotifyDialog builder() {
            return new NotifyDialog(this);
        }
    }
}
