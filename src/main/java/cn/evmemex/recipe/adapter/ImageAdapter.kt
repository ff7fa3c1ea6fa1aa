/*
 * Shows each recipe as a rounded, centre-cropped picture with its name, and passes row taps to the
 * listener given at construction, along with the row's position and item.
 */
package cn.evmemex.recipe.adapter

import cn.evmemex.recipe.R
import cn.evmemex.recipe.databinding.AdapterIconHotItemBinding
import cn.evmemex.recipe.util.GlideRoundTransform
import cn.vellavex.net.http.retrofit.promote.CarteCookResp
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageAdapter(
    dataList: List<CarteCookResp>,
    itemDataOnClick: ItemDataOnClickKT<CarteCookResp>
) : BaseAdapter<CarteCookResp, AdapterIconHotItemBinding>(dataList, itemDataOnClick) {

    override fun setDataView(binding: AdapterIconHotItemBinding, data: CarteCookResp, position: Int) {
        // A failed load shows the logo image instead; the decoded resource is cached on disk and
        // the request runs at top priority.
        val options = RequestOptions()
            .centerCrop()
            .error(R.mipmap.ic_logo_gy)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(GlideRoundTransform(10, 0))
        Glide.with(binding.ivPic.context).load(data.largeImg).apply(options)
            .into(binding.ivPic)
        binding.tvName.text = data.cpName
        // Each bind sets a new listener, replacing the previous one.
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}
