package cn.vellavex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.evmemex.recipe.wxapi.WXEntryActivity;
import cn.vellavex.AppRun;
import cn.vellavex.home.UserFragment;
import cn.vellavex.ui.home.HomeActivity;

import com.calrerex.base.StoreMgr;
import com.fanchu.recipe.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the me tab's avatar, through the WeChat and QQ stand-ins and /api/bindUser. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private HomeActivity home;
    private UserFragment me;
    private Intent asked;
    private ActivityController<LoginActivity> page;

    @After
    public void close() {
        page.destroy();
    }

    /** Starts the app, opens 我的 and taps the avatar: the login page it asks for. */
    private LoginActivity openLogin() {
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.agreeAndStart(null)).setup().get();
        me = AppRun.openTab(home, 3, UserFragment.class);
        me.getView().findViewById(R.id.iv_icon).performClick();
        asked = shadowOf(home).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(LoginActivity.class, asked).setup();
        return page.get();
    }

    private static void signInWeChat(SendAuth.Resp resp) {
        Robolectric.buildActivity(WXEntryActivity.class, AppRun.fromWeChat(resp, "WXEntryActivity")).setup();
    }

    @Test
    public void weChatAnswerBindsAndMeTabShowsIt() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.cb_policy).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-" + System.nanoTime();
        signInWeChat(resp);
        assertTrue(AppRun.idleUntil(login::isFinishing));

        assertTrue(StoreMgr.get().getBooleanValue("user_login_status", false));
        ShadowActivity result = shadowOf(login);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertTrue(result.getResultIntent().getBooleanExtra("login_result", false));
        shadowOf(home).receiveResult(asked, result.getResultCode(), result.getResultIntent());
        TextView name = me.getView().findViewById(R.id.tv_name);
        assertTrue(AppRun.idleUntil(() -> "微信用户".contentEquals(name.getText())));
    }

    @Test
    public void untickedPolicyRefusesSignIn() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.wechat_login_btn).performClick();
        assertEquals("请先阅读并同意隐私协议及用户协议", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        login.findViewById(R.id.qq_login_btn).performClick();
        assertEquals("请先阅读并同意隐私协议及用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAndQqAreNotInstalled() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.cb_policy).performClick();
        login.findViewById(R.id.wechat_login_btn).performClick();
        assertEquals("微信登录异常:您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.qq_login_btn).performClick();
        assertEquals("QQ登录异常，请换其他方式登录:您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedWeChatAnswerBindsNothing() {
        LoginActivity login = openLogin();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        signInWeChat(resp);
        AppRun.idle(500);
        assertEquals("微信登录异常:用户拒绝授权", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(StoreMgr.get().getBooleanValue("user_login_status", false));
    }
}
