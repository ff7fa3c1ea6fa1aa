/*
 * Returns a device id: the system's ANDROID_ID when present, otherwise a random id kept in the
 * private device_info preferences and read back on later calls.
 */
package cn.vellavex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class Fhad_DeviceUtil {

    /**
     * The device's ANDROID_ID; where the system gives none, a random id made once and kept.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        // With ANDROID_ID still empty on a repeat call, the stored id is found here, so the same
        // value comes back until the app's data is cleared.
        if (TextUtils.isEmpty(id)) {
            // A UUID's 36 characters minus its 4 dashes leave 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
