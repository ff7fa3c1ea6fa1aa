/*
 * Base fragment that inflates its ViewBinding by reflection, registers with EventBus once the
 * activity exists, and unregisters when the view is destroyed. After registering, it calls
 * initData and then initOnclick; an exception anywhere in that chain is printed, and the remaining
 * steps are skipped. Clicks on views passed to setOnClickListener go through onClick, which drops
 * taps within 600 ms of the last accepted tap before calling onMyClick.
 */
package cn.vellavex.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.njweixiao.wenjian.eventbustool.EventBus
import com.njweixiao.wenjian.eventbustool.EventBusData
import com.njweixiao.wenjian.eventbustool.EventBusInterface
import java.lang.reflect.ParameterizedType

/**
 * fragment内部
 */
abstract class BaseFragment<V : ViewBinding> : Fragment(), View.OnClickListener,
    EventBusInterface {
    //ViewBinding
    lateinit var binding: V

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            EventBus.registerClass(this)
            initData()
            initOnclick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Index 0 is V, so subclasses must extend BaseFragment directly with a concrete binding,
        // as HomeFragment does.
        val type =
            (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        binding =
            (type as Class<*>).getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as V
        return binding.root
    }

    /**
     * 初始化数据，不要new，需要在创建后初始化
     */
    abstract fun initData()

    /**
     * 初始化需要设置的点击事件
     */
    open fun initOnclick() {

    }

    override fun onResume() {
        super.onResume()
        //设置EventBus当前接收方
        EventBus.setReceptionDesk(javaClass.name)
    }

    override fun onDestroyView() {
        //注销EventBus
        EventBus.unregisterClass(this)
        // Unregistering before super removes the fragment from EventBus while its view still
        // exists.
        super.onDestroyView()
    }

    fun isFinish(): Boolean {
        return activity == null
    }

    //控制不能快速点击焦点两下
    //重复点击时间戳
    private var time: Long = 0L

    //判断是否快速重复点击，true 快速，false 非快速
    private fun isQuicklyOnClick(currentTime: Long): Boolean {
        // A fragment without an activity treats every click as too quick, so onMyClick never runs
        // then.
        if (isFinish()) {
            return true;
        }
        //防重复点击间隔
        if (currentTime - time < 600L) {
            // Dropped taps leave time unchanged: after an accepted tap at 1000 ms, a tap at 1400
            // is dropped and one at 1700 passes.
            return true
        }
        //更新时间并只需点击事件
        time = currentTime
        return false
    }

    fun setOnClickListener(vararg views: View) {
        views.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        if (isQuicklyOnClick(System.currentTimeMillis())) {
            return
        }
        onMyClick(v!!)
    }

    /**
     * 点击事件不重复调用
     * @param v
     */
    open fun onMyClick(v: View) {
    }

    /**
     * 可在所在fragment重写该方法，接收EventBus消息
     */
    override fun eventData(data: EventBusData) {

    }

    open fun myUserVisible(isUserVisible: Boolean) {
        //fragment处于ViewPage中活动，执行的检查方法
    }
}
