/*
 * Binds a list of recipes (CarteCookResp) to rows showing the recipe name, its ingredient names
 * and a rounded thumbnail loaded by Glide, in the layout passed to the constructor. LoadMoreModule
 * adds BaseQuickAdapter's paging support.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evmemex.recipe.R;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.util.SizeTransUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CateListAdapter extends BaseQuickAdapter<CarteCookResp, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public CateListAdapter( Context c,int layoutResId, List<CarteCookResp> data) {
        super(layoutResId, data);
        this.context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarteCookResp item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_yl = helper.getView(R.id.tv_yl);
        tv_name.setText(item.getCpName());
        // Each name is followed by "、", so ["A","B"] shows "A、B、"; an empty or null list clears
        // the text.
        if(item.getYl()!=null&&item.getYl().size()>0){
            String yl = "";
            for(int i =0;i<item.getYl().size();i++){
                yl = yl+item.getYl().get(i).getYlName()+"、";
            }
            tv_yl.setText(yl);
        } else {
            tv_yl.setText("");
        }

        // 10dp is converted to pixels, so the corners look the same across screen densities.
        // CenterCrop runs first and RoundedCorners then cuts the corners of the cropped bitmap,
        // with ic_logo_gy shown if loading fails.
        int radius = SizeTransUtil.dip2px(context,10);
        Glide.with(context)
                .load(item.getSmallImg())
                .error(R.mipmap.ic_logo_gy)
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(iv_pic);

    }

}
