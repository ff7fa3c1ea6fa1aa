/*
 * Checks the about screen and the two web activities it leads to, partly against the local stub
 * server. The first test reads the version label and the Intents that its two policy rows start.
 * The second starts each web activity from the Intent a static starter sends, and showsPage checks
 * the loaded URL, the served HTML, the toolbar and back. The third checks the web view's mixed
 * content setting and that a new Intent reloads the page.
 */
package cn.vellavex.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.vellavex.AppRun;
import cn.vellavex.config.AppConfig;
import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.h5lib.web.PolicyInnerActivity;

import com.fanchu.recipe.R;

/** About (关于我们), and the web pages it opens from stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AboutWebTest {
    @Test
    public void aboutShowsVersionAndOpensPolicies() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("V3.6.5", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_user_privacy).performClick();
        // getNextStartedActivity removes the Intent it returns from the shadow's queue, so each
        // click is checked against only the Intent that it started.
        assertEquals(AppConfig.USER_AGREEMENT, shadowOf(about).getNextStartedActivity().getStringExtra("url_web"));
        about.findViewById(R.id.tv_privacy).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.PRIVACY_POLICY, page.getStringExtra("url_web"));
    }

    @Test
    public void webPagesLoadTheServedPageWithTitleAndBack() throws Exception {
        // Only this test waits for the server, because served fetches the pages over HTTP. The
        // other two read Intents and settings alone.
        AppRun.waitServer();
        Activity from = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        H5WebActivity.onStartFullScreen(from, AppConfig.PRIVACY_GRXXSJ);
        showsPage(shadowOf(from).getNextStartedActivity(), AppConfig.PRIVACY_GRXXSJ);
        PolicyInnerActivity.onStart(from, AppConfig.PRIVACY_DSFXXGXQD, false);
        showsPage(shadowOf(from).getNextStartedActivity(), AppConfig.PRIVACY_DSFXXGXQD);
    }

    @Test
    public void openPageBlocksMixedContentAndLoadsTheUrlOfANewIntent() {
        Activity from = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        PolicyInnerActivity.onStart(from, AppConfig.PRIVACY_DSFXXGXQD, false);
        ActivityController<PolicyInnerActivity> web = Robolectric.buildActivity(PolicyInnerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        WebView webView = web.get().findViewById(R.id.it_webview);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        PolicyInnerActivity.onStart(from, AppConfig.PRIVACY_GRXXSJ, false);
        // newIntent hands the second Intent to the activity that already exists, so the same
        // webView must now report the second URL.
        web.newIntent(shadowOf(from).getNextStartedActivity());
        assertEquals(AppConfig.PRIVACY_GRXXSJ, shadowOf(webView).getLastLoadedUrl());
    }

    private static void showsPage(Intent intent, String url) throws Exception {
        // The page class comes from the Intent rather than being fixed, so one helper serves both
        // H5WebActivity and PolicyInnerActivity.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity web = Robolectric.buildActivity(page, intent).setup().get();
        WebView webView = web.findViewById(R.id.it_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The URL is also fetched directly here, because Robolectric's WebView shadow records the
        // requested URL without loading it.
        assertTrue(served(url).contains("<html"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_toolbar).getVisibility());
        assertTrue(web.findViewById(R.id.tv_title).isShown());
        // Back only has to call finish. isFinishing turns true even though the controller never
        // destroys the activity.
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    private static String served(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
