/*
 * Callback for a row tap, with the tapped view, position and item.
 */
package cn.evmemex.recipe.adapter

import android.view.View

interface ItemDataOnClickKT<D> {
    fun itemChoose(v: View, position: Int, data: D)
}
