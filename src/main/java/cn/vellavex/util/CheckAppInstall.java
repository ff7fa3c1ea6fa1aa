/*
 * Asks the package manager for a package's info and turns whether it is found into a boolean.
 */
package cn.vellavex.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckAppInstall {

    /**
     * True when the package is installed on this device.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the only failure caught; it means the package manager knows
            // no such package.
            return false;
        }
    }
}
