package cn.talvilix.superpermission.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * Notice shown at the top of the screen while the system asks for a permission, telling why it
 * is needed; it has no buttons and is closed by dismiss().
 */
public class SynNotifyDialog {
    private final AlertDialog dialog;

    private SynNotifyDialog(Builder builder) {
        dialog = new AlertDialog.Builder(builder.context).setMessage(builder.content).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private Context context;
        private String content;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public SynNotifyDialog builder() {
            return new SynNotifyDialog(this);
        }
    }
}
