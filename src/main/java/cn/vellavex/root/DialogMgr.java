/*
 * Builds the app's dialogs from inflated layouts and returns each one unshown, so the caller
 * decides when to show it. One shared instance is reached through get(). Each builder looks up its
 * controls in the inflated view and attaches the view to a new dialog. It then routes button
 * clicks to a caller-supplied callback that receives that same dialog, leaving dismissal to the
 * callback. The VIP notice's close image is the only control that dismisses its dialog by itself.
 */
package cn.vellavex.root;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.vellavex.common.DialogTimer;
import cn.vellavex.common.EditAlertDialog;
import cn.vellavex.common.KAlertDialog;

import com.calrerex.base.R;

import java.lang.ref.WeakReference;

public class DialogMgr {
    private static final String TAG = "DialogMgr";

    /**
     * Holder is loaded on the first call, so the instance is created lazily, and JVM class
     * initialisation ensures only one is built, even across threads.
     */
    public static DialogMgr get() {
        return Holder.instance;
    }

    private static class Holder {
        private static DialogMgr instance = new DialogMgr();
    }


    private DialogMgr() {
    }


    /**
     * Neither back press nor outside taps can close this dialog, so the caller must dismiss it
     * when the work finishes.
     */
    public KAlertDialog createLoadingDialog(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.shape_dialog_loading, null);
        TextView tvLoadingS = view.findViewById(R.id.tv_load_dialog);
        tvLoadingS.setText(text);
        KAlertDialog loadingDialog = new KAlertDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setView(view);
        return loadingDialog;
    }


    /**
     * The description reads, in order: the start text formatted with the app name, the privacy
     * link, the connective, the user-agreement link, the end text and a closing description. The
     * links call onPrivacy or onUserPolicy without passing the dialog. The two buttons call onOK
     * and onBrowse with it.
     */
    public KAlertDialog createPolicyDialog(Context context, PolicyCallback callback) {
        View view = LayoutInflater.from(context).inflate(com.fanchu.recipe.R.layout.common_dialog_policy_lyt, null);
        TextView user_sign_title = view.findViewById(com.fanchu.recipe.R.id.user_sign_title);
        TextView desc = view.findViewById(com.fanchu.recipe.R.id.dialog_desc);
        TextView ok = view.findViewById(com.fanchu.recipe.R.id.tv_ok);
        TextView browser = view.findViewById(com.fanchu.recipe.R.id.tv_browser);
        // String.format below inserts this name into the opening message template.
        String appName = context.getResources().getString(org.litepal.R.string.app_name);
        user_sign_title.setText(context.getString(com.fanchu.recipe.R.string.common_policy_title));

        SpannableString s1 = new SpannableString(String.format(context.getResources().getString(com.fanchu.recipe.R.string.common_policy_msg_start), appName));
        SpannableString s2 = new SpannableString(context.getString(com.fanchu.recipe.R.string.common_policy_msg_priv));
        SpannableString s3 = new SpannableString(context.getString(com.fanchu.recipe.R.string.common_policy_msg_user));
        SpannableString s4 = new SpannableString(context.getResources().getString(com.fanchu.recipe.R.string.common_policy_msg_end));
        SpannableString s5 = new SpannableString(context.getString(com.fanchu.recipe.R.string.common_policy_desc));

        //设置点击事件
        s3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                callback.onUserPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(com.fanchu.recipe.R.color.app_main_color, null));   //设置文字颜色
                ds.setUnderlineText(false);  //设置下划线 这里设置为不需要
            }
        }, 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same styling as the span above, but s2 is the privacy text and reports to onPrivacy.
        s2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                callback.onPrivacy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(com.fanchu.recipe.R.color.app_main_color, null));   //设置文字颜色
                ds.setUnderlineText(false);  //设置下划线 这里设置为不需要
            }
        }, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Append order sets the sentence order, so s2 (privacy) reads before s3 (user agreement)
        // with the literal connective between them.
        desc.append(s1);
        desc.append(s2);
        desc.append("和");
        desc.append(s3);
        desc.append(s4);
        desc.append(s5);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan, so
        // neither link would respond.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        KAlertDialog privacyDialog = new KAlertDialog(context);
        privacyDialog.setView(view);
        ok.setOnClickListener(v -> {
            callback.onOK(privacyDialog);
        });
        browser.setOnClickListener(v -> {
            callback.onBrowse(privacyDialog);
        });

        // Set before returning so the window is already centred when the caller shows it.
        privacyDialog.getWindow().setGravity(Gravity.CENTER);
        return privacyDialog;
    }


    /**
     * Two-button confirmation for cancelling the account: the left and right buttons pass the
     * dialog to onLeft and onRight respectively.
     */
    public KAlertDialog createAccountCancleDialog(Context context, QuitCallback callback) {
        View view = LayoutInflater.from(context).inflate(com.fanchu.recipe.R.layout.common_dialog_account_quit, null);
        TextView btnLeft = view.findViewById(cn.vellavex.ttlib.R.id.btn_left);
        TextView btnRight = view.findViewById(cn.vellavex.ttlib.R.id.btn_right);
        KAlertDialog cancleDialog = new KAlertDialog(context);
        cancleDialog.setView(view);
        btnLeft.setOnClickListener(v -> {
            callback.onLeft(cancleDialog);
        });
        btnRight.setOnClickListener(v -> {
            callback.onRight(cancleDialog);
        });
        return cancleDialog;
    }


    /**
     * Hands the layout's title and content TextViews to the dialog, then sets the title text.
     * Cancel and OK each pass the dialog to the callback.
     */
    public EditAlertDialog createRevocateDialog(Context context, RevocateCallback callback) {
        View view = LayoutInflater.from(context).inflate(com.fanchu.recipe.R.layout.common_dialog_revocate_policy, null);
        TextView dialog_title = view.findViewById(cn.vellavex.ttlib.R.id.dialog_title);
        TextView dialog_content = view.findViewById(cn.vellavex.ttlib.R.id.dialog_content);
        TextView btn_cancel = view.findViewById(com.fanchu.recipe.R.id.btn_cancel);
        TextView btn_ok = view.findViewById(com.fanchu.recipe.R.id.btn_ok);

        EditAlertDialog revocateAlertDialog = new EditAlertDialog(context);
        revocateAlertDialog.setView(view);
        revocateAlertDialog.setMsgTv(dialog_content);
        revocateAlertDialog.setTitleTv(dialog_title);
        revocateAlertDialog.setTitle(context.getString(com.fanchu.recipe.R.string.func_account_rovocate_policy));
        btn_cancel.setOnClickListener(v -> {
            callback.onCancle(revocateAlertDialog);
        });
        btn_ok.setOnClickListener(v -> {
            callback.onOk(revocateAlertDialog);
        });

        // The OK button goes in through a WeakReference, so the timer does not keep the button,
        // and with it the layout, from being garbage-collected once the dialog is gone.
        DialogTimer.startTimer(new WeakReference<TextView>(btn_ok), "确定", 10, 1);
        return revocateAlertDialog;
    }


    /**
     * Cancel and OK forward the dialog to the SureCallback, which chooses whether to dismiss it.
     */
    public KAlertDialog createRefusePolicyDialog(Context context, SureCallback callback) {
        View view = LayoutInflater.from(context).inflate(com.fanchu.recipe.R.layout.common_dialog_disagree_policy, null);
        TextView dialog_content = view.findViewById(cn.vellavex.ttlib.R.id.dialog_content);
        TextView btn_cancel = view.findViewById(com.fanchu.recipe.R.id.btn_cancel);
        TextView btn_ok = view.findViewById(com.fanchu.recipe.R.id.btn_ok);

        KAlertDialog dialog = new KAlertDialog(context);
        dialog.setView(view);
        btn_cancel.setOnClickListener(v -> {
            callback.onCancle(dialog);
        });
        btn_ok.setOnClickListener(v -> {
            callback.onOk(dialog);
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Only OK reaches the callback. The close image dismisses the dialog itself, so the callback
     * never hears about a cancel.
     */
    public KAlertDialog createVipNotifyDialog(Context context, SureSingleCallback callback) {
        View view = LayoutInflater.from(context).inflate(com.fanchu.recipe.R.layout.common_dialog_vip_notify, null);

        ImageView btn_cancel = view.findViewById(com.fanchu.recipe.R.id.btn_cancle);
        TextView btn_ok = view.findViewById(com.fanchu.recipe.R.id.btn_ok);

        KAlertDialog dialog = new KAlertDialog(context);
        dialog.setView(view);
        btn_ok.setOnClickListener(v -> {
            callback.onOk(dialog);
        });
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        return dialog;
    }


    /**
     * The two link methods get no dialog. The two button methods receive the dialog so they can
     * dismiss it or keep it open.
     */
    public interface PolicyCallback {

        void onUserPolicy();

        void onPrivacy();

        void onOK(KAlertDialog dialog);

        void onBrowse(KAlertDialog dialog);
    }


    /**
     * Each method receives the account-cancellation dialog whose button was tapped.
     */
    public interface QuitCallback {

        void onRight(KAlertDialog dialog);

        void onLeft(KAlertDialog dialog);
    }

    public interface SureCallback {
        void onCancle(KAlertDialog dialog);

        void onOk(KAlertDialog dialog);
    }

    /**
     * Same pair as SureCallback, but typed for the EditAlertDialog built by createRevocateDialog.
     */
    public interface RevocateCallback {
        void onCancle(EditAlertDialog dialog);

        void onOk(EditAlertDialog dialog);
    }

    /**
     * Used where the dialog dismisses itself on cancel, so only OK needs handling.
     */
    public interface SureSingleCallback {
        void onOk(KAlertDialog dialog);
    }
}
