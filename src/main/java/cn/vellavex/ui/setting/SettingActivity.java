/*
 * Settings screen offering logout, account deletion behind a confirm dialog, the policy pages and
 * an update check. Logout and deletion both go through the presenter and land in the same
 * onSuccess. onSuccess re-registers the device as a visitor, then posts user_update on RxBus and
 * finishes, whether or not the visitor login worked. The update check sends the package name,
 * version code and flavor. A valid reply opens UpdateActivity with the release details, and any
 * error or empty reply shows the already-latest dialog.
 */
package cn.vellavex.ui.setting;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import apache.rio.kluas_update.bean.AppBean;
import apache.rio.kluas_update.bean.DataModel;
import apache.rio.kluas_update.net.AppHttpReq;
import apache.rio.kluas_update.retrofit.UpdateObserver;
import apache.rio.kluas_update.ui.UpdateActivity;
import cn.evmemex.recipe.BuildConfig;
import cn.vellavex.common.CommonDialog;
import cn.vellavex.config.AppConfig;
import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.mvp.base.BaseMvpActivity;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.req.VisitorLoginReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.ui.contract.ISettingContract;
import cn.vellavex.util.Fhad_DeviceUtil;

import com.blankj.rxbus.RxBus;
import com.fanchu.recipe.R;
import cn.vellavex.widget.bar.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
public class SettingActivity extends BaseMvpActivity<SettingPresenter>
        implements ISettingContract.ISettingView
{
    private static final String TAG = "SettingActivity";

    private LinearLayout itUserDisAgree;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        itUserDisAgree = findViewById(R.id.menu_revocate_policy);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_iv_left).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void setStatusBarTextColorBlack() {
        StatusBarUtils.setFullView(this).setTextBlack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // Shared by logout and account deletion. The server's reply is only logged, and then a visitor
    // session replaces the signed-in one.
    @Override
    public void onSuccess(Object data) {
        Log.d(TAG, "onSuccess(), resp = " + data);
        syncAndupdateUserInfo();
    }

    @Override
    public void onFail(String error) {
        LogUtil.e("quit ,error :" + error);
        cn.vellavex.util.T.s(mContext, "操作失败：" + error);
    }

    public void onGoLogout(View view) {
        mPresenter.onQuitAccount(this);
    }

    // Does not call the server; deletion starts only if the user confirms in the dialog.
    public void onAccountDestory(View view) {
        showAccountQuitDialog();
    }

    // Builds a visitor login from device type "1" and the device id. On a successful reply the
    // data is tagged with login_type "skip" and saved as the visitor login. An unsuccessful reply
    // or a network error skips the save, but each path calls jumpToMainPage, so the screen closes
    // either way.
    private void syncAndupdateUserInfo() {
        VisitorLoginReq req = new VisitorLoginReq();
        req.setDevice_type("1");
        req.setDevice_id(Fhad_DeviceUtil.getDeviceId(mContext.getApplicationContext()));
        RetrofitMethod.visitorLogin(req, new BaseObserver<BaseModel<LoginResp>>(this) {
            @Override
            public void onNext(BaseModel<LoginResp> result) {
                LogUtil.d("onNext, visitorLogin:" + result.toString());
                if (result.isSuccess()) {
                    LoginResp data = result.getData();
                    data.setLogin_type("skip");
                    RootAppImpl.saveVisitorLoginInfo(data);
                    jumpToMainPage();
                } else {
                    jumpToMainPage();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("onError, visitorLogin  error : " + e.getMessage());
                jumpToMainPage();
            }
        });
    }

    private void jumpToMainPage() {
        // Posts an empty payload under the tag user_update to RxBus subscribers before this screen
        // finishes.
        RxBus.getDefault().post("", "user_update");
        finish();
    }

    private void clearApplicationUserData() {
        LogUtil.d(TAG, "clearApplicationUserData()");
        try {
            ActivityManager am = (ActivityManager) mContext.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            boolean result = am.clearApplicationUserData();
            LogUtil.d(TAG, "clearApplicationUserData() : result = " + result);
        } catch (Exception e) {
            LogUtil.e(TAG, "clearApplicationUserData(), error :" + e.getMessage());
        }
    }

    private int dip2px(float values) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (values * scale + 0.5f);
    }

    public void onGoUserPolicy(View view) {
        H5WebActivity.onStartFullScreen(this, AppConfig.USER_AGREEMENT);
    }

    public void onGoPrivacyPolicy(View view) {
        H5WebActivity.onStartFullScreen(this, AppConfig.PRIVACY_POLICY);
    }

    // The left button's callback is empty. The right button starts onCancleAccount, whose result
    // arrives in onSuccess or onFail.
    private void showAccountQuitDialog() {
        new CommonDialog.Builder().setContext(mContext).setShowIcon(true).setIconRes(R.mipmap.img_pop_fenxiang).setTitleSize(20)
                .setTitleColor(mContext.getResources().getColor(com.calrerex.base.R.color.black_33, null)).setTitle("注销提醒").setContent("确定注销账号吗？一旦注销数据将无法恢复哦！")
                .setSingleBtn(false).setRightText("确定").setLeftText("取消").setCallback(new CommonDialog.SureCallback() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        mPresenter.onCancleAccount(SettingActivity.this);
                    }
                }).builder().show(320);
    }

    //去更新
    public void onGoUpdate(View view) {
        // Parameter values come from BuildConfig as strings; for example, version code 12 is sent
        // as "12".
        Map<String, String> params = new HashMap<>();
        params.put("package_name", BuildConfig.APPLICATION_ID);
        params.put("version", String.valueOf(BuildConfig.VERSION_CODE));
        params.put("channel", BuildConfig.FLAVOR);
        AppHttpReq.getUpdateVerison(params, new UpdateObserver<DataModel<AppBean>>() {
            @Override
            public void onNext(DataModel<AppBean> result) {
                AppBean bean = result.getData();
                // A code other than 200, or a missing body, is treated as no update rather than as
                // an error, so the user sees the already-latest dialog.
                if (result.getCode() != 200 || bean == null) {
                    showUpdateDialog();
                    return;
                }
                // Passes the version, description, download URL, md5, markets and disguise flag to
                // UpdateActivity as extras under these keys.
                Intent intent = new Intent(mContext, UpdateActivity.class);
                intent.putExtra("Version", bean.getVersion());
                intent.putExtra("Description", bean.getDescription());
                intent.putExtra("AppUrl", bean.getUrl());
                intent.putExtra("md5", bean.getMd5());
                intent.putExtra("markets", bean.getMarkets());
                intent.putExtra("disguise", bean.isDisguise());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // A network error also ends in the latest-version dialog, so the user cannot tell
                // a failed check from the absence of an update.
                super.onError(e);
                showUpdateDialog();
            }
        });
    }

    private void showUpdateDialog() {
        // Single-button notice whose callbacks do nothing.
        new CommonDialog.Builder().setContext(mContext).setContent("当前已经是最新版本！").setSingleBtn(true).setRightText("我知道了").setIconRes(R.mipmap.img_pop_fenxiang).setCallback(new CommonDialog.SureCallback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

            }
        }).builder().show(320);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_func_setting;
    }
}
