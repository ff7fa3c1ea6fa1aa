/*
 * Runs the app from its policy dialog to the home screen in a single Robolectric test and keeps a
 * text dump and a picture of the result. AppRun.agreeAndStart returns the Intent that the splash
 * asked for, and that Intent builds HomeActivity. The log collects both stages and is printed
 * once, before the screenshot is written.
 */
package cn.vellavex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.vellavex.ui.home.HomeActivity;

/**
 * The start (README): the host's part only. Boots the app from its launcher against stubs/server,
 * taps 同意, opens the home screen it asks for, prints what each screen shows and writes
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StringBuilder log = new StringBuilder();
        Intent home = AppRun.agreeAndStart(log);
        log.append("== next: ").append(home).append('\n');
        Activity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        AppRun.idle(3000);
        View root = activity.getWindow().getDecorView();
        log.append("== home\n").append(AppRun.texts(root));
        System.out.println(log);
        // The decor view is measured and laid out at exactly 1080 by 1920 so that drawing has a
        // size. The bitmap below uses the same size, so the whole window fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/home.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
