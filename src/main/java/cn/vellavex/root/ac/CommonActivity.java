/*
 * Base activity that fixes the startup order for its subclasses and wraps page navigation.
 * onCreate sets the layout and the status bar, passes any Intent extras to getBundleExtras, then
 * calls initView, initData and initListener in that order, so subclasses can rely on their views
 * existing before data is loaded. onResume and onPause report each page session to the Umeng
 * analytics agent. The readyGo helpers build explicit Intents from mContext, which is set only in
 * onCreate, so they must not run before it.
 */
package cn.vellavex.root.ac;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.ui.login.LoginActivity;
import cn.vellavex.ui.vip.VipActivity;

import com.umeng.analytics.MobclickAgent;

public abstract class CommonActivity extends AppCompatActivity {

    private static final String TAG = "CommonActivity";

    /**
     * Both fields point at this activity once onCreate has run and are null before that.
     */
    protected Context mContext;
    protected AppCompatActivity mActivity;

    /*
     * 布局文件ID
     */

    protected abstract int getLayoutId();

    /**
     * 获取Intent携带的数据
     */
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 处理业务逻辑，状态恢复
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * Subclasses return false here for light status bar text; the value is read once, in onCreate.
     */
    protected boolean isToolbarTextBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mActivity = this;

        int layoutId = getLayoutId();
        setContentView(layoutId);

        // Runs after setContentView, so the full-screen status bar setup applies to the inflated
        // layout.
        setStatusBarTextColorBlack(isToolbarTextBlack());

        Bundle bundle = getIntent().getExtras();
        // getBundleExtras is skipped when the Intent has no extras, so overrides never receive a
        // null bundle.
        if (bundle != null) {
            getBundleExtras(bundle);
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    protected void setStatusBarTextColorBlack(boolean isBlack) {
        StatusBarUtils.setFullView(this)
                .setTextBlack(isBlack);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    protected void goVipPage() {
        // The result arrives in onActivityResult with request code 4098, while the login page uses
        // 4097, so the two results can be told apart.
        readyGoForResult(VipActivity.class, 4098);
    }

    protected void goLoginPage() {
        readyGoForResult(LoginActivity.class, 4097);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * finish runs after startActivity, so the current page closes only once the next one has been
     * requested.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    /**
     * Unlike the three-argument overload, this one sends no extras.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode,
                                    Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    protected boolean isVip() {
        return RootAppImpl.isVip();
    }

    protected void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI from this app's package name so the system opens the details
        // screen for this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
