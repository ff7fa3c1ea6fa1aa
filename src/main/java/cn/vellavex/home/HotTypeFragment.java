/*
 * A home-screen tab that loads recipe items in three chained promote requests and shows them
 * together in a two-column image grid. initData resets the collected batches and the counter, then
 * calls startRequests. Each non-empty response is stored and starts the next request until
 * MAX_REQUESTS batches exist, and then processAllDatas merges them for updateUIWithDatas. A null
 * or empty response shows the empty view and ends the chain. Both search entries on the page open
 * the hot-search screen.
 */
package cn.vellavex.home;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.activity.CarteCookingActivity;
import cn.evmemex.recipe.activity.CarteHotSearchActivity;
import cn.evmemex.recipe.adapter.ImageAdapter;
import cn.evmemex.recipe.adapter.ItemDataOnClickKT;
import cn.vellavex.common.KAlertDialog;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.CarteRequestMethod;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.root.DialogMgr;
import cn.vellavex.root.fragment.Vp2Fragment;
import cn.vellavex.util.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fanchu.recipe.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HotTypeFragment extends Vp2Fragment {

    private static final String TAG = "SecondFragment";
    private View empty_root;
    private TextView empty_tv_name;
    private String title = "学生菜谱";
    private int mCurrentPage = 1;
    private int pageSize = 20;
    private String key;
    private int totalPage;
    private List<CarteCookResp> lists;
    private BaseQuickAdapter adapter;
    private RecyclerView rcv_search;


    public static HotTypeFragment newInstance() {
        return new HotTypeFragment();
    }

    protected KAlertDialog mInitDialog;
    /**
     * One entry per successful response, in arrival order; it is only flattened once it holds
     * MAX_REQUESTS batches.
     */
    List<List<CarteCookResp>> allDatas = new ArrayList<>();
    /**
     * Counts only responses that carried data, so an empty response does not use up one of the
     * MAX_REQUESTS slots.
     */
    int requestCount = 0;
    final int MAX_REQUESTS = 3;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_hot;
    }

    @Override
    protected void initView(View view) {
        empty_root = view.findViewById(R.id.empty_root);
        empty_tv_name = view.findViewById(R.id.empty_tv_name);
        empty_tv_name.setText("抱歉，暂无菜谱分类信息");

        rcv_search = view.findViewById(R.id.rcv_search);
    }

    @Override
    protected void initData() {
        // Clearing both before the first request makes a repeated initData start a new
        // three-request chain instead of appending to the old batches.
        allDatas.clear();
        requestCount = 0;
        startRequests();
    }

    void startRequests() {
        CarteRequestMethod.promote(new BaseObserver<BaseModel<List<CarteCookResp>>>(this) {

            @Override
            public Lifecycle getLifecycle() {
                return super.getLifecycle();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(BaseModel<List<CarteCookResp>> listBaseModel) {
                // A null or empty response shows the empty view and starts no further request, so
                // batches gathered earlier in this chain are never displayed.
                if (listBaseModel == null) {
                    showEmptyView();
                    return;
                }
                List<CarteCookResp> datas = listBaseModel.getData();
                if (datas == null || datas.size() == 0) {
                    showEmptyView();
                } else {
                    allDatas.add(datas);
                    requestCount++;
                    // Each request is only sent after the previous one has answered: counts of 1
                    // and 2 chain again, and the third batch (count 3) goes to processAllDatas.
                    if (requestCount < MAX_REQUESTS) {
                        startRequests();
                    } else {
                        processAllDatas(allDatas);
                    }
                }
                // Dismisses only a dialog that exists and is showing, so it does nothing when no
                // loading dialog was created.
                hideLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                if (adapter != null) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // The empty view is shown on a failure only while fewer than MAX_REQUESTS batches
                // have arrived and mCurrentPage is still 1.
                if (mCurrentPage == 1 && requestCount < MAX_REQUESTS) {
                    showEmptyView();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Concatenates the batches in order; for example, batches of 20, 20 and 15 items give one list
     * of 55, with the first batch on top.
     */
    void processAllDatas(List<List<CarteCookResp>> datas) {
        List<CarteCookResp> reals = new ArrayList<>();
        for (List<CarteCookResp> st : datas) {
            reals.addAll(st);
        }
        updateUIWithDatas(reals);
    }

    /**
     * Builds a new ImageAdapter for the merged list each time it is called. Tapping an item opens
     * the cooking screen with that item and the "KEY_FROM_LIST" marker.
     */
    void updateUIWithDatas(List<CarteCookResp> lists) {
        hideEmptyView();
        ImageAdapter adapter = new ImageAdapter(lists, new ItemDataOnClickKT<CarteCookResp>() {
            @Override
            public void itemChoose(View view, int pos, CarteCookResp data) {
                CarteCookingActivity.start(mContext, data, "KEY_FROM_LIST");
            }
        });
        rcv_search.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rcv_search.setLayoutManager(layoutManager);
        rcv_search.addItemDecoration(new MyItemDecoration(30, 10, 30, 0));
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.fl_search).setOnClickListener(v ->
                readyGo(CarteHotSearchActivity.class));

        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            readyGo(CarteHotSearchActivity.class);
        });
    }


    /**
     * Replaces any earlier dialog reference with a newly created loading dialog before showing it.
     */
    private void showLoadingView() {
        if (mInitDialog != null) {
            mInitDialog = null;
        }
        mInitDialog = DialogMgr.get().createLoadingDialog(mContext, "正在加载数据...");
        mInitDialog.show(300);
    }

    private void hideLoadingView() {
        if (mInitDialog != null && mInitDialog.isShowing()) {
            mInitDialog.dismiss();
        }
    }

    private void hideEmptyView() {
        empty_root.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        empty_root.setVisibility(View.VISIBLE);
    }

    private void addCarteViews(List<CarteCookResp> datas) {}

    @Override
    protected void onFragmentLoad() {

    }

}
