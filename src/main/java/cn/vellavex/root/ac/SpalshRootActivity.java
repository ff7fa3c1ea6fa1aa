/*
 * Splash screen base that makes startup wait on a stored privacy-policy consent flag, then may
 * show an opening advert before handing off to subclass logic. initData reads "show_policy_agree";
 * when it is false the policy dialog appears, and both agreeing and refusing go through
 * synPolicyAgreeStatus, which saves the flag. Agreeing starts Umeng, clears the local advert table
 * and reloads adverts from the server; a non-empty list leads to the "open" splash advert, and an
 * error or empty list goes straight to checkAndSynLoginInfo. Refusing shows a second dialog that
 * can reopen the policy dialog or finish the activity. onStop and onResume together move startup
 * on if the user left while an advert was showing.
 */
package cn.vellavex.root.ac;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cn.vellavex.common.KAlertDialog;
import cn.vellavex.config.AppConfig;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.root.DialogMgr;
import com.calrerex.base.StoreMgr;
import cn.vellavex.ttlib.AdvUtils;
import cn.vellavex.ttlib.callback.AdSpalshLoadCallback;
import cn.vellavex.ttlib.callback.Callback;
import cn.vellavex.ttlib.helper.AdLoadHelper;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.util.OutOpenWebUtil;

import com.fanchu.recipe.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import org.litepal.LitePal;

public abstract class SpalshRootActivity extends CommonActivity {
    private static final String TAG = "SpalshRootActivity";

    /**
     * If set, it is dismissed in jumpToMainPage before the main page opens.
     */
    protected KAlertDialog mInitDialog;
    /**
     * Set by subclasses; showAdvView makes this container or the placeholder visible, never both,
     * and tolerates either being null.
     */
    protected FrameLayout flAdContainer;
    protected boolean isShowPricyDialogAgreed;
    protected FrameLayout flPlaceHolderContainer;
    /**
     * Passed to loadNewSplashAdv as the bottom view height.
     */
    protected float mbottomViewHeight = 120;



    /**
     * Set in onStop; together with mIsAdvShowed it makes the next onResume continue to
     * checkAndSynLoginInfo.
     */
    private boolean mForceGoMain;
    private boolean mIsAdvShowed = false;
    /**
     * Keeps a second policy dialog from being stacked; only the refusal dialog's OK button resets
     * it.
     */
    private boolean mIsPolicyDialogShowed = false;

    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    @Override
    protected void initData() {
        //判断是否同意隐私协议
        isShowPricyDialogAgreed = StoreMgr.get().getBooleanValue("show_policy_agree", false);
        if (!isShowPricyDialogAgreed) {
            showPolicyDialog();
        } else {
            //已经同意隐私协议
            synPolicyAgreeStatus(true);
        }
    }

    protected void showPolicyDialog() {
        // Prints a stack trace on each call so the logs show which path opened the dialog; nothing
        // is thrown.
        Exception e = new Exception("showPolicyDialog");
        e.printStackTrace();

        Log.d(TAG, "showPolicyDialog()");
        if (mIsPolicyDialogShowed) {
            return;
        }

        KAlertDialog policyDialog = DialogMgr.get().createPolicyDialog(mContext, new DialogMgr.PolicyCallback() {
            @Override
            public void onOK(KAlertDialog dialog) {
                // Agreement is saved and the third-party SDK path started before initKsSdk runs
                // and the dialog closes.
                synPolicyAgreeStatus(true);
                initKsSdk();
                dialog.dismiss();
            }

            @Override
            public void onBrowse(KAlertDialog dialog) {
                // Saving false makes synPolicyAgreeStatus show the refusal dialog.
                synPolicyAgreeStatus(false);
                dialog.dismiss();
            }

            @Override
            public void onUserPolicy() {
                OutOpenWebUtil.openUrl(mActivity, AppConfig.USER_AGREEMENT);
            }

            @Override
            public void onPrivacy() {
                OutOpenWebUtil.openUrl(mActivity, AppConfig.PRIVACY_POLICY);
            }
        });
        // Back presses and outside taps cannot dismiss the dialog, so the user has to press one of
        // its buttons.
        policyDialog.setCancelable(false);
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.show330();
        mIsPolicyDialogShowed = true;
    }

    private void synPolicyAgreeStatus(boolean isOk) {
        isShowPricyDialogAgreed = isOk;
        StoreMgr.get().setBooleanValue("show_policy_agree", isShowPricyDialogAgreed);
        // false leads to the refusal dialog and true to goNextPageWithStatus(true), so within this
        // class that method's else branch is never reached.
        if (!isShowPricyDialogAgreed) {
            showPolicyRefusedDialog();
        } else {
            goNextPageWithStatus(isShowPricyDialogAgreed);
        }
    }

