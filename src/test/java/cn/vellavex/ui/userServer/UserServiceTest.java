package cn.vellavex.ui.userServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.vellavex.AppRun;

import com.fanchu.recipe.R;

/** Customer service (联系客服) reads /api/contact from stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    @Test
    public void showsTheQqNumberAndOpensQqOnlyWhenInstalled() {
        AppRun.waitServer();
        UserServiceActivity service = Robolectric.buildActivity(UserServiceActivity.class).setup().get();
        TextView number = service.findViewById(R.id.tv_qq_num);
        assertTrue(AppRun.idleUntil(() -> number.getText().toString().equals("QQ：800012345")));

        service.findViewById(R.id.tv_qq_service).performClick();
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(service.getPackageManager()).installPackage(qq);
        service.findViewById(R.id.tv_qq_service).performClick();
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat.getDataString());

        service.findViewById(R.id.common_iv_left).performClick();
        assertTrue(service.isFinishing());
    }
}
