/*
 * Lets an activity draw behind a transparent status bar, then chooses dark or light status bar
 * icons. Call setFullView first; it returns the object whose setTextBlack changes the icon colour
 * later.
 */
package cn.vellavex.h5lib.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the page out under a transparent status bar; setTextBlack picks dark or light status bar
 * icons.
 */
public class StatusBarUtils {
    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils setFullView(Activity activity) {
        Window window = activity.getWindow();
        // With the translucent flag left on, the system draws its own tint and ignores the colour
        // set below. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The flags are ORed into the current ones, so earlier settings stay; LAYOUT_FULLSCREEN
        // lays content under the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return new StatusBarUtils(activity);
    }

    public void setTextBlack(boolean black) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (black) {
            // LIGHT_STATUS_BAR makes the status bar icons dark, for light page tops.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit brings back light icons and leaves the layout flags set by
            // setFullView.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
