/*
 * Generic RecyclerView adapter whose subclasses supply a layout per view type and fill each row in
 * convert. It holds its own item list and calls notifyDataSetChanged after each change. A row
 * click reads the row's current position; in single choice mode it checks that item first, then
 * reports to the listener. VH caches child views by id for reuse across binds.
 */
package cn.vellavex.root.adapter;

import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic list adapter like BaseRecycleAdapter, whose clicks report the position and the row view.
 * In single choice mode (1) a click checks that item and unchecks the others; items must then be
 * Checkable.
 */
public abstract class AbsRecycleAdapter<T> extends RecyclerView.Adapter<AbsRecycleAdapter.VH> {
    public static final int CHOICE_MODE_SINGLE = 1;

    private List<T> mData = new ArrayList<>();
    /**
     * Defaults to 0, so single choice stays off until setChoiceMode(CHOICE_MODE_SINGLE) is called.
     */
    private int mChoiceMode;
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setChoiceMode(int choiceMode) {
        this.mChoiceMode = choiceMode;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position), position);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not when the row was bound, because
            // rows may have moved since; NO_POSITION means the row has left the adapter, so the
            // click is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Checking runs before the listener, so the listener already sees the new checked
            // state.
            if (mChoiceMode == CHOICE_MODE_SINGLE) {
                setItemChecked(pos, true);
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(pos, view);
            }
        });
    }

    /**
     * Checks or unchecks the item at position; in single choice mode checking it unchecks all
     * others.
     */
    public void setItemChecked(int position, boolean checked) {
        // Others are cleared only when checking; setItemChecked(pos, false) leaves them alone.
        // Example: A checked, B not; setItemChecked(1, true) unchecks A, then checks B. Items that
        // are not Checkable are skipped without error.
        if (mChoiceMode == CHOICE_MODE_SINGLE && checked) {
            for (T item : mData) {
                if (item instanceof Checkable) {
                    ((Checkable) item).setChecked(false);
                }
            }
        }
        // An out-of-range position gives null, which fails instanceof, so in single mode the
        // others are still cleared.
        T item = getItem(position);
        if (item instanceof Checkable) {
            ((Checkable) item).setChecked(checked);
        }
        // The whole list is refreshed because any row's checked state may have changed.
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with a copy of data; null leaves the adapter empty.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Null when position is outside the list.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void convert(VH holder, T t, int position);

    public abstract int getLayoutId(int viewType);

    public static class VH extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews = new SparseArray<>();

        public VH(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                // Runs once per id while the view is found; later calls use the cached view.
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: asking for the wrong view type throws ClassCastException where the
            // caller assigns the result.
            return (V) view;
        }

        public void setText(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        /**
         * Strikes the text through.
         */
        public void setTextStyle(int id) {
            TextView view = getView(id);
            // OR keeps the existing paint flags, and calling it again changes nothing.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
