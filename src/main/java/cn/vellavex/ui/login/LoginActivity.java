/*
 * Login screen that signs a user in through WeChat or QQ and then registers that identity with the
 * app's own server through the presenter. Both login buttons are blocked until the policy checkbox
 * is ticked. QQ reports its result straight to a listener. The WeChat result comes back later as a
 * WxLoginMsg on EventBus, so the activity registers on the bus in initView and unregisters in
 * onDestroy. Either path ends in goLogintoServer. On a successful sync the login is stored and the
 * activity returns RESULT_OK with a true login_result, while back and skip finish with false.
 */
package cn.vellavex.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import apache.rio.kluas_third.qq.TencentHelper;
import apache.rio.kluas_third.qq.TencentListener;
import apache.rio.kluas_third.qq.bean.QQUserInfo;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WXUserInfo;
import apache.rio.kluas_third.wx.event.WxLoginMsg;
import apache.rio.kluas_third.wx.net.WxMgr;
import apache.rio.kluas_third.wx.net.WxRequest;

import butterknife.ButterKnife;

import cn.vellavex.config.AppConfig;
import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.mvp.base.BaseMvpActivity;
import cn.vellavex.net.http.retrofit.req.BindLoginReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.ui.contract.ILoginContract;

import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseMvpActivity<LoginPresenter>
        implements ILoginContract.ILoginView
{
    private static final String TAG = "LoginActivity";

    private CheckBox cbPolicy;
    /**
     * Mirrors the policy checkbox. It starts false, so both login buttons refuse until the user
     * ticks the box, and only the listener set in initListener changes it.
     */
    private boolean isPolicyAgreed = false;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void setStatusBarTextColorBlack() {
        StatusBarUtils.setFullView(this).setTextBlack(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initListener attaches a listener to this field, so it must be assigned before that runs
        // or the call would hit a null reference.
        cbPolicy = findViewById(R.id.cb_policy);
        // Registration is what lets onReceiveWxEvent receive the WeChat auth result; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics session for this page opens and closes
        // as the page becomes visible and hidden.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Public and taking a View so it can serve as a click handler; opens the user agreement page
     * full screen.
     */
    public void onGoUserPolicy(View view) {
        H5WebActivity.onStartFullScreen(mContext, AppConfig.USER_AGREEMENT);
    }

    public void onGoPrivacyPolicy(View view) {
        H5WebActivity.onStartFullScreen(mContext, AppConfig.PRIVACY_POLICY);
    }

    /**
     * Only starts the WeChat auth request. A successful result does not reach this listener but
     * arrives later as a WxLoginMsg in onReceiveWxEvent, so only onFailed is overridden here.
     */
    public void goWechatLogin(View view) {
        // Shows a toast and returns while the checkbox is unticked; goQqLogin applies the same
        // check.
        if (!isPolicyAgreed) {
            cn.vellavex.util.T.s(mContext, "请先阅读并同意隐私协议及用户协议");
            return;
        }
        // 调起微信登录
        WxRequest.get().goLogin(mContext, RootAppImpl.wx_app_id, new WXchatListener() {
            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "WxRequest,wechat login,onFailed :" + e.getMessage() + ",class;" + LoginActivity.this);
                // 切换至UI线程
                runOnUiThread(() -> {
                    cn.vellavex.util.T.s(mContext, "微信登录异常:" + e.getMessage());
                    Log.e(TAG, "WxRequest,onFailed() ,微信登录异常:" + e.getMessage());
                });
            }
        });
    }

    /**
     * On success, passes the QQ avatar, nickname and access token to goLogintoServer with code
     * "qq", so the token travels in the request's account field.
     */
    public void goQqLogin(View view) {
        if (!isPolicyAgreed) {
            cn.vellavex.util.T.s(mContext, "请先阅读并同意隐私协议及用户协议");
            return;
        }
        TencentHelper.toTencentlogin(this, RootAppImpl.qq_app_id, new TencentListener() {
            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "qq third error:" + e.getMessage() + ",class;" + LoginActivity.this);
                runOnUiThread(() -> cn.vellavex.util.T.s(mContext, "QQ登录异常，请换其他方式登录:" + e.getMessage()));
            }

            @Override
            public void onLoginSuccess(QQUserInfo user, String access_token) {
                super.onLoginSuccess(user, access_token);
                LogUtil.d("qq onLoginSuccess, user: " + user.toString() + ",class;" + LoginActivity.this);
                // 同步到本地服务器
                goLogintoServer("qq", user.getFigureurl_qq_1(), user.getNickname(), access_token);
                // This toast follows the QQ login alone. The server sync started above finishes
                // later, in onLoginSuccess or onLoginFail.
                runOnUiThread(() -> cn.vellavex.util.T.s(mContext, "QQ登录成功"));
            }
        });
    }

    @Override
    protected void initListener() {
        // The back arrow and the skip text both go through onBackPressed, so each one returns a
        // false login_result.
        findViewById(R.id.common_iv_left).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_skip).setOnClickListener(v -> onBackPressed());

        cbPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking the box blocks the login buttons again.
                isPolicyAgreed = isChecked;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife after the base onCreate; the view lookups in this class still use
        // findViewById directly.
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the main thread. Only a SendAuth.Resp is handled, so any other WeChat response
     * on the bus does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(WxLoginMsg wxLoginResp) {
        final BaseResp resp = wxLoginResp.getResp();
        LogUtil.d(TAG, "WxRequest,onReceiveWxEvent :" + resp);
        if (resp instanceof SendAuth.Resp) {
            // 处理微信登录返回信息
            WxMgr.get().handlerResp(RootAppImpl.wx_app_id, RootAppImpl.wx_app_secrest, mContext, resp, new WXchatListener() {
                @Override
                public void onLoginSuccess(WXUserInfo user) {
                    LogUtil.d(TAG, "WxRequest,class;" + LoginActivity.this + ", wechat onLoginSuccess :" + user);
                    // 同步至本地服务器
                    goLogintoServer("wx", user.getHeadimgurl(), user.getNickname(), user.getOpenid());
                    runOnUiThread(() -> cn.vellavex.util.T.s(mContext, "微信登录成功"));
                }

                @Override
                public void onFailed(Exception e) {
                    Log.e(TAG, "WxRequest,wechat login,onFailed :" + e.getMessage() + ",class;" + LoginActivity.this);
                    runOnUiThread(() -> cn.vellavex.util.T.s(mContext, "微信登录异常:" + e.getMessage()));
                }
            });
        }
    }

    /**
     * Packs the third-party profile into a BindLoginReq. code names the provider ("qq" or "wx")
     * and account carries the QQ access token or the WeChat openid. The activity itself is passed
     * to the presenter as the LifecycleOwner.
     */
    private void goLogintoServer(String code, String avatar, String nickname, String account) {
        BindLoginReq req = new BindLoginReq();
        req.setAvatar(avatar);
        req.setNickname(nickname);
        req.setCode(code);
        req.setAccount(account);
        LogUtil.d(TAG, "goLogintoServer,req : " + req.toString());
        mPresenter.onLogin(req, this);
    }

    @Override
    public void onLoginSuccess(LoginResp resp) {
        // Saves the server's login data, sets user_login_status to true in the store, and then
        // finishes with a true login_result.
        RootAppImpl.updateLoginInfo(resp);
        StoreMgr.get().setBooleanValue("user_login_status", true);
        callBackLoginStatus(true);
    }

    @Override
    public void onLoginFail(String error) {
        Log.e(TAG, "onLoginFail(), 登录失败:" + error);
        cn.vellavex.util.T.s(mContext, "同步登录信息失败:" + error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_page;
    }

    /**
     * RESULT_OK is set for both outcomes, so the caller must read the login_result boolean to tell
     * a success from a cancel.
     */
    private void callBackLoginStatus(boolean isLoginSuccess) {
        Intent intent = new Intent();
        intent.putExtra("login_result", isLoginSuccess);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        callBackLoginStatus(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister the bus would keep holding the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
