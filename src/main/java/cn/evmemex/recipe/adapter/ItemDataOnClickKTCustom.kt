/*
 * Adapts a lambda to ItemDataOnClickKT, so a tap handler can be passed inline as a function.
 */
package cn.evmemex.recipe.adapter

import android.view.View

class ItemDataOnClickKTCustom<D>(
    private val itemChooseCall: (v: View, position: Int, data: D) -> Unit
) : ItemDataOnClickKT<D> {
    override fun itemChoose(v: View, position: Int, data: D) {
        itemChooseCall.invoke(v, position, data)
    }

}
