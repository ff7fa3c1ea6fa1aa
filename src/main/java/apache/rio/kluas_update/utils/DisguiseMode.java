package apache.rio.kluas_update.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The app's launcher icon: its launcher entries (the launcher activity and any activity-alias)
 * in manifest order, of which one is enabled; 0 is the default one.
 */
public class DisguiseMode {

    public static void setAlias(Context context, int index) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> entries = pm.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS);
        for (int i = 0; i < entries.size(); i++) {
            ComponentName name = new ComponentName(context.getPackageName(), entries.get(i).activityInfo.name);
            pm.setComponentEnabledSetting(name, i == index ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
