/*
 * Shows recipe categories (CateResp) as tiles that hold only an icon. No text is bound, and
 * getIcon is loaded with the same Glide options as the hot-recipe tiles.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.util.GlideRoundTransform;
import cn.vellavex.net.http.retrofit.promote.CateResp;
import cn.vellavex.root.adapter.AbsRecycleAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class IconAllCarteAdapter extends AbsRecycleAdapter<CateResp> {

    private Context context;

    public IconAllCarteAdapter(Context c){
        this.context = c;
    }

    @Override
    public void convert(VH vh, CateResp itemData, int position) {
        RequestOptions options;
        options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_logo_gy)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.transform( new GlideRoundTransform(10,0));
        Glide.with(context).load(itemData.getIcon()).apply(options).into((ImageView) vh.getView(R.id.iv_pic));
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_icon_carte_all_item;

    }
}
