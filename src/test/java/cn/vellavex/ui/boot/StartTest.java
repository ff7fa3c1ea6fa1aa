/*
 * Covers the splash screen's runs: a first run with the policy accepted, a second run after a
 * stored agreement, and a run where the logins are refused. runToMainPage is the shared ending. It
 * waits for the splash's Intent, checks that its action resolves to HomeActivity and that the
 * splash finishes with its dialog closed, then winds the controller down.
 */
package cn.vellavex.ui.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.vellavex.AppRun;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.ui.home.HomeActivity;
import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;

/** The start from the launcher, a second start, and the start when the logins fail. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String token() {
        return StoreMgr.get().getStrValue("user_login_token", "");
    }

    /** Runs the splash until it asks for the main page, then lets it go as the system would. */
    private static void runToMainPage(ActivityController<BootLoaderActivity> boot) {
        assertTrue(AppRun.idleUntil(() -> shadowOf(boot.get()).peekNextStartedActivity() != null));
        Intent next = shadowOf(boot.get()).getNextStartedActivity();
        assertEquals("com.fanchu.recipe.MAINPAGE", next.getAction());
        // Resolving the action through the package manager also checks that the manifest maps it
        // to HomeActivity.
        assertEquals(HomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        assertTrue(boot.get().isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The controller is driven through pause, stop and destroy by hand, because Robolectric
        // does not move a finishing activity on by itself.
        boot.pause().stop().destroy();
        AppRun.idle(300);
    }

    private static ActivityController<BootLoaderActivity> boot() {
        AppRun.waitServer();
        return Robolectric.buildActivity(BootLoaderActivity.class).setup();
    }

    @Test
    public void agreeLogsInAsVisitorChecksTheStoreAndOpensHome() {
        // The static flag is reset first, so a true value afterwards can only come from this run.
        RootAppImpl.isPassedAppStore = false;
        ActivityController<BootLoaderActivity> boot = boot();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(StoreMgr.get().getBooleanValue("show_policy_agree", false));

        runToMainPage(boot);
        // A hex token of at least eight characters and a numeric user id show that the visitor
        // login was stored.
        assertTrue(token().matches("[0-9a-f]{8,}"));
        assertTrue(StoreMgr.get().getStrValue("user_login_id", "").matches("\\d+"));
        assertTrue(RootAppImpl.isPassedAppStore);
    }

    @Test
    public void secondStartSkipsThePolicyAndKeepsTheLogin() {
        AppRun.agreeAndStart(null);
        AppRun.idle(300);
        String first = token();

        runToMainPage(boot());
        // Dialogs that contain a tv_ok view count as policy dialogs. Exactly one across both
        // starts means the second start showed none.
        long policyDialogs = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tv_ok) != null).count();
        assertEquals(1, policyDialogs);
        assertEquals(first, token());
    }

    @Test
    public void refusedLoginsStillReachHome() {
        // A blank device id: the server refuses the visitor login as it refuses the unknown token.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, " ");
        Intent next = AppRun.agreeAndStart(null);
        AppRun.idle(500);

        assertEquals("com.fanchu.recipe.MAINPAGE", next.getAction());
        // The stored token is empty, so no login was kept, yet the splash still asked for the main
        // page.
        assertEquals("", token());
    }
}
