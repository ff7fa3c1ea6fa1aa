/*
 * Wraps android.util.Log with a fixed default tag. dd and de write debug and error lines, either
 * with that tag or with one the caller supplies, only while DEBUG is true.
 */
package cn.vellavex.widget.bar;

import android.util.Log;

/**
 * 日志类
 */
public class LogUtil {

    /**
     * A public, mutable switch: setting it to false at run time silences every dd and de call.
     */
    public static boolean DEBUG = true;
    private static final String TAG = "xxxxxxx";

    public static void d(String msg) {
        LogUtil.d(TAG, msg);
    }

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }

    public static void dd(String msg) {
        dd(TAG, msg);
    }

    public static void dd(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void de(String msg) {
        de(TAG, msg);
    }

    public static void de(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

}
