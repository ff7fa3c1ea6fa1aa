package cn.vellavex.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide 加载工具
 */
object GlideLoadingTool {

    /**
     * Loads a resource as a Bitmap and hands it to call once it is ready.
     */
    fun getUriBitmap(context: Context, resId: Int, call: DataCall<Bitmap>) {
        Glide.with(context).asBitmap().load(resId).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                call.dataCall(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
