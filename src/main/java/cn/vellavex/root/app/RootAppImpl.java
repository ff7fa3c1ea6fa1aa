/*
 * Concrete application class that fills in its base's startup hooks: it initializes the ad SDK
 * with fixed channel, package and version values, adds activity class names to the inherited
 * mClsName list, resets the hot-key list, pre-initializes Umeng only after the privacy policy is
 * agreed, and opens the ad database with its table list. It also holds static shared state for hot
 * keys, share data and context, plus login type constants.
 */
package cn.vellavex.root.app;

import android.app.ActivityManager;
import android.content.Context;

import cn.evmemex.recipe.bean.SearchHistoryModel;
import cn.evmemex.recipe.wxapi.WXEntryActivity;
import cn.evmemex.recipe.wxapi.WXPayEntryActivity;
import cn.vellavex.config.AppConfig;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.net.http.retrofit.resp.ShareResp;
import com.calrerex.base.StoreMgr;
import cn.vellavex.ttlib.config.TTConfig;
import cn.vellavex.ttlib.db.DbHelper;
import cn.vellavex.ttlib.init.AdConfigInit;
import cn.vellavex.ui.boot.BootLoaderActivity;

import com.fanchu.recipe.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class RootAppImpl extends RootApp {
    private static final String TAG = "RootAppImpl";

    public static final String LOGIN_TYPE_WX = "wx";
    public static final String LOGIN_TYPE_QQ = "qq";
    public static final String LOGIN_TYPE_MOBILE = "mobile";
    public static final String LOGIN_TYPE_SKIP = "skip";
    public static boolean isfirst = true;
    public static List<String> mHotKeys;
    public static ShareResp mShareResp;
    public static Context mcontext;

    @Override
    public void initAdSDk(){
        AdConfigInit.init(this,"huawei","com.fanchu.recipe","3.6.5", 365,"huawei");
        // Assigned only after AdConfigInit.init returns, so mcontext is still null during that
        // call.
        mcontext = this;
    }

    @Override
    public void initFilterActivity() {
        //跳转页面添加
        mClsName.add(BootLoaderActivity.class.getName());
        mClsName.add(WXPayEntryActivity.class.getName());
        mClsName.add(WXEntryActivity.class.getName());
        mClsName.add("com.tencent.connect.common.AssistActivity");
    }

    @Override
    protected void initSdkInApp() {
        // Clearing an existing list instead of replacing it keeps references already handed out
        // pointing at the same, now empty list.
        if (mHotKeys == null) {
            mHotKeys = new ArrayList<>();
        } else {
            mHotKeys.clear();
        }
    }

    @Override
    protected void preInitUmengSdk() {
        // The flag defaults to false, so until agreement is stored the pre-init is skipped
        // entirely.
        if (StoreMgr.get().getBooleanValue("show_policy_agree", false)) {
            //同意隐私政策后预初始化友盟
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getResources().getString(R.string.channel));
        }
    }

    @Override
    protected void initDatabaseAndOtherPlugin() {
        // Each table is named by the fully qualified class name of its model.
        List<String> tableNames = new ArrayList<>();
        tableNames.add(CarteCookResp.class.getName());
        tableNames.add(SearchHistoryModel.class.getName());
        // ADV_HOST is copied into TTConfig before the database is opened with name "roots" and
        // version 12.
        TTConfig.ADV_HOST = AppConfig.ADV_HOST;
        DbHelper.initAdvDatabase(this, "roots", 12, tableNames);
    }

    @Override
    protected boolean checkVipNoOtherAdvert() {
        // Returns false in every case, whatever isVip reports.
        return false;
    }

    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (pid == process.pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    @Override
    public void onConfigTextType() {
    }

}
