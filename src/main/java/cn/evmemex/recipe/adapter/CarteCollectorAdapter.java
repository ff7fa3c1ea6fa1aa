/*
 * Binds the user's collected recipes into rows showing a name, an ingredient list and a rounded
 * thumbnail, with a check icon used in selection mode. Two flags drive binding: mSelectMode shows
 * the icon and sends icon taps to the pick listener, and mSelectAllMode marks each row checked as
 * it is bound. Outside selection mode, row taps and long presses go to the click and long-press
 * listeners. Each flag setter calls notifyDataSetChanged so visible rows rebind, and
 * clearSelectMode also unchecks every item in the list.
 */
package cn.evmemex.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.bean.CarteCookData;
import cn.vellavex.util.SizeTransUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

/**
 * Description: 我的收藏适配器
 */
public class CarteCollectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CarteCollectorAdapter";

    private ArrayList<CarteCookData> mImages;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemPickListener mItemPickListener;
    private OnLongListener mLongListener;
    private boolean mSelectMode = false;
    private boolean mSelectAllMode = false;


    public CarteCollectorAdapter(Context context) {
        mContext = context;
        mImages = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }



    public void setSelectMode(boolean mSelectMode) {
        this.mSelectMode = mSelectMode;
        notifyDataSetChanged();
    }

    /**
     * Sets both flags to the given value, so passing false also leaves selection mode entirely,
     * not only all-select.
     */
    public void setSelectAllMode(boolean mSelectMode) {
        /*
         * 设置当前界面是选择编辑模式，并且当前界面是全选模式
         * */
        this.mSelectMode = mSelectMode;
        this.mSelectAllMode = mSelectMode;
        notifyDataSetChanged();
    }

    public void clearSelectMode() {
        this.mSelectMode = false;
        this.mSelectAllMode = false;
        // Unchecks every item in mImages before rebinding, so no old check carries into the next
        // selection.
        setCheckedStatus(false);
        notifyDataSetChanged();
    }

    /**
     * 设置列表中所有项的选中状态
     */
    public void setCheckedStatus(boolean status) {
        for (CarteCookData image : mImages) {
            image.setChecked(status);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(R.layout.adapter_carte_collector_item, viewGroup, false);
        ImageView ivSelect = itemView.findViewById(R.id.iv_select);
        // Each row starts with the unselected icon until onBindViewHolder decides otherwise.
        ivSelect.setImageResource(R.mipmap.icon_list_weixuan);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        itemView.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ImageViewHolder holder = (ImageViewHolder) viewHolder;
        final CarteCookData data = getImage(i);
        holder.mTvName.setText(data.getCpName());
        // Ingredient names are joined with a trailing "、", so names A and B give "A、B、". A null or
        // empty list clears the text, so a recycled row keeps no old names.
        if(data.getYl()!=null&&data.getYl().size()>0){
            String yl ="";
            for (int p = 0;p<data.getYl().size();p++){
                yl = yl+data.getYl().get(p).getYlName()+"、";
            }
            holder.mTvLy.setText(yl);
        } else {
            holder.mTvLy.setText("");
        }
        // 10dp is converted to pixels. CenterCrop runs before RoundedCorners, so the corners are
        // cut on the cropped image, and ic_logo_gy shows if loading fails.
        int radius = SizeTransUtil.dip2px(mContext,10);
        Glide.with(mContext)
                .load(data.getSmallImg())
                .error(R.mipmap.ic_logo_gy)
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(holder.mIvPic);

        if (mSelectMode) {
            // 选择状态
            holder.setVisible(true);
            if (mSelectAllMode) {
                // The checked flag is written to the data here, as each row binds, so only rows
                // that have been bound are marked; this branch attaches no pick listener.
                data.setChecked(true);
                holder.setItemSelect(data.isChecked());
            } else {
                holder.setItemSelect(data.isChecked());
                // The position i is captured at bind time and passed to the pick listener, which
                // decides what the tap changes; the adapter does not toggle isChecked itself.
                holder.ivSelectIcon.setOnClickListener(v -> {
                    if (mItemPickListener != null) {
                        mItemPickListener.OnItemPicked(holder, i);
                    }
                });
            }
        } else {
            holder.setVisible(false);
            holder.setImage(R.mipmap.icon_list_weixuan);
            // Clicks and long presses are wired only outside selection mode. The long press
            // returns true to consume the event even when no listener is set.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(holder, i);
                }
            });

            holder.itemView.setOnLongClickListener(v -> {
                if (mLongListener != null) {
                    mLongListener.onItemClick(v, i);
                }
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mImages == null || mImages.size() == 0) {
            return 0;
        } else {
            return mImages.size();
        }
    }

    public ArrayList<CarteCookData> getData() {
        if (mImages == null) {
            return null;
        }
        return mImages;
    }

    public void refresh(ArrayList<CarteCookData> data) {
        // Stores the caller's list object itself, then unchecks its items and clears both modes
        // before rebinding.
        this.mImages = data;
        clearSelectMode();
    }

    public void setData(ArrayList<CarteCookData> data) {
        // Appends to the current list without any notify call, so the new rows appear only after
        // the caller triggers a rebind.
        mImages.addAll(data);
    }

    private CarteCookData getImage(int position) {
        return mImages.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemPickListener(OnItemPickListener itemPickListener) {
        this.mItemPickListener = itemPickListener;
    }


    /**
     * Holds the four views of a row. setVisible hides the icon with GONE so it takes no space, and
     * setItemSelect swaps between the selected and unselected icons.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectIcon;
        ImageView mIvPic;
        TextView  mTvName;
        TextView  mTvLy;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvLy = itemView.findViewById(R.id.tv_yl);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            ivSelectIcon = itemView.findViewById(R.id.iv_select);
        }

        public void setImage(int resId) {
            ivSelectIcon.setImageResource(resId);
        }

        public void setVisible(boolean isVisible) {
            if (isVisible) {
                ivSelectIcon.setVisibility(View.VISIBLE);
            } else {
                ivSelectIcon.setVisibility(View.GONE);
            }
        }

        public void setItemSelect(boolean selected) {
            if (selected) {
                ivSelectIcon.setImageResource(R.mipmap.icon_list_yixuan);
            } else {
                ivSelectIcon.setImageResource(R.mipmap.icon_list_weixuan);
            }
        }
    }

    /**
     * 点击回调接口
     */
    public interface OnItemClickListener {
        void OnItemClick(ImageViewHolder holder, int position);
    }


    public interface OnItemPickListener {
        void OnItemPicked(ImageViewHolder holder, int position);

        void OnItemPickedAll();
    }


    public interface OnLongListener {
        void onItemClick(View v, int position);
    }

    public OnLongListener getLongListener() {
        return mLongListener;
    }

    public void setLongListener(OnLongListener longListener) {
        mLongListener = longListener;
    }


}
