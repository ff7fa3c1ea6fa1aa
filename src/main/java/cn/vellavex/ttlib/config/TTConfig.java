package cn.vellavex.ttlib.config;

/**
 * Settings of the ad module.
 */
public class TTConfig {
    /** Time in ms the app must stay in the background before an active advert is shown on return. */
    public static long mAppActiveAdvTime = 30 * 1000;
    /** Host of the ad service; the app sets it at start. */
    public static String ADV_HOST = "";

    private static final int FREE_TIMES = 0;
    private static final int VIDEO_FREE_TIMES = 0;

    /** Uses without an advert that the app grants. */
    public static int getFreeTimes() {
        return FREE_TIMES;
    }

    /** Uses without a reward video that the app grants. */
    public static int getVideoFreeTimes() {
        return VIDEO_FREE_TIMES;
    }
}
