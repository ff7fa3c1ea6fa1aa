/*
 * Builds non-cancelable alert dialogs from a Builder's settings and routes both buttons to a
 * NotifyCallback; the caller must show the returned dialog. The shared instance keeps no state, so
 * each call is independent.
 */
package apache.rio.kluas_update.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Notice dialogs of the update screen: a title, an optional message, an OK and a cancel button.
 */
public class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public AlertDialog createNotifyDialog(Context context, Builder builder, NotifyCallback callback) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setCancelable(false);
        // Unless setShowMessage(true) was called, the message is dropped even when it is set.
        if (builder.showMessage) {
            dialogBuilder.setMessage(builder.message);
        }
        AlertDialog dialog = dialogBuilder.create();
        // Buttons are set on the created dialog so that each handler can pass that dialog to the
        // callback.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.okText, (d, which) -> callback.onOk(dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> callback.onCancle(dialog));
        return dialog;
    }

    public interface NotifyCallback {
        void onOk(AlertDialog dialog);

        void onCancle(AlertDialog dialog);
    }

    public static class Builder {
        private String title;
        private String message;
        private boolean showMessage;
        /**
         * Default label of the positive button unless setOkText replaces it; the negative label is
         * fixed in createNotifyDialog.
         */
        private String okText = "确定";

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }
    }
}
