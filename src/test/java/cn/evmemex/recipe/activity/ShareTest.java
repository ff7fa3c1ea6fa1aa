package cn.evmemex.recipe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.wxapi.WXEntryActivity;
import cn.vellavex.AppRun;
import cn.vellavex.common.CommonShareDialog;
import cn.vellavex.home.HotTypeFragment;
import cn.vellavex.root.app.RootAppImpl;

import com.fanchu.recipe.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 分享 on a recipe page, to QQ, WeChat and Moments through their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Activity page;

    @After
    public void close() {
        EventBus.getDefault().unregister(page);
    }

    /** Starts the app and opens the first hot recipe. */
    private Activity openRecipe() {
        FragmentActivity home = Screens.home();
        HotTypeFragment hot = Screens.find(home.getSupportFragmentManager(), HotTypeFragment.class);
        ((RecyclerView) hot.getView().findViewById(cn.evmemex.recipe.R.id.rcv_search)).getChildAt(0).performClick();
        page = Screens.open(home, CarteCookingActivity.class);
        return page;
    }

    /** Taps 分享, then one target of the dialog, which closes. */
    private static void share(Activity page, int target) {
        page.findViewById(R.id.ll_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonShareDialog && dialog.isShowing());
        assertEquals("分享好友", ((TextView) dialog.findViewById(cn.vellavex.ttlib.R.id.dialog_title)).getText().toString());
        dialog.findViewById(target).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharesGoThroughTheStandInsAndAreReported() {
        Activity page = openRecipe();
        assertTrue(RootAppImpl.mShareResp != null);
        share(page, R.id.btn_qq);
        assertEquals("QQ分享失败:您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share(page, R.id.btn_wx);
        assertTrue(AppRun.idleUntil(() -> "微信分享失败:您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        share(page, R.id.btn_pyq);
        assertTrue(AppRun.idleUntil(() -> "微信分享失败:您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));

        // WeChat's answer to a share, as it comes back through the app's entry.
        Robolectric.buildActivity(WXEntryActivity.class,
                AppRun.fromWeChat(new SendMessageToWX.Resp(), "WXEntryActivity")).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutShareConfigItSaysSo() {
        Activity page = openRecipe();
        RootAppImpl.mShareResp = null;
        share(page, R.id.btn_qq);
        assertEquals("暂无分享信息哦~", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share(page, R.id.btn_wx);
        assertEquals("暂无分享信息哦~", ShadowToast.getTextOfLatestToast());
    }
}
