/*
 * Base for view-binding screens: onCreate inflates the binding named by the subclass's type
 * argument, applies full-screen immersive styling and registers with EventBus, then runs initData
 * and initOnclick before requesting an ad. The activity field doubles as a liveness marker, set in
 * onCreate and cleared in onDestroy, which isFinish reads. Clicks on views passed to
 * setOnClickListener go through a 600 ms debounce before reaching onMyClick, so subclasses
 * override onMyClick rather than onClick.
 */
package cn.vellavex.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.vellavex.ttlib.helper.AdLoadHelper
import com.gyf.immersionbar.ImmersionBar
import com.njweixiao.wenjian.eventbustool.EventBus
import com.njweixiao.wenjian.eventbustool.EventBusInterface
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    EventBusInterface {

    lateinit var binding: V

    var activity: AppCompatActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomUIMenu()//隐藏虚拟按键(全面屏)
        // 加入EventBus
        EventBus.registerClass(this)
        // 立即加载状态栏（透明）
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .init()
        activity = this
        // 通过泛型参数反射调用ViewBinding的inflate方法
        binding = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
            .let {
                // Works only when the concrete class extends BaseActivity directly with a concrete
                // binding class; for example, HomeActivity gives ActivityMainBinding, whose static
                // inflate(LayoutInflater) is then invoked with a null receiver.
                it as Class<*>
                it.getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater) as V
            }
        // binding must be assigned before setContentView and initData, since subclasses read it
        // there.
        setContentView(binding.root)
        initData()
        initOnclick()
        AdLoadHelper.get().loadAdv("mainadmulti", this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(this::class.java.name)
    }

    override fun onDestroy() {
        // 解绑EventBus
        EventBus.unregisterClass(this)
        super.onDestroy()
        // Cleared after super, so isFinish reports true from here on.
        activity = null
    }
    /**
     * 隐藏虚拟按键(全面屏)
     */
    private fun hideBottomUIMenu() {
        // API levels 12 to 18 set the decorView flags directly, while 19 and above put the
        // hide-navigation and immersive flags into the window attributes.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v: View = this.window.decorView
            v.systemUiVisibility = View.GONE
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            val window = this.window
            val attributes = window.attributes
            attributes.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
            window.attributes = attributes
        }
    }

    /**
     * 初始化数据
     */
    abstract fun initData()
    /**
     * 初始化点击事件
     */
    open fun initOnclick() {}
    /**
     * 返回按钮
     */
    open fun onMyBack() {
        onBackPressed()
    }
    open fun onMyClick(v: View){}
    /**
     * 打开页面简洁实现
     */
    fun startActivity(activityClass: Class<*>) {
        startActivity(Intent(this,activityClass))
    }
    /**
     * 该activity是否已经结束或回收
     *
     * @return true:已结束,false:未结束
     */
    open fun isFinish(): Boolean {
        return activity == null || activity!!.isFinishing || activity!!.isDestroyed
    }
    /**
     * 是否快速点击
     *
     * @return true:快速点击
     */
    private var time : Long = 0
    /**
     * time advances only on accepted clicks: with time at 0, a first click passes, one 300 ms
     * later returns true and is dropped, and one 600 ms after the accepted click passes. A
     * finished activity treats every click as quick.
     */
    fun isQuicklyOnClick(currentTime:Long): Boolean {
        if (isFinish()){
            return true
        }
        //两次点击间隔不能少于600ms
        var flag = true
        if (currentTime - time >= 600) {
            flag = false
            time = currentTime
        }
        return flag
    }
    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }
    override fun onClick(v: View?) {
        if (!isQuicklyOnClick(System.currentTimeMillis())){//防止重复点击
            onMyClick(v!!)
        }
    }
}
