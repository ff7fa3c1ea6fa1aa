package cn.vellavex.ttlib.init;

import android.content.Context;

/**
 * Keeps the app's identity that the ad module reports: channel, package, version and market.
 */
public class AdConfigInit {
    private static String sChannel;
    private static String sPackageName;
    private static String sVersionName;
    private static int sVersionCode;
    private static String sMarket;

    public static void init(Context context, String channel, String packageName, String versionName,
                            int versionCode, String market) {
        sChannel = channel;
        sPackageName = packageName;
        sVersionName = versionName;
        sVersionCode = versionCode;
        sMarket = market;
    }
}
