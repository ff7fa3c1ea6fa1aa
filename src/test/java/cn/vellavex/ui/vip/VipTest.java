package cn.vellavex.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vellavex.AppRun;
import cn.vellavex.home.UserFragment;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.root.app.RootApp;
import cn.vellavex.ui.home.HomeActivity;

import com.fanchu.recipe.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The VIP page from the me tab; its plans, an order with either pay type, and no payment. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private HomeActivity home;
    private IntentForResult asked;
    private ActivityController<VipActivity> page;

    @After
    public void close() {
        page.destroy();
    }

    /** Starts the app (signed in as boundNickname, if given), opens 我的 and taps 开通会员: the VIP page, once its plans are shown. */
    private VipActivity openVip(String boundNickname) {
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.agreeAndStart(null)).setup().get();
        if (boundNickname != null) {
            AppRun.bindUser(home, boundNickname);
        }
        UserFragment me = AppRun.openTab(home, 3, UserFragment.class);
        me.getView().findViewById(R.id.menu_vip).performClick();
        asked = shadowOf(home).getNextStartedActivityForResult();
        page = Robolectric.buildActivity(VipActivity.class, asked.intent).setup();
        VipActivity vip = page.get();
        RecyclerView plans = vip.findViewById(R.id.rcv_vip_type);
        View root = vip.getWindow().getDecorView();
        AppRun.idleUntil(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return plans.getChildCount() == 3;
        });
        return vip;
    }

    /** Whether the server still has the user as non-VIP (status "1"), read again through /api/baseInfo. */
    private boolean serverSaysNonVip() {
        String[] status = new String[1];
        RetrofitMethod.loginInfo(new BaseObserver<BaseModel<LoginResp>>(home) {
            @Override
            public void onNext(BaseModel<LoginResp> model) {
                status[0] = model.getData().getStatus();
            }
        });
        AppRun.idleUntil(() -> status[0] != null);
        return "1".equals(status[0]);
    }

    @Test
    public void signedInUserPlansShowFirstPickedAndPricesRightWayRound() {
        VipActivity vip = openVip("老饕");
        assertTrue(AppRun.idleUntil(() -> ((TextView) vip.findViewById(R.id.tv_name)).getText().toString().equals("老饕")));
        assertEquals("未开通会员", ((TextView) vip.findViewById(R.id.tv_desc)).getText().toString());
        View first = ((RecyclerView) vip.findViewById(R.id.rcv_vip_type)).getChildAt(0);
        assertEquals("月度会员", ((TextView) first.findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("18", ((TextView) first.findViewById(R.id.tv_price_current)).getText().toString());
        TextView original = first.findViewById(R.id.tv_price_original);
        assertEquals("30", original.getText().toString());
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(((CheckBox) vip.findViewById(R.id.cb_wx)).isChecked());
    }

    @Test
    public void weChatPayUnpaidStaysNonVip() {
        VipActivity vip = openVip(null);
        vip.findViewById(R.id.tv_pay).performClick();
        assertTrue(AppRun.idleUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));

        vip.onBackPressed();
        ShadowActivity result = shadowOf(vip);
        assertFalse(result.getResultIntent().getBooleanExtra("vip_result", true));
        shadowOf(home).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("暂未开通VIP", ShadowToast.getTextOfLatestToast());
        assertFalse(RootApp.isVip());
        assertTrue(serverSaysNonVip());
    }

    @Test
    public void alipayUnpaidStaysNonVip() {
        VipActivity vip = openVip(null);
        vip.findViewById(R.id.ali_rela).performClick();
        assertTrue(((CheckBox) vip.findViewById(R.id.cb_ali)).isChecked());
        assertFalse(((CheckBox) vip.findViewById(R.id.cb_wx)).isChecked());
        vip.findViewById(R.id.tv_pay).performClick();
        assertTrue(AppRun.idleUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(vip.isFinishing());
        assertFalse(RootApp.isVip());
        assertTrue(serverSaysNonVip());
    }
}
