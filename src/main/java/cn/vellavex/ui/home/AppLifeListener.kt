package cn.vellavex.ui.home

import android.app.Activity

/**
 * 监听应用的生命周期
 */
interface AppLifeListener {
    /**
     * 激活状态
     * @param activity
     * @param isBreak
     * @param isLaunch
     */
    fun isBreakApp(activity:Activity,isBreak:Boolean,isLaunch:Boolean)
}
