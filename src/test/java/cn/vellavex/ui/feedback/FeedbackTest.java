/*
 * Tests the feedback screen after the app has booted and stored a login token, which open does
 * before each test. A sent message is checked in two ways: by the thanks dialog and by what the
 * stub server wrote to disk. An empty message must be refused without any new dialog, and the
 * customer service link must start UserServiceActivity.
 */
package cn.vellavex.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.vellavex.AppRun;
import cn.vellavex.ui.userServer.UserServiceActivity;

import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;

/** Feedback (意见反馈) against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackActivity feedback;

    @Before
    public void open() {
        AppRun.agreeAndStart(null);
        AppRun.idleUntil(() -> !StoreMgr.get().getStrValue("user_login_token", "").isEmpty());
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /** What stubs/server kept: the suggestions.jsonl in the server folder of each build folder here. */
    private static String kept() throws IOException {
        StringBuilder all = new StringBuilder();
        // listFiles with a filter returns only the matching entries. A folder without a
        // suggestions file is skipped, so if none has one the result is empty and the contains
        // check fails.
        for (File dir : new File(".").listFiles(f -> f.getName().startsWith("target"))) {
            File f = new File(dir, "server/suggestions.jsonl");
            if (f.exists()) {
                all.append(Files.readString(f.toPath()));
            }
        }
        return all.toString();
    }

    @Test
    public void messageIsKeptAndThanked() throws IOException {
        // nanoTime makes the message unique, so text kept by an earlier run cannot satisfy the
        // check.
        String message = "希望多些素菜 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_suggestion)).setText(message);
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("qq 10086");
        feedback.findViewById(R.id.tv_go_feed).performClick();
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("感谢您的宝贵意见")));
        // The message must be followed directly by the contact field in the stored JSON line,
        // which ties both to one record.
        assertTrue(kept().contains(message + "\",\"contact\":\"qq 10086\""));
    }

    @Test
    public void emptyMessageIsRefused() {
        EditText message = feedback.findViewById(R.id.et_suggestion);
        // The text is set and then cleared, so the empty state comes from an edit. The toast is
        // asserted right after the clearing.
        message.setText("汤");
        message.setText("");
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());
        Dialog before = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_go_feed).performClick();
        AppRun.idle(1500);
        assertEquals("反馈内容为空，请重试", String.valueOf(message.getError()));
        // assertSame on the latest dialog proves that the click raised no dialog, including the
        // thanks dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverLinkOpensCustomerService() {
        TextView link = feedback.findViewById(R.id.tv_server);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        assertEquals(UserServiceActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }
}
