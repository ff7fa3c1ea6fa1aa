/*
 * Main screen hosting four tab fragments in a ViewPager; it fetches share configuration once the
 * tabs are built and runs an interstitial ad path when the app returns after its 5-second timer
 * has fired. isAd and timer follow the same rule as in BaseApplication: a break with isAd false
 * arms a 5-second timer that sets isAd, and the return callback either takes the ad path or just
 * cancels. isAds holds back the very first ad path, so the initial return shows nothing. The
 * close-system-dialogs receiver is registered in initData and unregistered in onDestroy, and its
 * broadcasts, like back presses, call postUserData.
 */
package cn.vellavex.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.Log
import androidx.fragment.app.Fragment
import cn.evmemex.recipe.databinding.ActivityMainBinding
import cn.evmemex.recipe.databinding.ItemHomeTabBinding
import cn.vellavex.home.CollectorFragment
import cn.vellavex.home.HomeFragment
import cn.vellavex.home.MainPageFragment
import cn.vellavex.home.UserFragment
import cn.vellavex.net.http.base.BaseModel
import cn.vellavex.net.http.observer.BaseObserver
import cn.vellavex.net.http.retrofit.method.RetrofitMethod
import cn.vellavex.net.http.retrofit.resp.ShareResp
import cn.vellavex.root.app.RootAppImpl
import cn.vellavex.ttlib.helper.AdLoadHelper
import cn.vellavex.util.DataCallCustom
import cn.vellavex.util.GlideLoadingTool
import cn.vellavex.util.ViewPageFrTabTool
import cn.evmemex.recipe.BuildConfig
import com.fanchu.recipe.R
import com.njweixiao.wenjian.eventbustool.EventBusData
import java.util.Timer
import java.util.TimerTask

/**
 * app首页
 */
class HomeActivity : BaseActivity<ActivityMainBinding>() {
    private var isAds = false

    //退出前台后是否 立即 尝试展示广告
    private var timer: Timer? = null

    private var tool: ViewPageFrTabTool<ItemHomeTabBinding>? = null
    @Volatile
    private var isAd: Boolean = true

    private val mHomeKeyEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        private val SYSTEM_DIALOG_REASON_KEY: String = "reason"
        private val SYSTEM_DIALOG_REASON_RECENT_APPS: String = "recentapps"
        // A recent-apps press arrives with ACTION_CLOSE_SYSTEM_DIALOGS and reason recentapps, so
        // it reaches postUserData twice; a null reason makes equals false.
        override fun onReceive(context: Context?, intent: Intent) {
            val reason: String? = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                postUserData()
            }
            if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                postUserData()
            }
        }
    }

    override fun initData() {
        initDr(false)
        val intentFilter: IntentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(mHomeKeyEventReceiver, intentFilter)
        var promotionChannel = BuildConfig.FLAVOR
        // Builds of the huawei flavor skip lifecycle tracking, so no interstitial is shown; any
        // exception from registering is dropped.
        if (promotionChannel != "huawei") {
            try {
        //监听APP的生命周期
        registerActivityLifecycleCallbacks(AppLifeObserver(AppLifeListenerCustom{activity,isBreak,_->
            if (isBreak) {
                if (!isAd) {
                    setAdvertPlaqueTimer()
                }
            }
            if (!isBreak) {
                // Example: after a break, 5 s pass and the timer sets isAd to true, so the return
                // calls setAdvertPlaque; returning after 2 s instead finds isAd false and only
                // cancels.
                if (isAd) {
                    setAdvertPlaque(activity)
                } else {
                    cancel()
                }
            }
        }
        ))
            } catch (e: Exception) {
            }
        }

    }

    /**
     * 退出前台准备广告
     */
    private fun setAdvertPlaqueTimer() {
        cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                isAd = true
            }

        }, 5 * 1000)
    }

    /**
     * 进入前台展示广告，展示广告可能会有延迟，在进入前台时展示广告
     */
    private fun setAdvertPlaque(activity: Activity) {
        cancel()
        // isAds starts false, so the first call only flips it and skips the ad; each later call
        // loads the interstitial.
        if (isAds) {
            AdLoadHelper.get().loadActiveIntersitialAdV(this)
        }
        isAds = true
    }

    /**
     * 取消定时器
     */
    private fun cancel() {
        // Also clears isAd, so after every cancel the next break must run the timer before an ad
        // can be shown.
        timer?.cancel()
        timer = null
        isAd = false
    }

    override fun initOnclick() {
    }

    override fun eventData(data: EventBusData) {
    }

    private fun initDr(isOpen: Boolean) {

        // The four lists are indexed by tab position and must keep the same length and order; for
        // example, position 1 pairs MainPageFragment, 减脂, ic_tab_jz and ic_tab_jz_pre.
        val list = mutableListOf<Fragment>()
        val titleList = mutableListOf<String>()
        val desList = mutableListOf<Int>()
        val srcList = mutableListOf<Int>()
        list.add(HomeFragment())
        list.add(MainPageFragment.newInstance())
        list.add(CollectorFragment.newInstance())
        list.add(UserFragment.newInstance())

        titleList.add("首页")
        titleList.add("减脂")
        titleList.add("收藏")
        titleList.add("我的")

        desList.add(R.mipmap.ic_tab_sy)
        desList.add(R.mipmap.ic_tab_jz)
        desList.add(R.mipmap.ic_tab_sc)
        desList.add(R.mipmap.ic_tab_me)

        srcList.add(R.mipmap.ic_tab_sy_pre)
        srcList.add(R.mipmap.ic_tab_jz_pre)
        srcList.add(R.mipmap.ic_tab_sc_pre)
        srcList.add(R.mipmap.ic_tab_me_pre)

        tool = ViewPageFrTabTool<ItemHomeTabBinding>(
            supportFragmentManager,this,binding.tabLayout,binding.viewPager,{
                ItemHomeTabBinding.inflate(layoutInflater)
            },{view,select,position->
                val bind = ItemHomeTabBinding.bind(view)
                // When select is true the _pre icon from srcList and dark text are used; otherwise the
                // desList icon and grey text are used.
                GlideLoadingTool.getUriBitmap(view.context,(if (select) srcList else desList)[position],DataCallCustom{
                    bind.itemHomeImage.setImageBitmap(it)
                })
                bind.itemHomeText.setText(titleList[position])
                bind.itemHomeText.setTextColor(Color.parseColor(if (select) "#222222" else "#A9A9A9"))
            }
        )
        tool?.setContent(list,titleList)
        // Swiping is turned off, so pages change only through the tab layout.
        binding.viewPager.setUserInputEnabled(false)
        getShareConfig()
    }

    private fun getShareConfig() {
        RetrofitMethod.share(object : BaseObserver<BaseModel<ShareResp>>(this) {
            override fun onNext(shareRespBaseModel: BaseModel<ShareResp>) {
                Log.e("wwwwww", "onNext() , shareRespBaseModel : $shareRespBaseModel")
                // Only a successful response with non-null data replaces RootAppImpl.mShareResp;
                // failures are logged and leave the previous value.
                if (shareRespBaseModel.isSuccess) {
                    var data: ShareResp? = shareRespBaseModel.data
                    Log.d("wwwwww", "share(), onNext(), data : $data")
                    if (data != null) {
                        RootAppImpl.mShareResp = data
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.e("wwwwww", "onError() error : " + e.message)
            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, which may already have started finishing the activity.
        postUserData()
    }


    protected override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Undoes the registration made in initData.
        unregisterReceiver(mHomeKeyEventReceiver)
        super.onDestroy()
    }


    private fun postUserData() {

    }
}
