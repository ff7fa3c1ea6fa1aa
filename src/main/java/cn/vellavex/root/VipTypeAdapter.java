/*
 * Binds VIP plan entries into list rows: title, original price and current price. The original
 * price is struck through, and the row background marks the selected plan.
 */
package cn.vellavex.root;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.vellavex.net.http.retrofit.resp.VipConfigResp;
import cn.vellavex.root.adapter.AbsRecycleAdapter;

import com.fanchu.recipe.R;

public class VipTypeAdapter extends AbsRecycleAdapter<VipConfigResp> {
    private Context mContext;

    public VipTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void convert(VH vh, VipConfigResp item, int position) {
        vh.setText(R.id.tv_type_name, item.getTitle());
        // Concatenating with an empty string turns whatever getOrigin returns into text before
        // setText.
        vh.setText(R.id.tv_price_original, item.getOrigin() + "");
        vh.setText(R.id.tv_price_current, item.getPrice() + "");
        vh.setTextStyle(R.id.tv_price_original);
        TextView original = vh.getView(R.id.tv_price_original);
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //添加删除线
        // Both branches set a background on every bind because rows are recycled. A row that once
        // showed a checked plan would otherwise keep its highlight.
        vh.itemView.setBackgroundResource(item.isChecked() ? R.drawable.bg_vip_checked : R.drawable.bg_vip_normal);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.common_adapter_vip_config;
    }
}
