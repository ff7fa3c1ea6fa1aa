/*
 * Tracks app-wide lifecycle callbacks to manage an ad flag. A break with the flag cleared starts a
 * 5-second timer that sets it again, and the opposite callback cancels the timer and clears the
 * flag. isAd starts true, so the first non-break callback clears it, and here that path only calls
 * cancel.
 */
package cn.vellavex.ui.home

import android.app.Activity
import android.app.Application
import java.util.Timer
import java.util.TimerTask

/**
 * 广告管理
 */
open class BaseApplication : Application() {
    //退出前台后是否 立即 尝试展示广告
    private var timer: Timer? = null
    @Volatile
    private var isAd: Boolean = true
    override fun onCreate() {
        super.onCreate()
        //监听APP的生命周期
        registerActivityLifecycleCallbacks(AppLifeObserver(AppLifeListenerCustom { activity, isBreak, isLaunch ->
            if (isBreak) {
                if (!isAd) {
                    setAdvertPlaqueTimer()
                }
            }
            if (!isBreak) {
                if (isAd) {
                    setAdvertPlaque(activity)
                } else {
                    cancel()
                }
            }
        }))
    }
    /**
     * 取消定时器
     */
    private fun cancel() {
        timer?.cancel()
        timer = null
        isAd = false
    }
    /**
     * 退出前台准备广告
     */
    private fun setAdvertPlaqueTimer() {
        cancel()
        timer=Timer()
        timer?.schedule(object : TimerTask(){
            override fun run() {
                isAd=true
            }

        },5*1000)
    }
    /**
     * 进入前台时取消定时器
     */
    private fun setAdvertPlaque(activity: Activity) {
        cancel()
    }

    val haveActivityList get() = activityList

    companion object {
        /**
         * Shared across instances through the companion; haveActivityList returns this same list.
         */
        val activityList: MutableList<Activity> = mutableListOf()
    }
}
