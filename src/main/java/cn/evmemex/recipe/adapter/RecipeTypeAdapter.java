/*
 * Binds each RecipeType in a RecyclerView to the adapter_recipe_types row. The name and tag go
 * into two text views, and Glide loads a picture chosen from the type's code into the image view.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.evmemex.recipe.R;
import cn.vellavex.root.adapter.AbsRecycleAdapter;

import com.bumptech.glide.Glide;
import com.ly.recipe.response.RecipeType;

public class RecipeTypeAdapter extends AbsRecycleAdapter<RecipeType> {

    private Context context;

    public RecipeTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_recipe_types;
    }

    @Override
    public void convert(VH holder, RecipeType t, int position) {
        holder.setText(R.id.tv_name,t.getName());
        holder.setText(R.id.tv_desc,t.getTag());
        // The picture depends only on the code, not on the row position, so a type shows the same
        // image wherever it appears.
        Glide.with(context).load(getResIdByPosCode(t.getCode())).into((ImageView) holder.getView(R.id.iv_pic));
    }

    private int getResIdByPos(int pos){
        // Example: pos 0 gives loc 1 and the name "img_jz1", and pos 11 gives loc 0 and "img_jz0".
        // getIdentifier returns 0 when no such mipmap exists in the named package, and that case
        // falls back to img_jz1.
        int loc = (pos+1)%12;
        int resId = this.context.getResources().getIdentifier("img_jz"+loc,"mipmap","com.fanchu.recipe");
        return resId!=0?resId : R.mipmap.img_jz1;
    }

    private int getResIdByPosCode(int code){
        // Codes 23 to 32 each pick their own image, and any other code, including 0, shows
        // img_jz1.
        switch (code){
            case 23:return R.mipmap.img_jz2;
            case 24:return R.mipmap.img_jz6;
            case 25:return R.mipmap.img_jz7;
            case 26:return R.mipmap.img_jz8;
            case 27:return R.mipmap.img_jz9;
            case 28:return R.mipmap.img_jz10;
            case 29:return R.mipmap.img_jz3;
            case 30:return R.mipmap.img_jz11;
            case 31:return R.mipmap.img_jz4;
            case 32:return R.mipmap.img_jz5;
            default:return R.mipmap.img_jz1;
        }
    }
}
