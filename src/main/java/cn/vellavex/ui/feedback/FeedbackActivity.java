/*
 * Shows a feedback form with a message field, a contact field and a clickable link to customer
 * service. onGoFeedback builds a FeedbackReq and sends it through FeedPresenter. Success and
 * failure both show the same thank-you dialog, and its button finishes the activity. Text watchers
 * on both fields set the isContentOk and isContactOk flags and show a toast whenever a field
 * becomes empty.
 */
package cn.vellavex.ui.feedback;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.vellavex.common.CommonDialog;
import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.mvp.base.BaseMvpActivity;
import cn.vellavex.net.http.retrofit.req.FeedbackReq;
import cn.vellavex.ui.contract.IFeecBackContract;
import cn.vellavex.ui.userServer.UserServiceActivity;
import cn.vellavex.util.SizeTransUtil;
import cn.vellavex.util.T;

import com.fanchu.recipe.R;
import cn.vellavex.widget.bar.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends BaseMvpActivity<FeedPresenter> implements
                                        IFeecBackContract.IFeecBackView {
    private EditText etMsg;
    private EditText etContact;
    private TextView tvServer;
    /**
     * Set by the text watchers; onGoFeedback checks the message text directly instead of these
     * flags.
     */
    private boolean isContentOk = false;
    private boolean isContactOk = false;


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_func_feedback;
    }

    @Override
    protected void setStatusBarTextColorBlack() {
        StatusBarUtils.setFullView(this).setTextBlack(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etMsg = findViewById(R.id.et_suggestion);
        etContact = findViewById(R.id.et_contact);
        tvServer = findViewById(R.id.tv_server);

        // The hint line and a separate "contact support" span are appended to tvServer in order,
        // so only the second part is clickable.
        SpannableString spannableClient = new SpannableString("您的问题在这里可能无法及时回复\n如需尽快解决请");
        SpannableString spannableKf = new SpannableString("联系客服");
        spannableKf.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Tapping the span goes to UserServiceActivity through readyGoThenKill.
                readyGoThenKill(UserServiceActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link blue with no underline, at 13dp converted to pixels for the
                // current screen.
                ds.setColor(Color.parseColor("#4F85FF"));
                ds.setUnderlineText(false);  //关闭下划线
                ds.setTextSize(SizeTransUtil.dip2px(mContext,13));
            }
        }, 0 ,  spannableKf.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvServer.append(spannableClient);
        tvServer.append(spannableKf);
        //用来开启点击事件
        tvServer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected FeedPresenter createPresenter() {
        return new FeedPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics SDK sees this page's resume and pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //close
        findViewById(R.id.common_iv_left).setOnClickListener(view -> onBackPressed());

        //contact
        etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the toast appears each time the field becomes empty,
                // for example when the last character is deleted, but not before the first edit.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    isContactOk = false;
                    T.s(mContext,"请填写联系方式");
                } else {
                    isContactOk = true;
                }

            }
        });
        //content
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the contact field: emptying the message clears the flag and shows a
                // toast.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    isContentOk = false;
                    T.s(mContext,"意见内容不能为空");
                } else {
                    isContentOk = true;
                }

            }
        });

    }

    @Override
    public void onFeedBackSuccess() {
        showResultDialog();
    }

    @Override
    public void onFeedBackFail(String errorMsg) {
        LogUtil.e("feedback error : " + errorMsg);
        // A failure is only logged; the user sees the same thank-you dialog as on success.
        showResultDialog();
    }


    private void showResultDialog() {
        // A single-button dialog shown from the bottom; its right button finishes the activity,
        // and the left callback stays empty because no left button is shown.
        new CommonDialog.Builder()
                .setContext(mContext)
                .setContent("感谢您的宝贵意见\n我们会针对您的意见作出改善~")
                .setSingleBtn(true)
                .setRightText("好的，我知道了")
                .setShowIcon(true)
                .setIconRes(R.mipmap.img_pop_fenxiang)
                .setCallback(new CommonDialog.SureCallback() {
                    @Override
                    public void onRight() {
                        finish();
                    }

                    @Override
                    public void onLeft() {

                    }
                })
                .builder()
                .showBottom();
    }

    public void onGoFeedback(View view) {
        String msg = etMsg.getText().toString();
        String contact = etContact.getText().toString();
        // Only the message is required. An empty message sets an error on the field and stops
        // here, while an empty contact is sent as "".
        if (TextUtils.isEmpty(msg)) {
            etMsg.setError("反馈内容为空，请重试");
            return;
        }

        FeedbackReq req = new FeedbackReq();
        req.setMessage(msg);
        req.setContact(contact);
        // The request is skipped silently if no presenter exists; the activity passes itself as
        // the lifecycle owner.
        if (mPresenter != null)
            mPresenter.onSubmmitContent(req, this);
    }
}
