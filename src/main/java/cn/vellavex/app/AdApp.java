/*
 * Application base that shows an "active" advert when the user returns after the app has spent
 * long enough in the background. onCreate runs the subclass setup hooks in a fixed order and
 * registers activity lifecycle callbacks. A counter of started activities marks the app as
 * backgrounded and records the time when it drops to zero, and the next started activity then
 * triggers onBack2App. onBack2App compares the time away with TTConfig.mAppActiveAdvTime, lets
 * filtered activities or VIP users veto the advert, and loads mActvieModel into a full-screen
 * container tagged WINDOW_ACTIVE_AD that is removed when the advert ends.
 */
package cn.vellavex.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.vellavex.ttlib.R;
import cn.vellavex.ttlib.callback.AdLoadCallback;
import cn.vellavex.ttlib.config.TTConfig;
import cn.vellavex.ttlib.helper.AdLoadHelper;
import cn.vellavex.ttlib.http.model.AdvertModel;
import cn.vellavex.util.AdContianerUtil;
import cn.vellavex.widget.bar.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AdApp extends Application {
    private static final String TAG = "AdMultiDexApp";
    /**
     * Used as the tag of the ad container view. Lookups compare tags with ==, so they match only
     * this same String object.
     */
    protected static String WINDOW_ACTIVE_AD = "window_active_ad";

    /**
     * Set and cleared only inside onBack2App, and always false again by the end of that method, so
     * the flag never carries over from one return to the next.
     */
    protected boolean shouldShowAd = false;
    private long startTimeCount = 0;
    private long endTimeCount = 0;

    /**
     * Class names of activities on which the return advert is suppressed. They are matched against
     * each activity's short class name by substring.
     */
    protected List<String> mClsName = new ArrayList<>();

    public abstract void initAdSDk();

    protected abstract void initDatabaseAndOtherPlugin();

    protected abstract void preInitUmengSdk();

    protected abstract boolean checkVipNoOtherAdvert();

    protected abstract void initSdkInApp();

    public abstract void initFilterActivity();

    /**
     * Advert shown on return to the app. While it is null, shouldShowActiveAdvert does nothing.
     */
    protected AdvertModel mActvieModel;

    /**
     * 已启动（started）的 Activity 计数器
     */
    private int appCount;
    //记录APP后台状态,true表明运行在后台
    public static boolean isRunInBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        initAdSDk();
        initSdkInApp();
        initFilterActivity();
        registerLifeCycleListener();
        initDatabaseAndOtherPlugin();
        preInitUmengSdk();
    }

    private void registerLifeCycleListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onPageCreate(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                onPageDestroyed(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When the user moves between activities, the new activity starts before the old
                // one stops, so the count stays above zero and no trip to the background is
                // reported.
                appCount++;
                LogUtil.d("xxxxx,onActivityStarted", appCount + "---" + activity);
                if (isRunInBackground) {
                    onBack2App(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                LogUtil.d("xxxxx,onActivityStopped", appCount + "---" + activity);
                // Zero means no activity is started, for example after Home: start brings the
                // count to 1, stop brings it back to 0, and onLeaveApp runs.
                if (appCount == 0) {
                    onLeaveApp(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    protected void onBack2App(Activity activity) {
        isRunInBackground = false;
        endTimeCount = System.currentTimeMillis();
        LogUtil.d(TAG, "xxxxx,back to forground, endTimeCount =" + endTimeCount + " ; activity" + activity);

        // Example: leaving at 10000 ms and returning at 40000 ms gives 30000 ms. The advert is
        // flagged only if this exceeds TTConfig.mAppActiveAdvTime.
        long timeTemp = endTimeCount - startTimeCount;
        LogUtil.d(TAG, "xxxxx,back to forground, endTimeCount-startTimeCount =" + timeTemp);


        if (timeTemp > TTConfig.mAppActiveAdvTime) {
            LogUtil.d(TAG, "xxxxx,back to forground,timetemp is  enough to show ad" + activity);
            shouldShowAd = true;
        }
        //拦截当前activity 不展示
        if (filterAcitivity(activity)) {
            shouldShowAd = false;
        }
        //如果用户是VIP 且不显示vip广告，不显示激活广告
        if (checkVipNoOtherAdvert()) {
            shouldShowAd = false;
        }
        LogUtil.d("xxxxx,back to forground", ",onBack2App() -> shouldShowAd = " + shouldShowAd);
        if (shouldShowAd) {
            shouldShowActiveAdvert(activity);
            shouldShowAd = false;
        }

    }

    protected void shouldShowActiveAdvert(Activity activity) {
        LogUtil.d(TAG, "shouldShowActiveAdvert (), model : " + mActvieModel);
        if (mActvieModel == null) {
            return;
        }
        FrameLayout mActiveContainer = null;
        // The model's second advert parameter is parsed as an integer to decide whether this ad
        // needs a container view. A non-numeric value throws NumberFormatException.
        if (AdContianerUtil.isNeedContainer(Integer.valueOf(mActvieModel.getAdvert_param_2()))) {
            mActiveContainer = getActiveContainerView(activity);
        }
        //show the model
        if (activity instanceof AppCompatActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            FrameLayout finalMActiveContainer = mActiveContainer;
            AdLoadHelper.get().loadAdv(mActvieModel, (FragmentActivity) activity, mActiveContainer, new AdLoadCallback() {
                @Override
                public void onOver() {
                    // When the advert ends, the container, if one was created, is hidden and
                    // detached from the activity's view tree.
                    if (finalMActiveContainer != null) {
                        finalMActiveContainer.setVisibility(View.GONE);
                        hide(activity, finalMActiveContainer);
                    }
                }
            });

        } else {
            LogUtil.e("active AdvBean is null or activity is finished");
            hide(activity, mActiveContainer);
        }
    }

    //Activity离开应用，返回主界面
    protected void onLeaveApp(Activity activity) {
        startTimeCount = System.currentTimeMillis();
        LogUtil.d("xxxxx,got to background", "startTimeCount =" + startTimeCount + " ; activity" + activity);
        isRunInBackground = true;
        if (activity.isFinishing() || activity.isDestroyed()) {
            LogUtil.d("xxxxx,activity is destoryed or isFinishing ", "" + activity);
            return;
        }
    }

    /**
     * Returns true when any entry of mClsName contains the activity's short class name. For
     * example, the entry "cn.x.SplashActivity" matches the short name ".SplashActivity". A
     * finishing or destroyed activity, or an empty list, gives false.
     */
    protected boolean filterAcitivity(Activity activity) {
        boolean filter = false;
        if (mClsName == null || mClsName.size() == 0) {
            return filter;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            for (String clsName : mClsName) {
                String shortClassName = activity.getComponentName().getShortClassName();
                LogUtil.d("xxxxx,got to forground,", "filterAcitivity() , shortClassName =" + shortClassName);
                filter = clsName.contains(shortClassName);
                if (filter) {
                    break;
                }
            }
        }
        return filter;
    }

    protected void onPageDestroyed(Activity activity) {
    }

    protected void onPageCreate(Activity activity) {
    }

    protected FrameLayout getActiveContainerView(Activity activity) {
        FrameLayout contianerView = null;
        // Searches the content frame, falling back to the decor view, for a child already tagged
        // as the ad container. Reusing that container keeps repeated shows from stacking new
        // containers on top of each other.
        ViewGroup decorGroup = activity.findViewById(android.R.id.content);
        if (decorGroup == null) {
            decorGroup = (FrameLayout) activity.getWindow().getDecorView();
        }
        if (decorGroup != null) {
            for (int i = 0; i < decorGroup.getChildCount(); i++) {
                View tempVew = decorGroup.getChildAt(i);
                if (tempVew.getTag() == WINDOW_ACTIVE_AD) {
                    contianerView = (FrameLayout) tempVew;
                    break;
                }
            }
        }
        if (contianerView == null) {
            // A new container fills its parent, is raised above the page, and is made clickable so
            // that touches do not reach the views beneath it.
            contianerView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.tt_active_ad_container, null);
            contianerView.setTag(WINDOW_ACTIVE_AD);
            decorGroup.addView(contianerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contianerView.bringToFront();
            contianerView.setClickable(true);
        } else {
            // A reused container is emptied before the next advert is loaded into it.
            contianerView.removeAllViews();
        }
        return contianerView;
    }


    protected void hide(Activity activity, FrameLayout finalMActiveContainer) {
        // Only a visible container is cleared here. The loop below then detaches the tagged
        // children from the content frame, or from the decor view when there is no content frame.
        if (finalMActiveContainer != null && finalMActiveContainer.getVisibility() == View.VISIBLE) {
            finalMActiveContainer.removeAllViews();
            finalMActiveContainer.setVisibility(View.GONE);
        }
        ViewGroup decorGroup = activity.findViewById(android.R.id.content);
        if (decorGroup == null) {
            decorGroup = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (decorGroup != null) {
            for (int i = 0; i < decorGroup.getChildCount(); i++) {
                View tempVew = decorGroup.getChildAt(i);
                if (tempVew.getTag() == WINDOW_ACTIVE_AD) {
                    decorGroup.removeView(tempVew);
                }
            }
        }

    }
}
