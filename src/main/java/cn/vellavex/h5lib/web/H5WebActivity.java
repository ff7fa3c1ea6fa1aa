package cn.vellavex.h5lib.web;

import android.content.Context;
import android.content.Intent;

/**
 * The app's web page: the page of PolicyInnerActivity, opened under its own name.
 */
public class H5WebActivity extends PolicyInnerActivity {

    /**
     * Opens the page full screen (status bar, StatusBarUtils) with its title bar and back shown.
     */
    public static void onStartFullScreen(Context context, String url) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra(WEB_PARAMS_URL, url);
        intent.putExtra(WEB_PARAMS_ACTIONBAR, false);
        context.startActivity(intent);
    }
}
