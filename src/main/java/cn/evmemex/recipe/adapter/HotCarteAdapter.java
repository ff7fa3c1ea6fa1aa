/*
 * Shows popular recipes as tiles holding the recipe name and a rounded small image, binding each
 * CarteCookResp through AbsRecycleAdapter's convert callback.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.util.GlideRoundTransform;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.root.adapter.AbsRecycleAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class HotCarteAdapter extends AbsRecycleAdapter<CarteCookResp> {

    private Context context;

    public HotCarteAdapter(Context context){
        this.context = context;
    }

    @Override
    public void convert(VH vh, CarteCookResp itemData, int position) {
        vh.setText(R.id.tv_name,itemData.getCpName());
        RequestOptions options;
        options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_logo_gy)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.transform( new GlideRoundTransform(10,0));
        // Images load at IMMEDIATE priority and cache the transformed result on disk, with
        // ic_logo_gy shown on failure.
        Glide.with(context).load(itemData.getSmallImg()).apply(options).into((ImageView) vh.getView(R.id.iv_pic));
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_icon_hot_item;
    }
}
