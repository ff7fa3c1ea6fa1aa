/*
 * Turns a list of items into RecyclerView rows whose ViewBinding class is found by reflection from
 * the subclass's type arguments. Subclasses fill each row in setDataView and report taps through
 * sendOnClick to the optional listener. Bound rows' bindings are collected so that an EventBus
 * message reaches eventDataFlushed together with every row and the data.
 */
package cn.evmemex.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.njweixiao.wenjian.eventbustool.EventBusData
import com.njweixiao.wenjian.eventbustool.EventBusInterface
import java.lang.reflect.ParameterizedType

abstract class BaseAdapter<D, V : ViewBinding>(
    private val dataList: List<D>,
    private val itemDataOnClick: ItemDataOnClickKT<D>?
) : RecyclerView.Adapter<BaseViewHolder<V>>(), EventBusInterface {

    private lateinit var binding: V
    private val bindingList = mutableListOf<V>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V> {
        val inflater = LayoutInflater.from(parent.context)
        // Index 1 is V, which works only when the concrete class extends BaseAdapter directly with
        // real types, as ImageAdapter does.
        val type = (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val method = (type as Class<V>).getMethod("inflate", LayoutInflater::class.java)
        // inflate is static on generated bindings, so the receiver is null; the field only ever
        // holds the latest binding.
        binding = method.invoke(null, inflater) as V
        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        holder.setIsRecyclable(false)
        // Each row's binding is listed once, however often the row is bound.
        if (holder.binding !in bindingList) bindingList.add(holder.binding)
        setDataView(holder.binding, dataList[position], position)
    }

    abstract fun setDataView(binding: V, data: D, position: Int)

    /**
     * Each position is its own view type, so a holder is never reused for another position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun eventData(data: EventBusData) {
        eventDataFlushed(data, bindingList, dataList)
    }

    // 子类可重写以处理需要刷新的事件
    open fun eventDataFlushed(data: EventBusData, bindingList: List<V>, dataList: List<D>) {
    }

    fun sendOnClick(view: View, position: Int, data: D) {
        itemDataOnClick?.itemChoose(view, position, data)
    }
}
