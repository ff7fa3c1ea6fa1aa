/*
 * Shows the recipes the user has collected, read from the local LitePal database newest first, and
 * lets them enter a manage mode to pick single items or all items and delete them. Loading runs
 * getCollectorFromDb, which queries rows into dbData, copies each into a CarteCookData list for
 * the adapter and switches between list and empty views. Two flags, mSelectMode and
 * mSelectAllMode, plus the picked list form the shared selection state; the header buttons change
 * it, changePickModeToAdapter pushes it to the adapter, and deletion removes the picked rows and
 * then reloads everything.
 */
package cn.evmemex.recipe.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.Config;
import cn.evmemex.recipe.R;
import cn.evmemex.recipe.adapter.CarteCollectorAdapter;
import cn.evmemex.recipe.bean.CarteCookData;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.root.ac.CommonActivity;
import cn.vellavex.util.SizeTransUtil;
import cn.vellavex.widget.decoration.VerticalDecoration;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CarteCollectorActivity extends CommonActivity {
    private static final String TAG = "CarteCollectorActivity";
    private TextView common_tv_left;
    private TextView common_tv_header;
    private TextView common_tv_right;
    private RecyclerView rcv_data;
    private CarteCollectorAdapter adapter;
    private ImageView common_iv_left;

    private LinearLayout empty_root;
    private TextView empty_tv_name;

    private FrameLayout fl_bottom;

    private TextView tv_go_del;

    /**
     * mSelectMode is true while items can be picked; the select-all path sets both flags, so
     * mSelectAllMode being true implies mSelectMode is true.
     */
    public boolean mSelectMode = false;
    public boolean mSelectAllMode = false;

    /**
     * Holds the queried rows in the same order as the adapter items, so a click position indexes
     * it directly.
     */
    public List<CarteCookResp> dbData;

    /**
     * Items picked for deletion; it holds the adapter's own CarteCookData objects taken from
     * adapter.getData().
     */
    public List<CarteCookData> mPickedCarteCookDatas;
    private ArrayList<CarteCookData> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carte_collector;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        Log.d(TAG, "initView()");

        common_tv_left = findViewById(R.id.common_tv_left);
        common_tv_header = findViewById(R.id.common_tv_header);
        common_tv_right = findViewById(R.id.common_tv_right);
        common_iv_left = findViewById(R.id.common_iv_left);

        empty_root = findViewById(R.id.empty_root);
        empty_tv_name = findViewById(R.id.empty_tv_name);

        fl_bottom = findViewById(R.id.fl_bottom);
        tv_go_del = findViewById(R.id.tv_go_del);

        rcv_data = findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_data.addItemDecoration(new VerticalDecoration(SizeTransUtil.dip2px(mContext, 9f)));


        adapter = new CarteCollectorAdapter(mContext);
        rcv_data.setAdapter(adapter);

        common_iv_left.setVisibility(View.VISIBLE);
        common_tv_left.setVisibility(View.GONE);
        common_tv_right.setVisibility(View.GONE);
        empty_root.setVisibility(View.GONE);

        fl_bottom.setVisibility(View.GONE);

        empty_tv_name.setText("暂无收藏的菜谱");
    }

    @Override
    protected void initData() {
        // Placeholder only: getCollectorFromDb clears it and then replaces it with the query
        // result.
        dbData = new ArrayList<>();
        mPickedCarteCookDatas = new ArrayList<>();
        mDatas = new ArrayList<>();
        //从数据库中获取收藏的菜谱
        getCollectorFromDb();
    }

    @Override
    protected void initListener() {
        common_iv_left.setOnClickListener(v -> finish());

        adapter.setItemPickListener(new CarteCollectorAdapter.OnItemPickListener() {
            @Override
            public void OnItemPicked(CarteCollectorAdapter.ImageViewHolder holder, int pos) {
                // Picks are ignored outside manage mode.
                if (mSelectMode)
                    selectItem(pos, holder);

            }

            @Override
            public void OnItemPickedAll() {
                selectAllItems();
            }
        });

        adapter.setOnItemClickListener(new CarteCollectorAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(CarteCollectorAdapter.ImageViewHolder holder, int pos) {
                // Outside manage mode a tap opens the recipe; dbData and the adapter list share
                // order because mDatas is built from dbData element by element.
                if (!mSelectMode) {
                    CarteCookResp cookResp = dbData.get(pos);
                    CarteCookingActivity.start(mContext, cookResp, CarteCookingActivity.KEY_FROM_COLLECTOR);
                }
            }
        });



        common_tv_right.setOnClickListener(v -> {
            // The button doubles as manage and select-all: while it reads "管理" a tap enters
            // single-pick mode and relabels it, the next tap turns on select-all, and after that
            // further taps do nothing until the mode is cleared.
            if (common_tv_right.getText().toString().trim().equals("管理")) {
                common_tv_right.setText("全选");
                fl_bottom.setVisibility(View.VISIBLE);
                common_tv_right.setVisibility(View.VISIBLE);
                common_tv_left.setVisibility(View.VISIBLE);
                common_iv_left.setVisibility(View.GONE);
                mSelectMode = true;
                changePickModeToAdapter();
            } else {
                if (!mSelectAllMode) {
                    mSelectMode = true;
                    mSelectAllMode = true;
                    fl_bottom.setVisibility(View.VISIBLE);
                    common_tv_right.setVisibility(View.VISIBLE);
                    common_tv_left.setVisibility(View.VISIBLE);
                    common_iv_left.setVisibility(View.GONE);
                    changePickModeToAdapter();
                }
            }

        });

        common_tv_left.setOnClickListener(v -> {
            cancleAndClearPickMode();
        });

        tv_go_del.setOnClickListener(v -> {
            deletePickedDatas();
        });
    }

    private void getCollectorFromDb() {

        // Each reload resets both flags and empties the picked list, so stale picks never survive
        // a reload.
        mSelectMode = false;
        mSelectAllMode = false;

        dbData.clear();
        mDatas.clear();
        mPickedCarteCookDatas.clear();
        //从数据库中获取收藏记录
        List<CarteCookResp> list = LitePal
                .where("db_love = ?", Config.DB_CARTE_COLLECTED).order("loveTime desc")
                .find(CarteCookResp.class);

        //数据判断
        dbData = list;
        // A null or empty result shows the empty view; otherwise the rows are converted and pushed
        // to the adapter.
        if (null != list && list.size() > 0) {
            hideEmptyView();
            loadCollectorDatas();
        } else {
            showEmptyView();
        }
    }


    /**
     * 加载收藏到 adapter
     */
    private void loadCollectorDatas() {
        transCollectorData(dbData);
        adapter.refresh(mDatas);

    }

    /**
     * Clears mDatas first so repeated loads replace rather than append; each row keeps its
     * ingredient list as a JSON string, parsed back into Yl objects with fastjson here.
     */
    private void transCollectorData(List<CarteCookResp> cookResps) {
        if (null == mDatas) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();

        for (CarteCookResp cookResp : cookResps) {
            CarteCookData carteCookData = new CarteCookData();
            carteCookData.setCp_id(cookResp.getCp_id());
            carteCookData.setCpName(cookResp.getCpName());
            carteCookData.setDb_love(cookResp.getDb_love());
            carteCookData.setLoveTime(cookResp.getLoveTime());
            carteCookData.setDes(cookResp.getDes());
            carteCookData.setLargeImg(cookResp.getLargeImg());
            carteCookData.setSmallImg(cookResp.getSmallImg());
            carteCookData.setYl(JSONObject.parseArray(cookResp.getYlStrs(), CarteCookResp.Yl.class));

            mDatas.add(carteCookData);
        }

    }

    private void hideEmptyView() {
        Log.d(TAG, "hideEmptyView()");
        rcv_data.setVisibility(View.VISIBLE);
        common_tv_right.setVisibility(View.VISIBLE);
        empty_root.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        Log.d(TAG, "showEmptyView()");
        empty_root.setVisibility(View.VISIBLE);
        rcv_data.setVisibility(View.GONE);
        common_iv_left.setVisibility(View.VISIBLE);
        common_tv_right.setVisibility(View.GONE);
        common_tv_left.setVisibility(View.GONE);
    }


    /**
     * 全选模式下的 pickedMode
     * 当前选中的收藏
     */
    private void selectAllItems() {
        // Select-all replaces any single picks with a copy of the adapter's whole list.
        ArrayList<CarteCookData> datas = adapter.getData();
        Log.e(TAG, "selectAllItems() , size :" + datas.size());
        // A copy of the list is kept, so clearing the picked list later cannot empty the adapter's
        // own list.
        mPickedCarteCookDatas = new ArrayList<>(datas);
    }

    /**
     * selectMode
     *
     * @param position             item
     * @param imageViewHolder
     */
    private void selectItem(int position, CarteCollectorAdapter.ImageViewHolder imageViewHolder) {
        ArrayList<CarteCookData> datas = adapter.getData();

        Log.e(TAG, "size :" + datas.size() + ", pos :" + position);

        // position comes from the adapter, so it must lie within its current data; a null entry is
        // skipped.
        CarteCookData data = datas.get(position);
        if (data == null) {
            return;
        }

        imageViewHolder.setVisible(true);
        // Toggles the item's checked flag and keeps the picked list in step: tapping an unpicked
        // item adds it and marks the holder selected, and tapping it again removes it and unmarks
        // it.
        boolean isChecked = !data.isChecked();

        Log.d(TAG, "isChecked: " + isChecked);
        data.setChecked(isChecked);

        if (data.isChecked()) {
            mPickedCarteCookDatas.add(data);
            imageViewHolder.setItemSelect(true);
        } else {
            mPickedCarteCookDatas.remove(data);
            imageViewHolder.setItemSelect(false);
        }

    }


    /**
     * 删除选择的收藏
     */
    private void deletePickedDatas() {

        // With nothing picked, returns without touching the database or leaving select mode.
        if (mPickedCarteCookDatas.size() == 0) {
            return;
        }

        mSelectMode = false;
        mSelectAllMode = false;

        for (CarteCookData data : mPickedCarteCookDatas) {
            Log.d(TAG, "deletePickedDatas() , data :" + data.toString());
            // Each picked entry is matched by both cp_id and loveTime, with loveTime turned into a
            // string for the where() argument; a row already gone yields null and is skipped.
            CarteCookResp cookResp = LitePal.where("cp_id = ? AND  loveTime = ? ", data.getCp_id(), "" + data.getLoveTime()).findFirst(CarteCookResp.class);
            if (cookResp != null) {
                Log.d(TAG, "deletePickedWorks(), result = " + cookResp.delete() + " ; name = " + data.getCpName());
            }

        }
        Log.d(TAG, "deletePickedWorks(), delete works finish()!");

        // Selection state and buttons are reset first, then the list is reloaded from the database
        // so it and the empty view reflect the deletion.
        deleteAndClearPickMode();
        getCollectorFromDb();
    }


    private void cancleAndClearPickMode() {
        mSelectMode = false;
        mSelectAllMode = false;

        // Cancelling keeps the manage button only if the current list still has items; otherwise
        // the empty view shows.
        if (null != mDatas && mDatas.size() > 0) {
            common_tv_right.setVisibility(View.VISIBLE);
            empty_root.setVisibility(View.GONE);
        } else {
            common_tv_right.setVisibility(View.GONE);
            empty_root.setVisibility(View.VISIBLE);
        }

        //点击取消，或者删除完成后，要更新数据，调用该方法，此时需要清空选中item集合
        mPickedCarteCookDatas.clear();

        common_tv_left.setVisibility(View.GONE);
        common_iv_left.setVisibility(View.VISIBLE);

        common_tv_right.setText("管理");
        fl_bottom.setVisibility(View.GONE);
        adapter.setCheckedStatus(false);

        // Both flags are false at this point, so this only tells the adapter to clear its select
        // mode.
        changePickModeToAdapter();
    }


    private void deleteAndClearPickMode() {
        mSelectMode = false;
        mSelectAllMode = false;

        //点击取消，或者删除完成后，要更新数据，调用该方法，此时需要清空选中item集合
        mPickedCarteCookDatas.clear();
        adapter.setCheckedStatus(false);
        // Called just before getCollectorFromDb reloads, so list and empty-view visibility are
        // left to that reload.
        adapter.clearSelectMode();
        common_tv_right.setText("管理");
        common_tv_left.setVisibility(View.GONE);

        fl_bottom.setVisibility(View.GONE);
    }

    /**
     * 将管理按钮的选择模式传递至 adapter
     */
    private void changePickModeToAdapter() {
        // Neither flag set means leaving manage mode; select-all is checked first because
        // mSelectMode is also true then, and it refreshes the picked list from the adapter before
        // switching the adapter over.
        if (!mSelectAllMode && !mSelectMode) {
            adapter.clearSelectMode();
            return;
        }

        if (mSelectAllMode) {
            selectAllItems();
            adapter.setSelectAllMode(mSelectAllMode);
        } else {
            adapter.setSelectMode(mSelectMode);
        }
    }


}
