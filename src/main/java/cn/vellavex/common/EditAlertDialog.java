/*
 * AlertDialog that keeps a title and a message and writes each one into its TextView when that
 * view has been supplied; show() moves the window to the bottom.
 */
package cn.vellavex.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class EditAlertDialog extends AlertDialog {
    private static final String TAG = "EditAlertDialog";

    private TextView mTitleTv,mMsgTv;

    private String title,msg;

    public EditAlertDialog(Context context) {
        super(context);
    }


    public void setTitleTv(TextView mTitleTv) {
        this.mTitleTv = mTitleTv;
    }

    public void setMsgTv(TextView mMsgTv) {
        this.mMsgTv = mMsgTv;
    }



    /**
     * A String argument selects this overload instead of the CharSequence setTitle, so only the
     * stored text and mTitleTv change. Text set before the view is supplied is not copied to it
     * later.
     */
    public void setTitle(String title) {
        this.title = title;
        if (mTitleTv != null) mTitleTv.setText(title);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (mMsgTv != null) mMsgTv.setText(msg);
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

    }



}
