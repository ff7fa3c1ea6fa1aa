/*
 * Shows an update screen that downloads a new APK and hands it to the installer. initData reads
 * the version, description, download URL, md5, markets and disguise flag from the launching
 * intent's extras. After the permissions are granted, doNet reuses a cached APK whose md5 matches,
 * or else deletes it and downloads again through AppHttpReq. A download is installed only when its
 * md5 matches, and a mismatch, a download error or denied permissions close the screen. With the
 * disguise flag set, installing is replaced by a dialog that asks the user to switch back to
 * default mode, and once the installer is launched the activity finishes on its next resume.
 */
package apache.rio.kluas_update.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import apache.rio.kluas_update.R;
import apache.rio.kluas_update.base.BaseActivity;
import apache.rio.kluas_update.listener.UpdateListener;
import apache.rio.kluas_update.net.AppHttpReq;
import apache.rio.kluas_update.utils.ApplicationUtil;
import apache.rio.kluas_update.utils.DisguiseMode;
import cn.vellavex.widget.bar.LogUtil;
import apache.rio.kluas_update.utils.SizeUtil;
import apache.rio.kluas_update.widget.DialogHelper;

import java.io.File;
import java.util.List;

public class UpdateActivity extends BaseActivity {
    private static final String TAG = "UpdateActivity";

    private TextView mTvInfo;
    private TextView mTvProgress;
    private ProgressBar xhuProgressbar;
    private TextView mTvVersion, mTvDec;
    /**
     * Set from intent extras in initData; mApkName is the url tail from the last slash, slash
     * included.
     */
    private String mUrl, mApkName, mMd5, mMarkets;

    private Context mContext;
    /**
     * True once the system installer has been started, so onResume closes this screen when the
     * user comes back.
     */
    private boolean outApp = false;
    /**
     * Read from the disguise extra, false when absent; when true, tryInstallAPk shows the alias
     * dialog instead of installing.
     */
    private boolean mDisguise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvInfo = findViewById(R.id.it_notify);
        mTvProgress = findViewById(R.id.it_progress);
        mTvVersion = findViewById(R.id.it_verison);
        mTvDec = findViewById(R.id.it_dec);
        xhuProgressbar = findViewById(R.id.it_progressbar);
        mContext = this;
        mTvInfo.setText("正在检查应用更新...");
        // Progress is shown as a percent, so the max is 100; the bar stays hidden until the first
        // progress event.
        xhuProgressbar.setMax(100);
        xhuProgressbar.setProgress(0);
        xhuProgressbar.setVisibility(View.GONE);
    }

    @Override
    protected String[] initPermissionList() {
        // The download is reached only through onGranted; onDenied finishes the activity.
        return new String[]{
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
    }

    @Override
    protected void onGranted() {
        super.onGranted();
        doNet();
    }

    @Override
    protected void onDenied(List<String> deniedList) {
        super.onDenied(deniedList);
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Callers must pass extras with AppUrl: without them mUrl stays null, and doNet
        // dereferences it.
        if (intent != null && intent.getExtras() != null) {
            Bundle bun = intent.getExtras();
            String msg = bun.getString("Version");
            String dec = bun.getString("Description");
            String url = bun.getString("AppUrl");
            mMd5 = bun.getString("md5");
            mMarkets = bun.getString("markets");
            mTvVersion.setText(msg);
            mTvDec.setText(dec);
            mUrl = url;
            mApkName = url.substring(url.lastIndexOf("/"));
            mDisguise = bun.getBoolean("disguise", false);
        }
    }

    private void doNet() {
        // Prefers the app's external cache directory and falls back to the internal cache when it
        // is null.
        String dirPath = mContext.getExternalCacheDir() == null ? mContext.getCacheDir().getPath() : mContext.getExternalCacheDir().getPath();
        // Appending the url tail with its slash gives e.g. cache/app.apk; requestDownload passes
        // the same dirPath, and AppHttpReq derives the same tail.
        final String filePath = dirPath + mUrl.substring(mUrl.lastIndexOf("/"));
        File file = new File(filePath);

        Log.d(TAG, " file path :" + filePath);
        Log.d(TAG, " file dir :" + dirPath);
        Log.d(TAG, " file md5 :" + mMd5);

        // reuse an already downloaded apk when its md5 matches
        if (file.exists() && ApplicationUtil.checkFileMd5(file, mMd5)) {
            Log.d(TAG, "go tryInstallAPk");
            tryInstallAPk(filePath);
        } else {
            // A stale or mismatching file is removed before downloading again into the same
            // directory.
            if (file.exists()) {
                file.delete();
            }
            requestDownload(dirPath);

        }

    }

    @Override
    protected void initListener() {

    }

    private void requestDownload(String dirPath) {
        AppHttpReq.doDownload(mUrl, dirPath, new UpdateListener() {
            @Override
            public void onGoMain() {
                finish();
            }

            @Override
            public void inProgress(int progress) {
                // Posted through runOnUiThread so the views change on the main thread; the first
                // event also makes the bar visible.
                runOnUiThread(() -> {
                    mTvProgress.setText(progress + "%");
                    xhuProgressbar.setVisibility(View.VISIBLE);
                    xhuProgressbar.setProgress(progress);
                });


            }

            @Override
            public void onSuccess(String path) {
                Log.d(TAG, "download success !");
                mTvProgress.setText("下载完成!");
                // The downloaded file is checked against the md5 extra; on a mismatch the screen
                // closes without installing.
                if (!ApplicationUtil.checkFileMd5(path, mMd5)) {
                    finish();
                } else {
                    tryInstallAPk(path);

                }
            }

            @Override
            public void onFailed(String error) {
                Log.e(TAG, "download error :" + error);
                Log.d(TAG, "download error,url :" + mUrl);
                finish();
            }
        });
    }


    private void tryInstallAPk(final String path) {
        // In disguise mode nothing is installed; the user is asked to switch modes instead.
        if (mDisguise) {
            showAliasDialog();
        } else {
            // If installApk returns false the screen closes at once; if true it stays open until
            // onResume sees outApp.
            if (!ApplicationUtil.installApk(mContext, path)) {
                Log.e(TAG, "install ok !");
                finish();
            } else {
                // installer started; close this screen when the user comes back
                outApp = true;
            }
        }
    }

    private void showAliasDialog() {
        DialogHelper.Builder builder = new DialogHelper.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("当前处于更改图标模式下，为了确保App正常更新，需要以下两步:\n" +
                "1、先切换到默认模式\n" +
                "2、退出应用后重新进入应用即可完成升级");
        builder.setShowMessage(true);
        builder.setOkText("确认切换");
        AlertDialog dialog = DialogHelper.getInstance().createNotifyDialog(mContext, builder, new DialogHelper.NotifyCallback() {
            @Override
            public void onOk(AlertDialog dialog) {
                // Sets DisguiseMode alias 0; per the dialog text, the update completes after the
                // app is reopened.
                DisguiseMode.setAlias(mContext, 0);
                dialog.dismiss();
            }

            @Override
            public void onCancle(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        SizeUtil.setDialogSize(mContext, dialog, 260, 300);
    }

    /**
     * Starts an activity for the action as a new task with CLEAR_TOP, prints the trace if none
     * matches, and finishes this screen either way.
     */
    public void readyGoThenKill(String action) {
        LogUtil.d(TAG, "this pkg ;" + getPackageName());
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
        // Finishes on return from the installer started by tryInstallAPk, then resets the flag.
        if (outApp) {
            finish();
            outApp = false;
        }
    }
}
