package cn.vellavex.h5lib.web;

import android.content.Context;
import android.content.Intent;

/**
 * The app's web page: the page of PolicyInnerActivity, opened under its own name.
 */
public class H5WebActivity extends PolicyInnerActivity {

    /**
     * Opens the page with the title bar hidden, as PolicyInnerActivity.onStartFullScreen does.
     */
    public static void onStartFullScreen(Context context, String url) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra(WEB_PARAMS_URL, url);
        intent.putExtra(WEB_PARAMS_ACTIONBAR, true);
        context.startActivity(intent);
    }
}
