/*
 * Adapts a Kotlin lambda to AppLifeListener, forwarding each isBreakApp call's three arguments to
 * it unchanged.
 */
package cn.vellavex.ui.home

import android.app.Activity

class AppLifeListenerCustom(private val appLifeListenerCall:  (activity:Activity, isBreak:Boolean, isLaunch:Boolean) -> Unit):  AppLifeListener {
    override fun isBreakApp(activity: Activity, isBreak: Boolean, isLaunch: Boolean) {
        appLifeListenerCall(activity,isBreak,isLaunch)
    }
}
