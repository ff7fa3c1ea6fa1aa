/*
 * Base for a tabbed home screen. initView delegates to intHomepageView. initData then fills the
 * normal tabs, chooses the bottom bar layout from adverts stored for location "apptab", tries a
 * banner, loads the "mainadmulti" advert and sets up the daily active config, in that order. A
 * back press either shows a quit advert, which finishes the activity when it closes, or falls
 * through to a double-press exit check timed by mTimeStamp.
 */
package cn.vellavex.root.ac;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.vellavex.widget.bar.LogUtil;
import com.calrerex.base.StoreMgr;
import cn.vellavex.ttlib.db.DbHelper;
import cn.vellavex.ttlib.helper.AdLoadHelper;
import cn.vellavex.ttlib.http.model.AdvertModel;

import java.util.ArrayList;
import java.util.List;

public abstract class RootMainActivity extends CommonActivity {

    /**
     * Holds the result of the "apptab" lookup; a non-empty list means H5 tabs are added before the
     * bottom bar is built.
     */
    protected List<AdvertModel> mTabH5Models;

    protected List<String> tabText = new ArrayList<>();
    protected List<Object> tabNormalIcon = new ArrayList<>();
    protected List<Object> tabSelectIcon = new ArrayList<>();
    protected List<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        intHomepageView(savedInstanceState);
    }

    /**
     * 初始化首页tabbar的view
     */
    protected abstract void intHomepageView(Bundle savedInstanceState);

    @Override
    protected void initData() {
        initNormalTabDatas();
        initTabH5Datas();
        tryLoadAndshowBanner();
        showMainPageAdv();
        initDailyActiveConfig();
    }

    protected abstract void initDailyActiveConfig();

    protected void tryLoadAndshowBanner() {
        //默认实现是空，子类有需要可以重写
    }

    protected abstract void initNormalTabDatas();

    private void initTabH5Datas() {
        //tab_h5
        mTabH5Models = DbHelper.searchAdvertByLocation("apptab");
        // A null list and an empty list both fall back to the plain bottom bar.
        if (mTabH5Models != null && mTabH5Models.size() > 0) {
            initBottombarWithTabH5();
        } else {
            initBottombar();
        }
    }

    protected void initBottombarWithTabH5() {
        // H5 pages are added first, so initBottombar already sees them in the tab lists.
        addTabH5Page();
        initBottombar();
    }

    protected void showMainPageAdv() {
        //主页面插屏
        AdLoadHelper.get().loadAdv("mainadmulti", mActivity);
    }

    protected abstract void checkAppUpdateStatus();

    protected abstract void initBottombar();

    protected abstract void addTabH5Page();

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "should show quit adverst " );
        boolean isAgreed = StoreMgr.get().getBooleanValue("show_policy_agree", false);
        // The quit advert is considered only for non-VIP users who have accepted the policy;
        // everyone else goes straight to the exit check.
        if (!isVip() && isAgreed) {
            AdvertModel advertModel = DbHelper.searchFirstAdvertByType("quitmulti");
            LogUtil.d("onBackPressed advertModel = " + advertModel);
            // With no "quitmulti" advert stored, or with the activity already finishing, the
            // normal double-press exit is used instead.
            if (advertModel == null || isFinishing()) {
                checkExit();
            } else {
                shouldShowQuitAdvertNew(advertModel);
            }

        } else {
            checkExit();
        }
    }

    private void shouldShowQuitAdvertNew(AdvertModel advertModel) {
        AdLoadHelper.get().loadAdv(advertModel, mActivity,null, () -> {
            //关闭广告后就不再提示退出了
            kissAppAndExit();
        });
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long mTimeStamp = 0;

    protected void checkExit() {
        // Example: a press at t=10000 stores that time and shows the hint. A second press at 11500
        // is within 2000 ms and exits; one at 12500 only shows the hint again.
        if (System.currentTimeMillis() - mTimeStamp < 2000) {
            super.onBackPressed();
        } else {
            mTimeStamp = System.currentTimeMillis();
            Toast.makeText(this, "请再次点击退出", Toast.LENGTH_SHORT).show();
        }
    }

    private void kissAppAndExit() {
        finish();
    }
}
