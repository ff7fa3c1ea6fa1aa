/*
 * Starts an ACTION_VIEW intent for a URL from the given activity.
 */
package cn.vellavex.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a page in the device's browser.
 */
public class OutOpenWebUtil {

    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the URI, the stack trace is printed and nothing opens;
            // the caller is not told.
            e.printStackTrace();
        }
    }
}
