/*
 * Fluent permission request: permission(...) takes the names, setDesc and callback store optional
 * settings, and request() ends at once when everything is already held. Otherwise it registers a
 * one-off launcher on the front activity's result registry under a fresh key and shows the
 * description dialog. When the system answers, it unregisters the launcher, dismisses the dialog
 * and checks all permissions again before calling the callback.
 */
package cn.talvilix.superpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import cn.talvilix.superpermission.ui.SynNotifyDialog;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permission requests: permission(...).setDesc(..).callback(..).request() asks through the
 * activity in front, showing the description while the system asks.
 */
public class PermissionMgr {
    /**
     * Shared counter that gives each request its own registry key, so overlapping requests on one
     * activity do not replace each other.
     */
    private static final AtomicInteger sRequestKey = new AtomicInteger();

    private final String[] permissions;
    private String desc;
    private SimpleCallback callback;

    private PermissionMgr(String[] permissions) {
        this.permissions = permissions;
    }

    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(SuperPermission.getApp(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Returns on the first permission not granted; an empty list counts as held.
                return false;
            }
        }
        return true;
    }

    public static PermissionMgr permission(String... permissions) {
        return new PermissionMgr(permissions);
    }

    public PermissionMgr setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public PermissionMgr callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Without an activity in front that can ask, the request counts as denied. */
    public void request() {
        if (hasPermissions(permissions)) {
            onResult(true);
            return;
        }
        Activity activity = SuperPermission.getTopActivity();
        // The result registry exists only on ComponentActivity, so any other front activity, or
        // none, reports denial.
        if (!(activity instanceof ComponentActivity)) {
            onResult(false);
            return;
        }
        SynNotifyDialog notice = desc == null ? null
                : new SynNotifyDialog.Builder().setContext(activity).setContent(desc).builder();
        if (notice != null) {
            notice.show();
        }
        // The holder lets the result lambda reach the launcher it is being registered with, since
        // that launcher exists only after register returns.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "super_permission_" + sRequestKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get().unregister();
                    if (notice != null) {
                        notice.dismiss();
                    }
                    // Checking again instead of reading the result map means granted requires
                    // every permission, including ones held before the request.
                    onResult(hasPermissions(permissions));
                }));
        launcher.get().launch(permissions);
    }

    private void onResult(boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
