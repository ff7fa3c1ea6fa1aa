package cn.vellavex.ui.home

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities and tells the listener when the app comes to the foreground
 * (isBreak false; isLaunch true the first time) and when its last activity stops (isBreak true).
 */
class AppLifeObserver(private val listener: AppLifeListener) : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var launched = false

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            listener.isBreakApp(activity, false, !launched)
            launched = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) {
            listener.isBreakApp(activity, true, false)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
