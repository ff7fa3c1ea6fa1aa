/*
 * Shows the recipes the user has collected, read from the local LitePal database with the newest
 * first. Each database row (CarteCookResp) is copied into a CarteCookData for the adapter, and
 * both lists keep the same order, so a position means the same recipe in either. The right header
 * button runs a small state machine: the first press enters select mode and the next selects all.
 * The left button cancels, and the bottom button deletes the picked rows and reloads. mSelectMode,
 * mSelectAllMode and mPickedCarteCookDatas are the shared pick state. initData must create the
 * lists before the first load.
 */
package cn.vellavex.home;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.Config;
import cn.evmemex.recipe.activity.CarteCookingActivity;
import cn.evmemex.recipe.adapter.CarteCollectorAdapter;
import cn.evmemex.recipe.bean.CarteCookData;
import cn.vellavex.common.CommonDialog;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.root.fragment.Vp2Fragment;
import cn.vellavex.util.SizeTransUtil;
import cn.vellavex.widget.decoration.VerticalDecoration;

import com.alibaba.fastjson.JSONObject;
import com.fanchu.recipe.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CollectorFragment extends Vp2Fragment {
    public static CollectorFragment newInstance() {
        return new CollectorFragment();
    }

    private static final String TAG = "ThirdFragment";

    private TextView common_tv_left, common_tv_header, common_tv_right;
    private LinearLayout empty_root;
    private TextView empty_tv_name;
    private FrameLayout fl_bottom;
    private TextView tv_go_del;
    private RecyclerView rcv_data;

    private CarteCollectorAdapter adapter;
    private ArrayList<CarteCookData> mDatas;
    /**
     * While true, taps pick items instead of opening them.
     */
    public boolean mSelectMode = false;
    public boolean mSelectAllMode = false;
    /**
     * Database rows, index-aligned with mDatas.
     */
    public List<CarteCookResp> dbData;
    public List<CarteCookData> mPickedCarteCookDatas;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_third_page;
    }

    @Override
    protected void initView(View view) {
        Log.d(TAG, "initView()");
        common_tv_left = view.findViewById(R.id.common_tv_left);
        common_tv_header = view.findViewById(R.id.common_tv_header);
        common_tv_right = view.findViewById(R.id.common_tv_right);
        empty_root = view.findViewById(R.id.empty_root);
        empty_tv_name = view.findViewById(R.id.empty_tv_name);
        fl_bottom = view.findViewById(R.id.fl_bottom);
        tv_go_del = view.findViewById(R.id.tv_go_del);
        rcv_data = view.findViewById(R.id.rcv_data);
        rcv_data.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_data.addItemDecoration(new VerticalDecoration(SizeTransUtil.dip2px(mContext, 9)));
        adapter = new CarteCollectorAdapter(mContext);
        rcv_data.setAdapter(adapter);
        common_tv_left.setVisibility(View.GONE);
        common_tv_right.setVisibility(View.GONE);
        empty_root.setVisibility(View.GONE);
        fl_bottom.setVisibility(View.GONE);
        empty_tv_name.setText("暂无收藏的菜谱");
    }

    @Override
    protected boolean shouldRefreshData() {
        return true;
    }

    @Override
    protected void onFragmentLoad() {
        Log.e(TAG, "onFragmentLoad()....更新数据加载");
        getCollectorFromDb();
    }

    private void getCollectorFromDb() {

        // Resets the pick state on every load. The clear() calls need the lists that initData
        // creates, or they throw a NullPointerException.
        mSelectMode = false;
        mSelectAllMode = false;
        dbData.clear();
        mDatas.clear();
        mPickedCarteCookDatas.clear();
        // Keeps rows whose db_love equals Config.DB_CARTE_COLLECTED, sorted by loveTime
        // descending, and replaces the list that was just cleared.
        dbData = LitePal.where("db_love = ?", Config.DB_CARTE_COLLECTED)
                .order("loveTime desc")
                .find(CarteCookResp.class);
        // An empty result only swaps in the empty view; the adapter is not refreshed.
        if (dbData != null && dbData.size() > 0) {
            hideEmptyView();
            loadCollectorDatas();
        } else {
            showEmptyView();
        }
    }

    private void loadCollectorDatas() {
        transCollectorData(dbData);
        adapter.refresh(mDatas);
    }

    /**
     * Copies each row field by field, in query order. The ylStrs JSON array text is parsed by
     * fastjson into a list of Yl items.
     */
    private void transCollectorData(List<CarteCookResp> dbData) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        for (CarteCookResp data : dbData) {
            CarteCookData one = new CarteCookData();
            one.setCp_id(data.getCp_id());
            one.setCpName(data.getCpName());
            one.setDb_love(data.getDb_love());
            one.setLoveTime(data.getLoveTime());
            one.setDes(data.getDes());
            one.setLargeImg(data.getLargeImg());
            one.setSmallImg(data.getSmallImg());
            one.setYl(JSONObject.parseArray(data.getYlStrs(), CarteCookResp.Yl.class));
            mDatas.add(one);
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
        common_tv_right.setVisibility(View.GONE);
        common_tv_left.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Log.d(TAG, "initData()");
        // These lists must exist before onFragmentLoad, because getCollectorFromDb clears them
        // first.
        dbData = new ArrayList<>();
        mPickedCarteCookDatas = new ArrayList<>();
        mDatas = new ArrayList<>();
    }

    @Override
    protected void initListener(View view) {
        adapter.setItemPickListener(new CarteCollectorAdapter.OnItemPickListener() {
            @Override
            public void OnItemPicked(CarteCollectorAdapter.ImageViewHolder holder, int position) {
                // Outside select mode, picks are ignored.
                if (mSelectMode) {
                    selectItem(position, holder);
                }
            }

            @Override
            public void OnItemPickedAll() {
                selectAllItems();
            }
        });
        adapter.setOnItemClickListener(new CarteCollectorAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(CarteCollectorAdapter.ImageViewHolder holder, int position) {
                if (!mSelectMode) {
                    // Reads dbData at the adapter position. This works because transCollectorData
                    // keeps mDatas in the same order as dbData.
                    CarteCookResp data = dbData.get(position);
                    CarteCookingActivity.start(mContext, data, "KEY_FROM_COLLECTOR");
                }
            }
        });

        common_tv_right.setOnClickListener(v -> {
            // The button's label holds the mode. If it reads "管理", the first press relabels it
            // "全选" and enters select mode. Any later press turns on select-all once. While
            // mSelectAllMode is true, further presses change nothing.
            if (common_tv_right.getText().toString().trim().equals("管理")) {
                /*首次进入,点击管理*/
                common_tv_right.setText("全选");
                fl_bottom.setVisibility(View.VISIBLE);
                common_tv_right.setVisibility(View.VISIBLE);
                common_tv_left.setVisibility(View.VISIBLE);
                mSelectMode = true;
                changePickModeToAdapter();
            } else {
                /*点击全选*/
                if (!mSelectAllMode) {
                    mSelectMode = true;
                    mSelectAllMode = true;
                    fl_bottom.setVisibility(View.VISIBLE);
                    common_tv_right.setVisibility(View.VISIBLE);
                    common_tv_left.setVisibility(View.VISIBLE);
                    changePickModeToAdapter();
                }
            }
        });
        common_tv_left.setOnClickListener(v -> {
            cancleAndClearPickMode();
        });
        tv_go_del.setOnClickListener(v -> {
            // Deletes the picked rows directly, with no confirmation step.
            deletePickedDatas();
        });
    }

    private void selectAllItems() {
        ArrayList<CarteCookData> datas = adapter.getData();
        Log.e(TAG, "selectAllItems() , size :" + datas.size());
        // The picked list is replaced by a copy of the list returned from adapter.getData().
        mPickedCarteCookDatas = new ArrayList<>(datas);
    }

    private void selectItem(int position, CarteCollectorAdapter.ImageViewHolder holder) {
        ArrayList<CarteCookData> datas = adapter.getData();
        Log.e(TAG, "size :" + datas.size() + ", pos :" + position);
        CarteCookData datap = datas.get(position);
        if (datap != null) {
            holder.setVisible(true);
            // Flips the item's checked flag, then adds it to or removes it from the picked list to
            // match.
            boolean isChecked = !datap.isChecked();
            Log.d(TAG, "isChecked: " + isChecked);
            datap.setChecked(isChecked);
            if (datap.isChecked()) {
                // select
                mPickedCarteCookDatas.add(datap);
                holder.setItemSelect(true);
            } else {
                // unselect
                mPickedCarteCookDatas.remove(datap);
                holder.setItemSelect(false);
            }
        }
    }

    private void showDeleteDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder();
        builder.setContext(mContext)
                .setTitleSize(20)
                .setTitleColor(mContext.getResources().getColor(com.calrerex.base.R.color.black_33, null))
                .setTitle("删除提示")
                .setContent("收藏删除后将无法恢复，\n确定要删除吗？")
                .setSingleBtn(false)
                .setRightText("仍要删除")
                .setLeftText("我再想想")
                .setShowIcon(true)
                .setIconRes(R.mipmap.img_pop_fenxiang)
                .setCallback(new CommonDialog.SureCallback() {
                    @Override
                    public void onRight() {
                        deletePickedDatas();
                    }

                    @Override
                    public void onLeft() {
                    }
                })
                .builder()
                .showBottom();
    }

    /**
     * With nothing picked this does nothing, so select mode stays on. Each picked item is looked up
     * by cp_id and loveTime. Only the first matching row is deleted, and items with no row are
     * skipped. Afterwards the pick mode is reset and the list reloads from the database.
     */
    private void deletePickedDatas() {
        int m = mPickedCarteCookDatas.size();
        if (m == 0) return;
        mSelectMode = false;
        mSelectAllMode = false;
        for (CarteCookData datap : mPickedCarteCookDatas) {
            Log.d(TAG, "deletePickedDatas() , data :" + datap.toString());
            // where() takes string arguments, so loveTime is turned into text. cp_id together with
            // loveTime selects the row.
            CarteCookResp data = LitePal.where("cp_id = ? AND  loveTime = ? ", datap.getCp_id(), "" + datap.getLoveTime())
                    .findFirst(CarteCookResp.class);
            if (data != null) {
                int r = data.delete();
                Log.d(TAG, "deletePickedWorks(), result = " + r + " ; name = " + datap.getCpName());
            }
        }
        Log.d(TAG, "deletePickedWorks(), delete works finish()!");
        // Pick state and adapter mode are reset before the reload, and the reload rebuilds the
        // list and the empty view.
        deleteAndClearPickMode();
        getCollectorFromDb();
    }

    /**
     * Leaves manage mode without deleting anything. The right button and the empty view are
     * restored according to whether any items are loaded. All items are unchecked and the picks
     * dropped.
     */
    private void cancleAndClearPickMode() {
        mSelectMode = false;
        mSelectAllMode = false;
        // The same check of mDatas decides whether the right button comes back or the empty view
        // shows.
        if (mDatas == null || mDatas.size() <= 0) {
            common_tv_right.setVisibility(View.GONE);
            empty_root.setVisibility(View.VISIBLE);
        } else {
            common_tv_right.setVisibility(View.VISIBLE);
            empty_root.setVisibility(View.GONE);
        }
        mPickedCarteCookDatas.clear();
        common_tv_left.setVisibility(View.GONE);
        common_tv_right.setText("管理");
        fl_bottom.setVisibility(View.GONE);
        // Unchecks every item first. changePickModeToAdapter then sees both flags false and clears
        // the adapter's select mode.
        adapter.setCheckedStatus(false);
        changePickModeToAdapter();
    }

    private void deleteAndClearPickMode() {
        // Unlike cancelling, this leaves the right button visibility and the empty view alone,
        // because getCollectorFromDb sets them right after.
        mSelectMode = false;
        mSelectAllMode = false;
        mPickedCarteCookDatas.clear();
        adapter.setCheckedStatus(false);
        adapter.clearSelectMode();
        common_tv_right.setText("管理");
        common_tv_left.setVisibility(View.GONE);
        fl_bottom.setVisibility(View.GONE);
    }

    private void changePickModeToAdapter() {
        // Select-all wins over plain select. For example, with both flags true, every item is
        // picked and the adapter goes into select-all mode. With only mSelectMode true, the
        // adapter just enters select mode. With both false, select mode is cleared.
        if (mSelectAllMode || mSelectMode) {
            if (mSelectAllMode) {
                selectAllItems();
                adapter.setSelectAllMode(mSelectAllMode);
            } else {
                adapter.setSelectMode(mSelectMode);
            }
        } else {
            adapter.clearSelectMode();
        }
    }
}
