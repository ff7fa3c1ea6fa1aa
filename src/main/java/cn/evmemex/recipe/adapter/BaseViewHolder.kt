package cn.evmemex.recipe.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Only the root view is kept; the binding object itself is not stored.
 */
class BaseViewHolder<V : ViewBinding>(itemView: V) :
    RecyclerView.ViewHolder(itemView.root)
