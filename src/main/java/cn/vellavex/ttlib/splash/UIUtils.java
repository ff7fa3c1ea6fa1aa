/*
 * Gives the screen width in dp as pixel width over density, e.g. 1080 px at density 3.0 gives 360.
 */
package cn.vellavex.ttlib.splash;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }
}
