/*
 * Lists recipes that match a keyword passed in the intent, page by page, in a RecyclerView with
 * pull-to-refresh and automatic load-more. getSearchKeyResult sends the keyword with mCurrentPage
 * and pageSize. A reply for page 1 replaces the list, replies for later pages are appended, and
 * totalPage from the reply decides when load-more ends. Refresh resets mCurrentPage to 1,
 * load-more increments it before each request, and an error on a later page steps it back. lists
 * mirrors the adapter's rows so item taps can open the matching recipe in CarteCookingActivity.
 */
package cn.evmemex.recipe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.adapter.CateListAdapter;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.CarteRequestMethod;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.net.http.retrofit.promote.CarteSearchReq;
import cn.vellavex.net.http.retrofit.promote.CarteSearchResp;
import cn.vellavex.root.ac.CommonActivity;
import cn.vellavex.util.SizeTransUtil;
import cn.vellavex.widget.decoration.VerticalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarteSearchResultActivity extends CommonActivity {

    private static final String TAG = "SearchResultActivity";

    private SwipeRefreshLayout swipeLayout;

    private RecyclerView rcv_search;

    private View empty_root;

    private TextView empty_tv_name;

    private TextView common_tv_header;

    public static final String KEY_WORD = "KEY_WORD";

    private String key;

    private List<CarteCookResp> lists;

    private BaseQuickAdapter adapter;

    /**
     * Page count from the latest reply, compared with mCurrentPage to decide whether more pages
     * remain.
     */
    private int totalPage;
    /**
     * 1-based number of the page that the next request asks for.
     */
    private int mCurrentPage = 1;
    private int pageSize = 20;

    public static void start(Context context, String key) {
        Intent intent = new Intent(context, CarteSearchResultActivity.class);
        intent.putExtra(KEY_WORD, key);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // The default applies only when the extra is missing. If there are no extras at all,
            // key stays null.
            key = extras.getString(KEY_WORD, "学生");
        }
        Log.d(TAG, "getBundleExtras(), key = " + key);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeLayout = findViewById(R.id.swipeLayout);
        rcv_search = findViewById(R.id.rcv_search);
        empty_root = findViewById(R.id.empty_root);
        empty_tv_name = findViewById(R.id.empty_tv_name);

        common_tv_header = findViewById(R.id.common_tv_header);

        common_tv_header.setText(key);
        hideEmptyView();
    }

    @Override
    protected void initData() {
        getSearchKeyResult();
        lists = new ArrayList<>();

        adapter = new CateListAdapter(mContext, R.layout.adapter_cate_list_item, lists);
        rcv_search.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts 9 dp between rows, converted to pixels for the decoration.
        int dividerHeight = SizeTransUtil.dip2px(mContext, 9.0F);
        rcv_search.addItemDecoration(new VerticalDecoration(dividerHeight));
        rcv_search.setFocusable(false);
        rcv_search.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes lists, which holds the same rows in the same order as the
                // adapter.
                CarteCookResp promoteResp = lists.get(position);
                Log.d(TAG, "onItemClick() ,promoteResp = " + promoteResp);
                CarteCookingActivity.start(mContext, promoteResp, CarteCookingActivity.KEY_FROM_LIST);
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "=======下拉刷新");
                // Load-more is switched off during a refresh so it cannot fire alongside the page
                // 1 request. onNext switches it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getSearchKeyResult();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e(TAG, "=======加载更多");
                // Stops any refresh spinner before the next page is fetched.
                swipeLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                mCurrentPage = mCurrentPage + 1;
                getSearchKeyResult();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not start when the first page is too short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getSearchKeyResult() {
        CarteSearchReq req = new CarteSearchReq(key);
        req.setPage(mCurrentPage);
        req.setLimit(pageSize);
        CarteRequestMethod.search(req, new BaseObserver<BaseModel<CarteSearchResp>>(this) {
            @Override
            public void onNext(BaseModel<CarteSearchResp> response) {
                if (response != null) {
                    CarteSearchResp carteResp = response.getData();
                    // totalPage is refreshed from every reply, including page 1.
                    totalPage = carteResp.getAllPage();
                    swipeLayout.setRefreshing(false);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    if (mCurrentPage == 1) {
                        // Page 1 replaces lists with the reply's list and hands the adapter its
                        // own copy. From then on, addAll on lists and addData on the adapter grow
                        // two separate lists in step.
                        lists = carteResp.getDatas();
                        adapter.setNewData(new ArrayList<>(lists));
                        if (lists.isEmpty()) showEmptyView();
                    } else {
                        // With totalPage = 5, pages 2 to 4 call loadMoreComplete and allow
                        // another load; page 5 calls loadMoreEnd, which stops further loading.
                        if (mCurrentPage < totalPage) {
                            lists.addAll(carteResp.getDatas());
                            adapter.addData(carteResp.getDatas());
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            lists.addAll(carteResp.getDatas());
                            adapter.addData(carteResp.getDatas());
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                } else {
                    // A null reply on a later page leaves the current list unchanged.
                    if (mCurrentPage == 1) {
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "getSearchKeyResult , onError() : " + e.getMessage());
                // loadMoreComplete leaves load-more usable so the user can try the failed page
                // again; an error on page 1 shows the empty view instead.
                adapter.getLoadMoreModule().loadMoreComplete();
                if (mCurrentPage == 1) {
                    showEmptyView();
                } else {
                    // Stepping the page back makes the next load-more request the same page again.
                    mCurrentPage--;
                }
            }
        });
    }

    private void hideEmptyView() {
        empty_root.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the refresh layout together with the list, so pull-to-refresh is unavailable while the
     * empty text shows.
     */
    private void showEmptyView() {
        empty_root.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        empty_tv_name.setText("暂无相关菜谱内容");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_iv_left).setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_search_result;
    }
}
