/*
 * Runs the splash screen: it shows a loading dialog, settles the login state, then checks the app
 * store status before jumping to the main page. The login info request updates the global login
 * data on success. On a failed response it falls back to a visitor login keyed by the device id.
 * Every path, including each network error, ends in checkAppPassedStore. That method writes
 * RootAppImpl.isPassedAppStore and then calls jumpToMainPage, so the flag is already set when the
 * jump happens.
 */
package cn.vellavex.ui.boot;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cn.vellavex.check.model.AppCheckModel;
import cn.vellavex.check.model.AppCheckReq;
import cn.vellavex.check.model.AppCheckResp;
import cn.vellavex.check.model.CheckObserver;
import cn.vellavex.check.request.ChannelCheck;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.req.VisitorLoginReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.root.DialogMgr;
import cn.vellavex.root.ac.SpalshRootActivity;
import cn.vellavex.root.app.RootAppImpl;
import com.calrerex.base.StoreMgr;
import cn.vellavex.util.Fhad_DeviceUtil;

import com.fanchu.recipe.R;

/**
 * 开屏页面
 *
 * 加载过程，管理登录信息  {@link #checkAndSynLoginInfo()}
 * 加载结束后检查应用商店状态，再跳转主页
 */
public class BootLoaderActivity extends SpalshRootActivity {

    /**
     * Log tag for the store check and jump logs; the login callbacks use their own
     * "checkAndSynLoginInfo" tag.
     */
    private static final String TAG = "SplashActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected void initKsSdk() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both containers are fields inherited from SpalshRootActivity and are only bound to the
        // layout views here.
        flAdContainer = findViewById(R.id.fl_ad_container);
        flPlaceHolderContainer = findViewById(R.id.fl_place_holder_container);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 登录信息初始化
     * 已登录则更新全局登录信息，否则进行游客登录；
     * 之后检查应用商店状态
     * */
    @Override
    protected void checkAndSynLoginInfo() {
        // Returns early once the activity is finishing or destroyed, so no dialog is shown and no
        // request is started for a dead screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // runOnUiThread runs the block at once on the UI thread, or posts it there otherwise, so
        // the dialog is always created on the UI thread.
        runOnUiThread(() -> {
            mInitDialog = DialogMgr.get().createLoadingDialog(mContext,"正在初始化启动数据...");
            mInitDialog.show(300);
        });


        RetrofitMethod.loginInfo(new BaseObserver<BaseModel<LoginResp>>(this) {
            @Override
            public void onNext(BaseModel<LoginResp> loginInfo) {
                LogUtil.d("checkAndSynLoginInfo","onNext(), loginInfo  :" +loginInfo.toString());
                if (loginInfo.isSuccess()) {  //登录成功后， 更新全局变量
                    // The server's LoginResp is overwritten with the locally stored user id and
                    // token, each defaulting to "0" when nothing is stored.
                    String user_id = StoreMgr.get().getStrValue("user_login_id","0");
                    String token = StoreMgr.get().getStrValue("user_login_token","0");
                    LoginResp data = loginInfo.getData();
                    data.setUser_id(user_id);
                    data.setToken(token);
                    RootAppImpl.updateLoginInfo(data);
                    //检查appStore ， 再跳转
                    checkAppPassedStore();
                } else {
                    //游客登录 , 拿到visitor信息，然后添加到全局变量里
                    VisitorLoginReq loginReq = new VisitorLoginReq();
                    loginReq.setDevice_type("1");
                    // The device id comes from the application context, not the activity.
                    loginReq.setDevice_id(Fhad_DeviceUtil.getDeviceId(mContext.getApplicationContext()));
                    // The store check waits for the visitor login's result, so visitor info is
                    // saved before the jump.
                    RetrofitMethod.visitorLogin(loginReq, new BaseObserver<BaseModel<LoginResp>>(mActivity) {
                        @Override
                        public void onNext(BaseModel<LoginResp> model) {
                            LogUtil.d("checkAndSynLoginInfo","onNext, visitorLogin:" + model.toString());
                            if (model.isSuccess()) {
                                //保存登录信息
                                LoginResp data = model.getData();
                                // The "skip" login type is set on the data before it is saved as
                                // the visitor login.
                                data.setLogin_type("skip");  //登录瞬间， 记录skip 状态
                                RootAppImpl.saveVisitorLoginInfo(data);
                            }
                            // Runs whether the visitor login succeeded or not; an unsuccessful
                            // model only skips saving the data.
                            checkAppPassedStore();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtil.e("checkAndSynLoginInfo", "onError, visitorLogin  error : " + e.getMessage());
                            // A failed visitor login still goes on to the store check, so the
                            // splash always reaches the jump.
                            checkAppPassedStore();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the flow continues to the
                // store check as in every other branch.
                super.onError(e);
                LogUtil.e( "onError, loginInfo  error : " + e.getMessage());
                //检查appStore ， 再跳转
                checkAppPassedStore();
            }
        });
    }

    //-------------------------------------------------------------- 跳转逻辑

    private void tryGoMainpage() {
        jumpToMainPage();
    }


    private void checkAppPassedStore() {
        // The package name, version and channel are fixed constants and are not read from the
        // build.
        AppCheckReq appCheckReq = new AppCheckReq("com.fanchu.recipe", "365", "huawei");
        LogUtil.d(TAG, "checkAppPassedStore ,params : " + appCheckReq);
        ChannelCheck.getAppChannelCheck(appCheckReq, new CheckObserver<AppCheckModel<AppCheckResp>>() {
            @Override
            public void onNext(AppCheckModel<AppCheckResp> data) {
                LogUtil.d(TAG, "checkAppPassedStore ,onNext(),data : " + data.toString());
                if (data.isSuccess()) {
                    AppCheckResp appStoreBean = data.getData();
                    LogUtil.d(TAG, "checkAppPassedStore ,onNext(),AppStoreBean : " + appStoreBean.toString());
                    String value = appStoreBean.getValue();
                    LogUtil.d(TAG, "checkAppPassedStore ,onNext(),value : " + value);
                    // Only the exact value "off" marks the app as not passed. A null, empty or any
                    // other value counts as passed: "off" gives false, while "" or "on" gives
                    // true.
                    if (!TextUtils.isEmpty(value) && value.equals("off")) {
                        checkChannelResult(false);
                    } else {
                        checkChannelResult(true);
                    }
                } else {
                    // An unsuccessful response is treated the same as "off".
                    checkChannelResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A request error also counts as not passed rather than blocking startup.
                LogUtil.e( TAG, "onError(), error :" + e.getMessage());
                //接口挂了也走app store的问题
                checkChannelResult(false);

            }
        });
    }

    /**
     * @param isPassedAppStore true 已经通过商店 ;  false 审核中
     */
    private void checkChannelResult(boolean isPassedAppStore) {
        // The static flag is assigned before jumpToMainPage, so it already holds this result when
        // the jump happens.
        RootAppImpl.isPassedAppStore = isPassedAppStore;
        LogUtil.d(TAG, "checkChannelResult(), isPassedAppStore = " + isPassedAppStore);

        jumpToMainPage();
    }

}
