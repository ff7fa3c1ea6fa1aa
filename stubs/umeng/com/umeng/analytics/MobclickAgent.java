// Stand-in for Umeng's MobclickAgent (analytics service, not rebuilt): accepts the calls and
// records nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        LEGACY_AUTO
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
