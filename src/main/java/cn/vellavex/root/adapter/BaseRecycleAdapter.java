/*
 * Generic RecyclerView adapter base that holds its own item list, inflates the layout getLayoutId
 * returns for each view type, and hands each item with its position to the subclass's convert. The
 * nested VH holder caches child views by id and offers setters for text, images, backgrounds,
 * visibility and check state, so convert binds by view id alone. Row clicks go to an optional
 * OnItemClickListener with the item at the holder's current position. setData and addData(List)
 * notify the RecyclerView; addData(T), remove and clear do not, so callers must notify after them.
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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.VH> {
    /**
     * Null until the first setData or addData; readers check for null, and getItemCount then
     * reports 0, so binding is never requested on a null list.
     */
    private List<T> mData;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private OnItemClickListener mItemClickListener;

    @NonNull
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position), position);
        // The position is read at click time, so the delivered item stays right after inserts or
        // removals that moved this holder without rebinding it; NO_POSITION means the holder is
        // being removed or is not laid out, and the click is dropped.
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(mData.get(pos));
            }
        });
    }

    public void setData(List<T> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // don't show up; a null or empty argument leaves an empty list.
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Once the list exists, data must be non-null because addAll is called on it directly; before
     * that, null goes through setData and yields an empty list.
     */
    public void addData(List<T> data) {
        if (mData == null) {
            setData(data);
        } else {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Duplicates are found by equals and skipped.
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
         * Per-holder cache from view id to child view, filled lazily by getView so findViewById
         * runs once per id.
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
         * The cast is unchecked: the caller's target type must match the view in the layout or the
         * assignment throws ClassCastException. A stored null reads back as absent, so an id not
         * in the layout is searched again on every call.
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
            // The size is in scaled pixels, e.g. 14 gives 14sp and follows the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        public void setTextStyle(int id) {
            TextView view = getView(id);
            // ORs in strike-through and keeps the other paint flags; nothing here clears it, so a
            // recycled view keeps it unless convert resets the flags.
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

        public void setImageUrl(int id, String url) {
            ImageView imageView = getView(id);
            // Glide bound to the ImageView follows its lifecycle, and a new into() on the same
            // view replaces the earlier request, so a recycled row does not get a stale image.
            Glide.with(imageView).load(url).into(imageView);
        }

        public void setChecked(int id, boolean check) {
            CheckBox checkBox = getView(id);
            checkBox.setChecked(check);
        }

        public void setOnItemClickedListener(View.OnClickListener listener) {
            // If called from convert, this listener is replaced at once, because onBindViewHolder
            // sets its own click listener after convert returns.
            itemView.setOnClickListener(listener);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }
}
