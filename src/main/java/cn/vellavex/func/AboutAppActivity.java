/*
 * The about screen: it shows the app version and opens the user agreement or the privacy policy in
 * a full-screen web page.
 */
package cn.vellavex.func;

import android.os.Bundle;
import android.widget.TextView;

import cn.evmemex.recipe.BuildConfig;
import cn.vellavex.config.AppConfig;
import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.root.ac.CommonActivity;

import com.fanchu.recipe.R;

/**
 * 关于：the app's version and the links to its user agreement and privacy policy.
 */
public class AboutAppActivity extends CommonActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_func_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version name gets a "V" in front, so a version name of 1.2.0 shows as "V1.2.0".
        tvVersion.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The back icon in the title bar does the same as the system back key.
        findViewById(R.id.common_iv_left).setOnClickListener(v -> onBackPressed());
        // Both links open through H5WebActivity.onStartFullScreen, each with its policy URL from
        // AppConfig.
        findViewById(R.id.tv_user_privacy).setOnClickListener(v ->
                H5WebActivity.onStartFullScreen(this, AppConfig.USER_AGREEMENT));
        findViewById(R.id.tv_privacy).setOnClickListener(v ->
                H5WebActivity.onStartFullScreen(this, AppConfig.PRIVACY_POLICY));
    }
}
