/*
 * Stores in a private SharedPreferences file, for each denied permission name, the time in
 * milliseconds it was last denied, and reads the whole record back as a map.
 */
package cn.talvilix.superpermission.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talvilix.superpermission.SuperPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Record of denied permissions: each permission name with the time (ms) it was last denied.
 */
public class SharePerfenceUtil {
    private static final String PREF_NAME = "super_permission_denied";

    public static Map<String, Long> getPermissionDeniedRecord() {
        Map<String, Long> record = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // Any entry that is not a Long is left out of the returned map.
            if (entry.getValue() instanceof Long) {
                record.put(entry.getKey(), (Long) entry.getValue());
            }
        }
        return record;
    }

    public static void addermissionDeniedRecord(List<String> permissions) {
        // One time is taken for the whole batch, so all permissions denied together get the same
        // value.
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs().edit();
        for (String permission : permissions) {
            // Writing the same key again overwrites it, so only the latest denial time is kept.
            editor.putLong(permission, now);
        }
        // apply() writes in the background; the in-memory preferences already show the new values.
        editor.apply();
    }

    private static SharedPreferences prefs() {
        return SuperPermission.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
