/*
 * Checks and requests external storage access, choosing the mechanism by API level. On Android R
 * (API 30) and later it relies on all-files access: a NotifyDialog explains the request and then
 * opens the system all-files settings screen, or records a refusal. For two days after that
 * refusal, further requests report onDenied at once. From M up to R it asks for READ and
 * WRITE_EXTERNAL_STORAGE through the PermissionMgr builder, and below M it treats storage as
 * granted. The static permissionStr is written by each three-argument requestPermissions before a
 * dialog reads it.
 */
package cn.talvilix.superpermission.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.talvilix.superpermission.PermissionMgr;
import cn.talvilix.superpermission.R;
import cn.talvilix.superpermission.SuperPermission;
import cn.talvilix.superpermission.ui.NotifyDialog;
import cn.talvilix.superpermission.ui.SynNotifyDialog;
import cn.talvilix.superpermission.util.SharePerfenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionRUtil {

    private static final String TAG = "PermissionRUtil";
    /**
     * Passed to startActivityForResult so the caller's onActivityResult can tell the app-details
     * screen (this code) from the all-files access screen (ALL_FILE_SETTING_REQUEST_CODE).
     */
    public static final int SETTING_MANUAL_REQUEST_CODE = 19529;
    public static final int ALL_FILE_SETTING_REQUEST_CODE = 19528;

    private static SynNotifyDialog synNotifyDialog;
    /**
     * Message shared by both checkNotifyAndRequest overloads, so a dialog always shows the text
     * from the most recent requestPermissions call.
     */
    private static String permissionStr;

    /**
     * Below M it returns true because storage permissions are granted at install time. From M up
     * to R both READ and WRITE must be held, and on R or later only all-files access counts.
     */
    public static boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionMgr.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return true;
    }

    /**
     * Gives the same answer as checkPermissions, through the same three API-level branches.
     */
    public static boolean checkStorePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionMgr.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return true;
    }

    /**
     * Only the immediate outcomes reach requestCallback. On R or later the callback is not handed
     * to the dialog, so after the settings screen the result comes back only through
     * onActivityResult. For example, on API 30 with no all-files access and a refusal recorded one
     * day earlier, onDenied fires and no dialog is shown.
     */
    public static void requestPermissions(Activity mActivity, String businessName,
                                          PermissionMgr.SimpleCallback requestCallback) {
        // Filled in with businessName on every API level, although only the R branch shows it in a
        // dialog.
        permissionStr = mActivity.getResources().getString(R.string.permission_r_notify_add, businessName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (requestCallback != null) {
                    requestCallback.onGranted();
                }
            } else {
                if (checkPermissionDenied()) {
                    checkNotifyAndRequest(mActivity);
                } else if (requestCallback != null) {
                    requestCallback.onDenied();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionMgr.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (requestCallback != null) {
                    requestCallback.onGranted();
                }
            } else {
                // This local variable shadows the static field. It uses the permission_notify_add
                // string and goes only into the PermissionMgr description.
                String permissionStr = mActivity.getResources().getString(R.string.permission_notify_add, businessName);
                // The runtime permission prompt runs through PermissionMgr, which reports grant or
                // denial through the same requestCallback.
                PermissionMgr.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setDesc(permissionStr)
                        .callback(requestCallback)
                        .request();
            }
        } else if (requestCallback != null) {
            requestCallback.onGranted();
        }
    }

    /**
     * Makes the same decisions as the Activity overload, but the dialog is centred and the
     * settings screen is started from the fragment. Its result therefore arrives in the fragment's
     * onActivityResult.
     */
    public static void requestPermissions(Fragment fragment, String businessName,
                                          PermissionMgr.SimpleCallback requestCallback) {
        Activity mActivity = fragment.getActivity();
        permissionStr = fragment.getResources().getString(R.string.permission_r_notify_add, businessName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (requestCallback != null) {
                    requestCallback.onGranted();
                }
            } else {
                if (checkPermissionDenied()) {
                    checkNotifyAndRequest(fragment);
                } else if (requestCallback != null) {
                    requestCallback.onDenied();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionMgr.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (requestCallback != null) {
                    requestCallback.onGranted();
                }
            } else {
                String permissionStr = mActivity.getResources().getString(R.string.permission_notify_add, businessName);
                PermissionMgr.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setDesc(permissionStr)
                        .callback(requestCallback)
                        .request();
            }
        } else if (requestCallback != null) {
            requestCallback.onGranted();
        }
    }

    public static void requestPermissions(Activity mActivity, PermissionMgr.SimpleCallback requestCallback) {
        // Uses the default permission_r_notify text as businessName when the caller names no
        // business.
        String businessName = mActivity.getResources().getString(R.string.permission_r_notify);

        requestPermissions(mActivity, businessName, requestCallback);
    }

    public static void requestPermissions(Fragment fragment, PermissionMgr.SimpleCallback requestCallback) {
        String businessName = fragment.getResources().getString(R.string.permission_r_notify);
        requestPermissions(fragment, businessName, requestCallback);
    }

    // Request is allowed unless the all-files permission was denied within the last two days
    private static boolean checkPermissionDenied(){
        // An empty record leaves isRequest true, so the first request is always allowed.
        Map<String, Long> permissionDeniedRecord = SharePerfenceUtil.getPermissionDeniedRecord();
        boolean isRequest = true;
        for (Map.Entry<String, Long> entry : permissionDeniedRecord.entrySet()) {
            String key = entry.getKey();
            Log.w(TAG, "checkIsPermissionRequestPermitted(), key = " + key);
            // The key comparison ignores case, and the loop stops at the first match, so any other
            // entries do not change the result.
            if(Manifest.permission.MANAGE_EXTERNAL_STORAGE.equalsIgnoreCase(key)){
                // The window is 1000*60*60*24*2 = 172,800,000 ms (48 hours), which still fits in
                // an int. A refusal stored 47 hours ago blocks the request, and one stored 49
                // hours ago allows it.
                if ((System.currentTimeMillis() - entry.getValue()) <= 1000 * 60 * 60 * 24 * 2){
                    isRequest = false;
                }
                break;
            }
        }
        return isRequest;
    }


    /**
     * The dialog has two buttons (setSingle(false)). Accepting opens the all-files settings screen
     * for this app, and refusing stores the refusal that starts the 48-hour suppression.
     */
    private static void checkNotifyAndRequest(Fragment fragment) {
        new NotifyDialog.Builder()
                .setContext(fragment.getContext())
                .setContent(permissionStr)
                .setSingle(false)
                .setGravityType(Gravity.CENTER)
                .setCallback(new NotifyDialog.NotifyCallback() {
                    @Override
                    public void onGranted() {
                        startAndroid11StorageSetting(fragment);
                    }

                    @Override
                    public void onDenied() {
                        recordPermissionDenied();
                    }
                })
                .builder()
                .show();
    }

    /**
     * Makes the same choices as the Fragment overload, except that the dialog sits at the bottom
     * of the screen.
     */
    private static void checkNotifyAndRequest(Activity activity) {
        new NotifyDialog.Builder()
                .setContext(activity)
                .setContent(permissionStr)
                .setSingle(false)
                .setGravityType(Gravity.BOTTOM)
                .setCallback(new NotifyDialog.NotifyCallback() {
                    @Override
                    public void onGranted() {
                        startAndroid11StorageSetting(activity);
                    }

                    @Override
                    public void onDenied() {
                        recordPermissionDenied();
                    }
                })
                .builder()
                .show();
    }

    private static void synNotifyAndRequest(Fragment fragment){
        synNotifyDialog =new SynNotifyDialog.Builder()
                .setContext(fragment.getContext())
                .setContent(permissionStr)
                .builder();
        synNotifyDialog.show();
    }

    private static void synNotifyAndRequest(Activity activity){
        synNotifyDialog =new SynNotifyDialog.Builder()
                .setContext(activity)
                .setContent(permissionStr)
                .builder();
        synNotifyDialog.show();
    }

    /**
     * Wraps the single all-files permission in a list for SharePerfenceUtil. checkPermissionDenied
     * later reads the resulting entry as a millisecond timestamp keyed by that permission name.
     */
    private static void recordPermissionDenied(){
        String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        List<String> permissionDeniedList = new ArrayList<>();
        permissionDeniedList.add(permission);
        SharePerfenceUtil.addermissionDeniedRecord(permissionDeniedList);
    }


    private static void startAndroid11StorageSetting(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The package: URI makes the settings screen open on this app's own entry rather than on
        // the list of all apps.
        intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
        fragment.startActivityForResult(intent, ALL_FILE_SETTING_REQUEST_CODE);
    }

    public static void startAndroid11StorageSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, ALL_FILE_SETTING_REQUEST_CODE);
    }

    public static void startManualAppSettings(Activity activity) {
        // Opens this app's details page, where the user can grant permissions by hand, for example
        // after runtime requests are refused.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, SETTING_MANUAL_REQUEST_CODE);
    }

    public static void startManualAppSettings(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
        fragment.startActivityForResult(intent, SETTING_MANUAL_REQUEST_CODE);
    }

    /**
     * Below M it always returns true. From M on it checks against the application context from
     * SuperPermission.getApp(), so no Activity is needed.
     */
    private static boolean isGranted(String usePermission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(SuperPermission.getApp(), usePermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean lackPermission(String usePermission) {
        // Unlike isGranted there is no API-level shortcut: it is true only when the result equals
        // PERMISSION_DENIED.
        return PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(SuperPermission.getApp(), usePermission);
    }

    public static boolean hasPermissions(String... usePermission) {
        // Stops at the first permission that is not granted. An empty argument list returns true.
        for (String permission : usePermission) {
            if (!isGranted(permission))
                return false;
        }
        return true;
    }

    public static boolean lackPermission(String[] usePermission) {
        // Returns true at the first missing permission and logs an error-level message on either
        // outcome. An empty array returns false.
        for (String anUsePermission : usePermission) {
            if (lackPermission(anUsePermission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

}
