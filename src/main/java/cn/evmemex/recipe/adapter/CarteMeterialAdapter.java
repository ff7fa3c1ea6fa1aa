/*
 * Binds each ingredient (CarteCookResp.Yl) of a recipe to a row showing its name in tv_name and
 * the getYlUnit text in tv_unit, using the layout id passed to the constructor. Implementing
 * LoadMoreModule lets BaseQuickAdapter attach its load-more support.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.evmemex.recipe.R;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CarteMeterialAdapter extends BaseQuickAdapter<CarteCookResp.Yl, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public CarteMeterialAdapter( Context c,int layoutResId, List<CarteCookResp.Yl> data) {
        super(layoutResId, data);
        this.context = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarteCookResp.Yl item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        tv_name.setText(item.getYlName());
        tv_unit.setText(item.getYlUnit());
    }
}
