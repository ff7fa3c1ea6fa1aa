package cn.vellavex.ttlib.helper;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.vellavex.ttlib.callback.AdLoadCallback;
import cn.vellavex.ttlib.callback.AdRewardLoadCallback;
import cn.vellavex.ttlib.callback.AdSpalshLoadCallback;
import cn.vellavex.ttlib.http.model.AdvertModel;

/**
 * Stand-in for the ad SDK, which is not rebuilt: it shows no advert and ends each request at
 * once through its callback, so the caller's flow goes on.
 */
public class AdLoadHelper {
    private static final AdLoadHelper INSTANCE = new AdLoadHelper();

    public static AdLoadHelper get() {
        return INSTANCE;
    }

    /** Interstitial advert: nothing is shown. */
    public void loadAdv(String type, Activity activity) {
    }

    /** Advert of a stored model (active or quit advert): none is shown, so it is over. */
    public void loadAdv(AdvertModel model, FragmentActivity activity, FrameLayout container, AdLoadCallback callback) {
        if (callback != null) {
            callback.onOver();
        }
    }

    /** Reward video: none is shown, so it is over. */
    public void loadAdv(String type, Activity activity, AdRewardLoadCallback callback) {
        if (callback != null) {
            callback.onOver();
        }
    }

    /** Splash advert: none is shown, so the splash goes on. */
    public void loadNewSplashAdv(String type, Activity activity, FrameLayout container, boolean showSkip,
                                 boolean isHalf, float bottomHeight, AdSpalshLoadCallback callback) {
        callback.onShowStatus(false);
        callback.onOver();
    }

    /** Interstitial advert on return to the app: nothing is shown. */
    public void loadActiveIntersitialAdV(Activity activity) {
    }

    /** Feed advert: nothing is put into the container. */
    public void loadFeedAdv(String type, Activity activity, boolean isList, FrameLayout container,
                            float widthDp, float heightDp, int count, AdLoadCallback callback) {
        if (callback != null) {
            callback.onOver();
        }
    }
}
