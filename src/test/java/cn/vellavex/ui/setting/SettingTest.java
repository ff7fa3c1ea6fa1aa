package cn.vellavex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apache.rio.kluas_update.ui.UpdateActivity;
import cn.vellavex.AppRun;
import cn.vellavex.config.AppConfig;
import cn.vellavex.home.UserFragment;
import cn.vellavex.ui.home.HomeActivity;

import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;

/** Settings (设置), opened from the me tab, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private TextView meName;
    private SettingActivity setting;

    private void openSettings(String boundNickname) {
        Intent intent = AppRun.agreeAndStart(null);
        AppRun.idleUntil(() -> !userId().isEmpty());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        if (boundNickname != null) {
            AppRun.bindUser(home, boundNickname);
        }
        UserFragment me = AppRun.openTab(home, 3, UserFragment.class);
        meName = me.getView().findViewById(R.id.tv_name);
        me.getView().findViewById(R.id.common_iv_right).performClick();
        setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String userId() {
        return StoreMgr.get().getStrValue("user_login_id", "");
    }

    private Dialog askToCancelAccount() {
        setting.findViewById(R.id.menu_destory).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("确定注销账号吗"));
        return confirm;
    }

    @Test
    public void pagesAndUpdateCheck() {
        openSettings(null);
        setting.findViewById(R.id.menu_up).performClick();
        assertEquals(AppConfig.USER_AGREEMENT, shadowOf(setting).getNextStartedActivity().getStringExtra("url_web"));
        setting.findViewById(R.id.menu_pp).performClick();
        assertEquals(AppConfig.PRIVACY_POLICY, shadowOf(setting).getNextStartedActivity().getStringExtra("url_web"));
        setting.findViewById(R.id.menu_update).performClick();
        assertTrue(AppRun.idleUntil(() -> shadowOf(setting).peekNextStartedActivity() != null));
        Intent update = shadowOf(setting).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("3.6.6", update.getStringExtra("Version"));
        assertEquals("http://update.example:8080/apk/recipe-3.6.6.apk", update.getStringExtra("AppUrl"));
    }

    @Test
    public void logoutSignsInAVisitorAndRefreshesMe() {
        openSettings("老饕");
        assertTrue(AppRun.idleUntil(() -> meName.getText().toString().equals("老饕")));
        String token = StoreMgr.get().getStrValue("user_login_token", "");
        setting.findViewById(R.id.tv_logout).performClick();
        assertTrue(AppRun.idleUntil(() -> setting.isFinishing()));
        assertTrue(AppRun.idleUntil(() -> meName.getText().toString().equals("点击头像登录")));
        assertNotEquals(token, StoreMgr.get().getStrValue("user_login_token", ""));
    }

    @Test
    public void cancelThroughItsConfirm() {
        openSettings(null);
        String id = userId();
        Dialog confirm = askToCancelAccount();
        TextView ok = confirm.findViewById(R.id.btn_right);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertTrue(AppRun.idleUntil(() -> setting.isFinishing()));
        assertNotEquals(id, userId());
    }

    @Test
    public void cancelButtonKeepsTheAccount() {
        openSettings(null);
        String id = userId();
        Dialog confirm = askToCancelAccount();
        TextView cancel = confirm.findViewById(R.id.btn_left);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        AppRun.idle(2000);
        assertFalse(confirm.isShowing());
        assertFalse(setting.isFinishing());
        assertEquals(id, userId());
    }
}
