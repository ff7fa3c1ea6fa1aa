package cn.evmemex.recipe.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apache.rio.kluas_third.wx.event.WxLoginMsg;
import apache.rio.kluas_third.wx.event.WxPayMsg;
import apache.rio.kluas_third.wx.event.WxShareMsg;

import cn.vellavex.AppRun;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answers, sent to the app's wxapi entries, come out as the app's events. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryTest {
    private final List<Object> events = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(WxLoginMsg msg) {
        events.add(msg);
    }

    @Subscribe
    public void on(WxShareMsg msg) {
        events.add(msg);
    }

    @Subscribe
    public void on(WxPayMsg msg) {
        events.add(msg);
    }

    private Activity deliver(Class<? extends Activity> entry, BaseResp resp) {
        Intent intent = AppRun.fromWeChat(resp, entry.getSimpleName());
        // WeChat names <package>.wxapi.*: the manifest's alias leads it to the app's class.
        assertEquals(entry.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.targetActivity);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    @Test
    public void authAnswerBecomesLoginEvent() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        Activity entry = deliver(WXEntryActivity.class, resp);
        assertTrue(entry.isFinishing());
        assertEquals(1, events.size());
        assertEquals("auth-code", ((SendAuth.Resp) ((WxLoginMsg) events.get(0)).getResp()).code);
    }

    @Test
    public void shareAnswerBecomesShareEvent() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = deliver(WXEntryActivity.class, resp);
        assertTrue(entry.isFinishing());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, ((WxShareMsg) events.get(0)).getResp().errCode);
    }

    @Test
    public void payAnswerBecomesPayEvent() {
        PayResp resp = new PayResp();
        resp.prepayId = "wx-prepay";
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        Activity entry = deliver(WXPayEntryActivity.class, resp);
        assertTrue(entry.isFinishing());
        PayResp got = (PayResp) ((WxPayMsg) events.get(0)).getResp();
        assertEquals("wx-prepay", got.prepayId);
        assertEquals(BaseResp.ErrCode.ERR_COMM, got.errCode);
    }

    @Test
    public void intentNotFromWeChatPostsNothing() {
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(events.isEmpty());
    }
}
