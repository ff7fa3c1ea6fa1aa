/*
 * Abstract application base that prepares key-value storage at startup, publishes itself as a
 * static context and loads app ids and secrets from string resources into static fields. Its
 * static helpers keep the session in StoreMgr under user_login_id, user_login_token, user_is_vip
 * and user_login_status: a visitor login saves id and token and resets both flags, updateLoginInfo
 * sets the VIP flag from the response status, and clearLoginInfo drops id, token and the login
 * flag.
 */
package cn.vellavex.root.app;

import androidx.multidex.MultiDex;

import cn.vellavex.app.AdApp;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import com.calrerex.base.StoreMgr;

import com.fanchu.recipe.R;
import cn.vellavex.widget.bar.LogUtil;
import com.tencent.mmkv.MMKV;

public abstract class RootApp extends AdApp {
    private static final String TAG = "RootApp";
    public static String ali_app_id;
    public static String wx_app_id;
    public static String wx_app_secrest;
    public static String qq_app_id;
    public static String qq_app_secrest;

    public static boolean isPassedAppStore = false;

    public static RootApp appContext = null;

    @Override
    public void onCreate() {
        // 使用MMKV
        String rootPath = MMKV.initialize(this);
        LogUtil.d("xxxxx, mmkv, root: " + rootPath);
        // MMKV is initialized before this call, so storage use during the superclass startup finds
        // it ready; appContext is set only afterwards, so getContext returns null while
        // super.onCreate runs.
        super.onCreate();
        appContext = this;
        MultiDex.install(this);
        // Subclass hook, run after appContext is set and before the resource ids are read.
        onConfigTextType();
        ali_app_id = getResources().getString(R.string.ALIPAY_APPID);
        wx_app_id = getResources().getString(R.string.WX_APP_ID);
        wx_app_secrest = getResources().getString(R.string.WX_APP_SECRET);
        qq_app_id = getResources().getString(R.string.QQ_APP_ID);
        qq_app_secrest = getResources().getString(R.string.QQ_APP_SECRET);
    }

    public static RootApp getContext() {
        return appContext;
    }

    public static boolean isVip() {
        boolean isVip = StoreMgr.get().getBooleanValue("user_is_vip", false);
        LogUtil.d(TAG, "isVip(),isLogin = " + isVip);
        return isVip;
    }

    public static void saveVisitorLoginInfo(LoginResp loginResp) {
        LogUtil.d(TAG, "saveVisitorLoginInfo,loginResp :" + loginResp.toString());
        StoreMgr.get().setStrValue("user_login_id", loginResp.getUser_id());
        StoreMgr.get().setStrValue("user_login_token", loginResp.getToken());

        StoreMgr.get().setBooleanValue("user_is_vip", false);
        StoreMgr.get().setBooleanValue("user_login_status", false);
        LogUtil.d(TAG, "saveVisitorLoginInfo , user_id = " + StoreMgr.get().getStrValue("user_login_id", "0"));
    }

    public static void updateLoginInfo(LoginResp loginResp) {
        // The status must be non-null; a status of "2" sets the VIP flag true and any other value,
        // e.g. "1", sets it false.
        if (loginResp.getStatus().equalsIgnoreCase("2")) {
            StoreMgr.get().setBooleanValue("user_is_vip", true);
        } else {
            StoreMgr.get().setBooleanValue("user_is_vip", false);
        }
    }

    public static void clearLoginInfo() {
        // The VIP flag is left as stored; only the login flag, id and token are reset.
        StoreMgr.get().setBooleanValue("user_login_status", false);
        StoreMgr.get().setStrValue("user_login_id", null);
        StoreMgr.get().setStrValue("user_login_token", null);
    }

    public static String getLoginId() {
        return "";
    }

    protected void onConfigTextType() {
    }
}
