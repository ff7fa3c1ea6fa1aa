/*
 * Binds each cooking step of a recipe to a row: a "步骤 n" label, the step text and a picture loaded
 * by Glide and rounded through GlideRoundTransform, in the layout passed to the constructor.
 * LoadMoreModule adds BaseQuickAdapter's load-more support.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.util.GlideRoundTransform;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CarteStepAdapter extends BaseQuickAdapter<CarteCookResp.Step, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public CarteStepAdapter(Context c,int layoutResId, List<CarteCookResp.Step> data) {
        super(layoutResId, data);
        this.context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarteCookResp.Step item) {
        ImageView iv_imgUrl = helper.getView(R.id.iv_imgUrl);
        TextView tv_orderNum = helper.getView(R.id.tv_orderNum);
        TextView tv_content = helper.getView(R.id.tv_content);
        // getOrderNum is appended as given, so step 3 shows "步骤 3".
        tv_orderNum.setText("步骤 "+item.getOrderNum());
        tv_content.setText(item.getContent());
        RequestOptions options;
        // Images load at IMMEDIATE priority and fall back to ic_logo_gy on failure. The disk cache
        // keeps only the decoded, transformed result, not the source data.
        options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_logo_gy)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.transform( new GlideRoundTransform(10,0));
        Glide.with(context)
                .load(item.getImgUrl())
                .apply(options)
                .into(iv_imgUrl);
    }
}
