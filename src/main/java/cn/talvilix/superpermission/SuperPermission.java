/*
 * Keeps the running Application and the activity most recently resumed, so code without a Context
 * can reach both. getApp reads the Application by reflection on the first call and registers a
 * lifecycle tracker on it at the same time. The tracker updates the stored top activity, and
 * getTopActivity reads it.
 */
package cn.talvilix.superpermission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application, read from the running process on first use, and from then on the
 * activity in front, through which PermissionMgr asks for permissions.
 */
public class SuperPermission {
    private static Application sApp;
    /**
     * Held weakly so a finished activity can still be garbage collected; starts empty, so get()
     * gives null until some activity resumes.
     */
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    public static Application getApp() {
        if (sApp == null) {
            try {
                // ActivityThread.currentApplication is a static method, so invoke takes null as
                // its receiver.
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
            // Runs only inside the null check, so the tracker is registered once; activities
            // resumed before this call are not seen.
            sApp.registerActivityLifecycleCallbacks(new TopActivityTracker());
        }
        return sApp;
    }

    static Activity getTopActivity() {
        // Forces the lookup and tracker registration first, so an app that never called getApp
        // still gets tracking from here on.
        getApp();
        return sTopActivity.get();
    }

    private static class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // The latest resumed activity replaces the earlier one.
            sTopActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears the reference only when the destroyed activity is still the stored one, so
            // destroying a screen behind the top one changes nothing.
            if (sTopActivity.get() == activity) {
                sTopActivity = new WeakReference<>(null);
            }
        }
    }
}
