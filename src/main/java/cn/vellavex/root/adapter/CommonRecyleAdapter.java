/*
 * Generic RecyclerView adapter base that holds its own item list, inflates the layout getLayoutId
 * returns for each view type and lets the subclass bind each item in convert through the VH
 * holder. VH caches child views by id and sets text, images, backgrounds, visibility and check
 * state. A row click reaches an optional OnItemClickListener with that row's item and the clicked
 * view. None of the list-changing methods calls a notify method, so callers must notify the
 * adapter after setData, addData, remove or clear.
 */
package cn.vellavex.root.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyleAdapter<T> extends RecyclerView.Adapter<CommonRecyleAdapter.VH> {
    /**
     * Null until the first setData or addData; getItemCount reports 0 then, so onBindViewHolder is
     * never asked to read it.
     */
    private List<T> mData;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private OnItemClickListener mItemClickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The item is captured at bind time, so a click delivers the item this row was last bound
        // to, even if the list changed afterwards without a rebind.
        final T data = mData.get(position);
        convert(holder, mData.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data, view);
                }
            }
        });
    }

    public void setData(List<T> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Elements are copied, so the caller's list can change later without affecting the
        // adapter; a null or empty argument leaves an empty list.
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
    }

    /**
     * Once the list exists, data must be non-null because addAll runs on it directly; before that,
     * null goes through setData and yields an empty list.
     */
    public void addData(List<T> data) {
        if (mData == null) {
            setData(data);
        } else {
            mData.addAll(data);
        }
    }

    public void addData(T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Duplicates are found by equals and skipped, so re-adding a present item does nothing.
        if (!mData.contains(item)) {
            mData.add(item);
        }
    }

    public void remove(T t) {
        if (mData != null) {
            mData.remove(t);
        }
    }

    public void remove(int index) {
        if (mData != null) {
            mData.remove(index);
        }
    }

    public List<T> getData() {
        return mData;
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int index) {
        if (mData != null) {
            return mData.get(index);
        }
        return null;
    }

    public abstract void convert(VH holder, T t, int pos);

    public abstract int getLayoutId(int viewType);

    public static class VH extends RecyclerView.ViewHolder {
        private View mConvertView;
        /**
         * Per-holder cache from view id to child view, filled by getView so findViewById runs once
         * per id.
         */
        private SparseArray<View> mViews;

        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        /**
         * The cast is unchecked: the target type must match the view in the layout or the
         * assignment throws ClassCastException. A cached null reads back as absent, so an id not
         * in the layout is searched again on each call.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        public void setText(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
        }

        public void setTextSize(int id, int size) {
            TextView view = getView(id);
            // Interpreted in scaled pixels, e.g. 16 becomes 16sp.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        public void setTextStyle(int id) {
            TextView view = getView(id);
            // ORs in strike-through and keeps other paint flags; nothing here clears it, so
            // recycled rows keep it until convert resets it.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void setTextSelected(int id, boolean select) {
            TextView view = getView(id);
            view.setSelected(select);
        }

        public void setBackgroundResource(int id, int recId) {
            getView(id).setBackgroundResource(recId);
        }

        public void setBackgroundColor(int id, int color) {
            getView(id).setBackgroundColor(color);
        }

        public void setDevider(int id, int color) {
            getView(id).setBackgroundColor(color);
        }

        public void setViewShow(int id, boolean show) {
            // GONE, not INVISIBLE, so a hidden view takes no layout space.
            getView(id).setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public void setImageResid(int id, int recId) {
            ImageView imageView = getView(id);
            imageView.setImageResource(recId);
        }

        public void setImageDrawable(int id, Drawable drawable) {
            ImageView imageView = getView(id);
            imageView.setImageDrawable(drawable);
        }

        public void setChecked(int id, boolean check) {
            CheckBox checkBox = getView(id);
            checkBox.setChecked(check);
        }

        public void setOnItemClickedListener(View.OnClickListener listener) {
            // Called from convert, this gets replaced right away, since onBindViewHolder sets its
            // own click listener after convert returns.
            itemView.setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t, View view);
    }
}
