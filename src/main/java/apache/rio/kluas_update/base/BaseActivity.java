/*
 * Base screen whose onCreate runs a fixed sequence: set the layout, then initView, initData and
 * initListener, and last check the permissions from initPermissionList. Missing ones are requested
 * from the system in one batch, and onRequestPermissionsResult turns the answer into onGranted or
 * into onDenied with the refused names. Both hooks default to doing nothing, so subclasses
 * override only what they need.
 */
package apache.rio.kluas_update.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the screen (layout, views, data, listeners), then asks for the permissions it lists:
 * onGranted when all are held, else onDenied with the ones refused.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code that ties the system's answer back to this class; answers with any other code
     * are ignored by onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x1101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initData();
        initListener();
        // Runs last, so views and listeners exist before onGranted may fire synchronously inside
        // onCreate.
        requestPermissionList();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract String[] initPermissionList();

    protected abstract void initData();

    protected abstract void initListener();

    protected void onGranted() {
    }

    protected void onDenied(List<String> deniedList) {
    }

    private void requestPermissionList() {
        List<String> missing = new ArrayList<>();
        // An empty list means nothing is missing, so onGranted is called at once.
        for (String permission : initPermissionList()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A shorter grantResults array, such as an empty one from an interrupted request,
            // makes each unmatched permission count as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            onGranted();
        } else {
            onDenied(denied);
        }
    }
}
