/*
 * Drives the splash screen's policy dialog through refusal and through its two links, with the
 * stub server up. showing waits until the latest dialog is displayed, so each step reads the
 * dialog that the last click brought up. refuse taps the refuse view, checks that the agreement
 * flag was stored as false, and returns the follow-up dialog.
 */
package cn.vellavex.ui.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.vellavex.AppRun;
import cn.vellavex.config.AppConfig;
import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;

/** Refusing the policy, and the two agreement links of the policy text. */
@RunWith(RobolectricTestRunner.class)
public class PolicyRefuseTest {

    private static Dialog showing() {
        // The result of idleUntil is not asserted here. If no dialog appears, the callers' lookups
        // on it fail instead.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the launcher and taps 不同意 on the policy dialog; returns the refuse dialog. */
    private static Dialog refuse(Activity boot) {
        showing().findViewById(R.id.tv_browser).performClick();
        // The default of true makes this check fail when the key was never written, so only an
        // explicit false passes.
        assertFalse(StoreMgr.get().getBooleanValue("show_policy_agree", true));
        Dialog refuse = showing();
        assertEquals("温馨提示", ((TextView) refuse.findViewById(R.id.dialog_title)).getText().toString());
        return refuse;
    }

    private static Activity boot() {
        AppRun.waitServer();
        return Robolectric.buildActivity(BootLoaderActivity.class).setup().get();
    }

    @Test
    public void refuseThenViewAgainShowsThePolicyWhichStillLeadsOn() {
        Activity boot = boot();
        refuse(boot).findViewById(R.id.btn_ok).performClick();

        Dialog policy = showing();
        policy.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppRun.idleUntil(() -> shadowOf(boot).peekNextStartedActivity() != null));
        assertEquals("com.fanchu.recipe.MAINPAGE", shadowOf(boot).getNextStartedActivity().getAction());
    }

    @Test
    public void refuseThenExitClosesTheApp() {
        Activity boot = boot();
        refuse(boot).findViewById(R.id.btn_cancel).performClick();

        assertTrue(boot.isFinishing());
        AppRun.idle(1000);
        // Even after a second of idling nothing has been started, so closing does not also open
        // the next screen.
        assertNull(shadowOf(boot).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity boot = boot();
        TextView desc = showing().findViewById(R.id.dialog_desc);
        Spanned text = (Spanned) desc.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String label = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // Each span is clicked directly, as a tap on its text would do. The link is told apart
            // by its label: 《隐私政策》 must lead to the privacy policy, and any other label to the
            // user agreement.
            link.onClick(desc);
            Intent page = shadowOf(boot).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(label.equals("《隐私政策》") ? AppConfig.PRIVACY_POLICY : AppConfig.USER_AGREEMENT,
                    page.getDataString());
        }
        // The spans are counted after the loop, so a text without links fails here instead of
        // passing through an empty loop.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }
}