    private void showPolicyRefusedDialog() {
        KAlertDialog policyRefuseDialog = DialogMgr.get().createRefusePolicyDialog(mContext, new DialogMgr.SureCallback() {
            @Override
            public void onOk(KAlertDialog dialog) {
                dialog.dismiss();
                //再次弹出授权协议弹框

                mIsPolicyDialogShowed = false;
                Log.d(TAG, "synPolicyAgreeStatus(), isShowPricyDialogAgreed : " + mIsPolicyDialogShowed);
                showPolicyDialog();
            }

            @Override
            public void onCancle(KAlertDialog dialog) {
                dialog.dismiss();
                // Cancelling stores the refusal again and closes the splash screen without
                // starting any SDK.
                isShowPricyDialogAgreed = false;
                StoreMgr.get().setBooleanValue("show_policy_agree", isShowPricyDialogAgreed);
                finish();
            }
        });
        policyRefuseDialog.setCanceledOnTouchOutside(false);
        policyRefuseDialog.setCancelable(false);
        policyRefuseDialog.show330();
    }

    protected void goNextPageWithStatus(boolean isParamOk) {
        if (isParamOk) {
            //初始化友盟统计等三方SDK
            initThirdSdk();
        } else {
            //跳过三方SDK初始化
            Log.e(TAG, "goNextPageWithStatus() : isAgreed = " + isParamOk);
            checkAndSynLoginInfo();
        }
    }

    private void initThirdSdk() {
        initUmeng();
        getAllTTFromServer();
    }

    protected void initKsSdk() {
    }

    @Override
    protected void initListener() {

    }

    private void getAllTTFromServer() {
        String version = StoreMgr.get().getStrValue("version_name", "");
        Log.d(TAG, "getAllTTFromServer,version : " + version);
        // Stored adverts are deleted before the request, so a failed request leaves the table
        // empty rather than holding old entries.
        LitePal.deleteAll(AdvertModel.class);
        AdvUtils.getAllAdvModels(this, new Callback<BaseModel<List<AdvertModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<AdvertModel>> result) {
                LogUtil.d(TAG, "getAllTTFromServer,onSuccess data:" + result);
                // Only a successful response with at least one advert is saved and leads to the
                // splash advert; anything else continues without adverts.
                if (result != null && result.isSuccess() && result.getData() != null && result.getData().size() != 0) {
                    LitePal.saveAll(result.getData());
                    showAdvert();
                } else {
                    checkAndSynLoginInfo();
                }
            }

            @Override
            public void onError(String msg) {
                LogUtil.d(TAG, "getAllTTFromServer, onError ,error:" + msg);
                checkAndSynLoginInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        // mForceGoMain is set in onStop, so this fires when the user comes back after leaving
        // while an advert was shown; it runs before super.onResume.
        if (mForceGoMain && mIsAdvShowed) {
            Log.e(TAG, "onResume()---shkip to mainpage");
            checkAndSynLoginInfo();
        }

        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();

        mForceGoMain = true;
    }


    //展示开屏广告
    private void showAdvert() {
        LogUtil.e("---advmodel---","showAdvert()");
        AdLoadHelper.get().loadNewSplashAdv("open", this, flAdContainer,true, false,mbottomViewHeight, new AdSpalshLoadCallback() {
            @Override
            public void onShowStatus(boolean isShow) {
                // mIsAdvShowed is only ever set to true here; a false status never clears it.
                if (isShow) {
                    mIsAdvShowed = isShow;
                }
                showAdvView(isShow);
            }

            @Override
            public void onOver() {
                // When the advert ends, control passes to the subclass's checkAndSynLoginInfo.
                checkAndSynLoginInfo();
            }
        });
    }

    //显示或隐藏广告布局
    protected void showAdvView(boolean show) {
        if (flAdContainer != null) {
            flAdContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (flPlaceHolderContainer != null) {
            flPlaceHolderContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 检察服务器端是不是有配置参数信息可拉取
     */
    protected abstract void checkAndSynLoginInfo();

    protected void initUmeng() {
        // 配置统计SDK
        UMConfigure.preInit(SpalshRootActivity.this, "YOUR_UMENG_APPKEY", getResources().getString(R.string.channel));
        UMConfigure.init(SpalshRootActivity.this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);//禁用日志
        // A return to the app within 40000 ms of leaving counts as the same session.
        MobclickAgent.setSessionContinueMillis(40000);//40s
        //页面统计新增自动统计页面生命周期模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    protected void jumpToMainPage() {
        // The dialog is dismissed on the UI thread; the main page opens 500 ms later through a
        // Handler created on the calling thread.
        mActivity.runOnUiThread(() -> {
            if (mInitDialog != null) {
                mInitDialog.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                readGoMainPage();
            }
        }, 500);
    }

    protected void readGoMainPage() {
        // The main page is started by an implicit action rather than by a class; if no activity
        // handles it, the exception is printed and the splash screen still finishes.
        Intent intent = new Intent("com.fanchu.recipe.MAINPAGE");
        Log.d(TAG, "readGoMainPage(),action :com.fanchu.recipe.MAINPAGE");
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the target
        // in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
