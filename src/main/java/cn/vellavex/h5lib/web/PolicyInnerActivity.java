/*
 * Shows one web page in a WebView, with an optional toolbar holding a back icon and the page
 * title. Callers launch it through the static starters, which put the URL and a toolbar flag into
 * the intent. initView finds the views, configures the WebView and then reads those extras and
 * loads the URL. onNewIntent repeats the read for a new intent. The WebView and WebChrome clients
 * drive the progress bar and the title. Back presses walk the web history before closing, and the
 * WebView follows the activity's resume, pause and destroy.
 */
package cn.vellavex.h5lib.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellavex.h5lib.base.CommonActivity;
import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.ttlib.R;
import cn.vellavex.widget.bar.LogUtil;

public class PolicyInnerActivity extends CommonActivity {
    private static final String TAG = "PolicyInnerActivity";

    /**
     * Intent extra keys: onStart writes both, and initParams reads them back.
     */
    public static final String WEB_PARAMS_URL = "url_web";
    public static final String WEB_PARAMS_ACTIONBAR = "actionbar";

    private String mUrl;
    private boolean mNoActionbar = false;

    private WebView itWebview;
    private RelativeLayout rlToolbar;
    private TextView tvTitle;
    private ImageView ivBack;
    private ProgressBar progressBar;

    /**
     * Passes true, so the toolbar is hidden.
     */
    public static void onStartFullScreen(Context context, String url) {
        onStart(context, url, true);
    }

    /**
     * No new-task flag is added, so callers are expected to pass an Activity context.
     */
    public static void onStart(Context context, String url, boolean noActionbar) {
        Intent intent = new Intent(context, PolicyInnerActivity.class);
        intent.putExtra(WEB_PARAMS_URL, url);
        intent.putExtra(WEB_PARAMS_ACTIONBAR, noActionbar);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tt_web_activity_h5;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initParams(intent);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(this).setTextBlack(true);

        rlToolbar = findViewById(R.id.rl_toolbar);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);

        itWebview = findViewById(R.id.it_webview);
        progressBar = findViewById(R.id.progress_bar);

        // The WebView is configured before initParams loads the URL, so the first load already
        // reports to the progress bar and the title view.
        initWebview();
        initParams(getIntent());
    }

    public void initParams(Intent intent) {
        mUrl = intent.getStringExtra(WEB_PARAMS_URL);
        mNoActionbar = intent.getBooleanExtra(WEB_PARAMS_ACTIONBAR, false);
        LogUtil.d("mUrl :" + mUrl);
        if (mNoActionbar) {
            rlToolbar.setVisibility(View.GONE);
        } else {
            rlToolbar.setVisibility(View.VISIBLE);
        }
        // A missing or empty URL closes the activity. Through onNewIntent this also closes a page
        // that is already showing.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
        } else {
            // Cache, form data and history are wiped before the load, so back cannot return to
            // pages from an earlier URL.
            itWebview.clearCache(true);
            itWebview.clearFormData();
            itWebview.clearHistory();
            itWebview.loadUrl(getRealUrl());
        }
    }

    private void initWebview() {
        WebSettings webSettings = itWebview.getSettings();
        // An HTTPS page may not load HTTP sub-resources. The setting does not exist below
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置支持viewport
        webSettings.setUseWideViewPort(true);
        //加载进来后，webview自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Pins text scaling at 100 percent.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on, but without the on-screen zoom buttons.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Combined with clearCache, every visit fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(false);
        webSettings.setGeolocationEnabled(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowContentAccess(false); // 是否可访问Content Provide的资源，默认值 true
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        itWebview.setHorizontalScrollBarEnabled(false);// 水平不显示
        itWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        itWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("shouldOverrideUrlLoading :---" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                LogUtil.d("onPageStarted :---" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                LogUtil.d("onPageFinished :---" + url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.e("onReceivedSslError :---" + error.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                progressBar.setVisibility(View.GONE);
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
                LogUtil.e("onReceivedError :---code: " + errorCode + ", " + description);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        itWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Hides the bar at 100 percent as well as in onPageFinished, whichever comes
                // first.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // a title that is only a URL is not shown
                if (Patterns.WEB_URL.matcher(title).matches()) {

                } else {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returns the base class result, false, so no file chooser is shown.
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
    }

    private String getRealUrl() {
        return mUrl;
    }

    @Override
    protected void initData() {
        // Runs initWebview a second time. Each setter overwrites its previous value, and new
        // client instances replace the earlier ones.
        initWebview();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> {
            // The toolbar back icon behaves like the system back button: it steps back through
            // page history and finishes only when there is none.
            if (itWebview != null && itWebview.canGoBack()) {
                itWebview.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (itWebview != null && itWebview.canGoBack()) {
            itWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the WebView pauses and resumes its own processing along with the activity.
        itWebview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        itWebview.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // Loading stops and both clients are detached before destroy(), so no callback reaches
            // the views afterwards. Nulling the field makes the back handlers' null checks fall
            // through.
            itWebview.stopLoading();
            itWebview.removeAllViews();
            itWebview.setWebChromeClient(null);
            itWebview.setWebViewClient(null);
            itWebview.destroy();
            itWebview = null;
        } catch (Exception e) {
            // Exceptions are swallowed so that super.onDestroy() still runs.
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
