/*
 * Customer-service screen that asks its presenter for contact details when its data initialises,
 * shows the returned QQ number, and opens a QQ chat on the contact action. initData starts the
 * request through UserServicePresenter, which answers with updateQQServerInfo or updateQQFail.
 * updateQQServerInfo stores the number that onGoContactServer later needs, so contacting before a
 * successful response only shows an error. Analytics sessions are paired in onResume and onPause.
 */
package cn.vellavex.ui.userServer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.mvp.base.BaseMvpActivity;
import cn.vellavex.net.http.retrofit.resp.ContactResp;
import cn.vellavex.ui.contract.IUserServerContract;
import cn.vellavex.util.CheckAppInstall;
import cn.vellavex.util.T;

import com.fanchu.recipe.R;
import com.umeng.analytics.MobclickAgent;

public class UserServiceActivity extends BaseMvpActivity<UserServicePresenter>
        implements IUserServerContract.IUserServerView {

    private static final String TAG = "UserServiceActivity";

    /**
     * Null until a successful response arrives; onGoContactServer treats null or empty as not
     * available.
     */
    private String cosumer_QQ;

    TextView tvQqNum;
    TextView tvQqService;


    @Override
    protected void setStatusBarTextColorBlack() {
        StatusBarUtils.setFullView(this)
                .setTextBlack(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_func_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvQqNum = findViewById(R.id.tv_qq_num);
        tvQqService = findViewById(R.id.tv_qq_service);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(UserServiceActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(UserServiceActivity.this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_iv_left).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected UserServicePresenter createPresenter() {
        return new UserServicePresenter();
    }


    @Override
    protected void initData() {
        // The presenter comes from createPresenter, and the request result returns asynchronously
        // through the view callbacks below.
        if (mPresenter != null)
            mPresenter.goGetCustomerInfo(this);
    }


    private void showServerError() {
        T.s(mContext, "抱歉暂时无法获取客服信息，请到意见反馈项中提交处理");
    }


    @Override
    public void updateQQServerInfo(ContactResp consumerQQServerResp) {
        // A null response leaves any earlier number and its text untouched.
        if (consumerQQServerResp != null) {
            cosumer_QQ = consumerQQServerResp.getQq();
            tvQqNum.setText("QQ："+cosumer_QQ);
        }

    }

    @Override
    public void updateQQFail(String e) {
        LogUtil.e("get qq fail : " + e);
        // The error string from the presenter is shown to the user as is.
        T.s(mContext, e);
    }


    /**
     * Three outcomes: no stored number shows the service error, an installed QQ package opens a
     * chat built from the number, otherwise the user is asked to install QQ.
     */
    public void onGoContactServer(View view) {
        if (TextUtils.isEmpty(cosumer_QQ)) {
            showServerError();
        } else {
            // The package check comes first so the custom mqqwpa URI is only fired when QQ is
            // present to handle it.
            if (CheckAppInstall.checkApkExist(mContext, "com.tencent.mobileqq")) {
                String stringUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + cosumer_QQ;
                Uri uri = Uri.parse(stringUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else
                Toast.makeText(mContext, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

}
