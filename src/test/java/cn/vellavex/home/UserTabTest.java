/*
 * Exercises the last bottom tab of a home screen built after a boot with a login. openMe keeps the
 * first boot's Intent in homeIntent, so a later call with boot false builds a second HomeActivity
 * from it; that is how the voice switch is checked across a restart. The other tests click rows
 * and read the Intents started from home, bind a nickname, or step through the two-stage revoke
 * dialog.
 */
package cn.vellavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evmemex.recipe.activity.CarteCollectorActivity;
import cn.vellavex.AppRun;
import cn.vellavex.config.AppConfig;
import cn.vellavex.func.AboutAppActivity;
import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.ui.feedback.FeedbackActivity;
import cn.vellavex.ui.home.HomeActivity;
import cn.vellavex.ui.login.LoginActivity;
import cn.vellavex.ui.setting.SettingActivity;
import cn.vellavex.ui.userServer.UserServiceActivity;

import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;

/** The me tab (我的), from the app's start against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {
    /**
     * This is set only when openMe boots. A call with boot false therefore needs an earlier call
     * with boot true in the same test.
     */
    private Intent homeIntent;
    private HomeActivity home;

    private View openMe(boolean boot, String boundNickname) {
        if (boot) {
            homeIntent = AppRun.agreeAndStart(null);
            // Waiting for a stored login token means the screen is built only after a login has
            // been kept.
            AppRun.idleUntil(() -> !StoreMgr.get().getStrValue("user_login_token", "").isEmpty());
        }
        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        if (boundNickname != null) {
            AppRun.bindUser(home, boundNickname);
        }
        // Index 3 is the fourth bottom tab. The returned view is the UserFragment's own root, and
        // ids are looked up in it.
        return AppRun.openTab(home, 3, UserFragment.class).getView();
    }

    @Test
    public void voiceSwitchKeptAcrossRestart() {
        CheckBox voice = openMe(true, null).findViewById(R.id.cb_default_open_voice);
        assertFalse(voice.isChecked());
        voice.performClick();
        voice = openMe(false, null).findViewById(R.id.cb_default_open_voice);
        assertTrue(voice.isChecked());
    }

    @Test
    public void rowsOpenTheirScreens() {
        View me = openMe(true, null);
        // Each row holds a view id, the activity class its click must start, and the expected
        // url_web extra. The extra is null for rows that start an activity without one.
        Object[][] rows = {
                {R.id.menu_collector, CarteCollectorActivity.class, null},
                {R.id.menu_feedback, FeedbackActivity.class, null},
                {R.id.menu_server, UserServiceActivity.class, null},
                {R.id.menu_app_info, AboutAppActivity.class, null},
                {R.id.common_iv_right, SettingActivity.class, null},
                {R.id.menu_revocate_user, H5WebActivity.class, AppConfig.USER_AGREEMENT},
                {R.id.menu_revocate_prvite, H5WebActivity.class, AppConfig.PRIVACY_POLICY},
                {R.id.menu_grxx, H5WebActivity.class, AppConfig.PRIVACY_GRXXSJ},
                {R.id.menu_sfgx, H5WebActivity.class, AppConfig.PRIVACY_DSFXXGXQD}};
        for (Object[] row : rows) {
            me.findViewById((int) row[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getStringExtra("url_web"));
        }
        // The icon is checked apart from the table because it starts LoginActivity for a result,
        // which is read through getNextStartedActivityForResult.
        me.findViewById(R.id.iv_icon).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void showsTheBoundUser() {
        TextView name = openMe(true, "小厨娘").findViewById(R.id.tv_name);
        // idleUntil's result is asserted, so the test fails if the name never becomes the bound
        // nickname.
        assertTrue(AppRun.idleUntil(() -> name.getText().toString().equals("小厨娘")));
    }

    @Test
    public void revokeAsksTwiceThenClearsData() {
        openMe(true, null).findViewById(R.id.menu_revocate_policy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.dialog_title);
        View ok = dialog.findViewById(R.id.btn_ok);
        // The confirm button starts disabled. idleFor advances the main looper's clock by ten
        // seconds without real waiting, after which the button must be enabled.
        assertFalse(ok.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(ok.isEnabled());

        ok.performClick();
        AppRun.idle(1500);
        ActivityManager am = (ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE);
        // After the first confirmation, no data has been cleared, the same dialog is still shown,
        // and its title has switched to the second notice.
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.common_dialog_disagree_notify_title_2), title.getText().toString());

        ok.performClick();
        // Only the second confirmation clears the user data and shows the toast.
        assertTrue(AppRun.idleUntil(() -> shadowOf(am).isApplicationUserDataCleared()));
        assertEquals("已清除用户数据", ShadowToast.getTextOfLatestToast());
    }
}
