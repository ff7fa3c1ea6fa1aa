/*
 * Shows a paged, pull-to-refresh list of recipe results for one keyword from the launching Intent,
 * and opens the cooking screen for a tapped row. The keyword read in getBundleExtras becomes both
 * the header text and the search term. initData asks for page 1 and wires the adapter, refresh and
 * load-more; refresh and load-more only set mCurrentPage and call getSearchKeyResult. Its observer
 * replaces the rows for page 1 and appends them for later pages, using totalPage from each
 * response to finish or end the footer. lists is kept in step with the adapter rows so a click
 * position can index it.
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

public class CarteSearchResultFeedActivity extends CommonActivity {

    private static final String TAG = "SearchResultActivity";
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView rcv_search;
    private BaseQuickAdapter adapter ;
    private List<CarteCookResp> lists;
    /**
     * 1-based page sent with every request. Refresh resets it to 1 and load-more increments it
     * before the call; a failed load-more takes it back.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the last response; a later page below it finishes the footer normally, and a
     * page at or above it ends loading.
     */
    private int totalPage ;
    /**
     * Rows asked for per request, sent as the limit.
     */
    private int pageSize = 20;
    private View empty_root;
    private TextView empty_tv_name;

    /**
     * Extra name shared by start and getBundleExtras for the keyword.
     */
    public static final String KEY_WORD = "KEY_WORD";
    /**
     * Search keyword, shown in the header and sent with every request; it stays null if no extras
     * bundle arrives.
     */
    private String key;
    private TextView common_tv_header;

    public static void start(Context mContext, String key){
        Intent intent = new Intent(mContext, CarteSearchResultFeedActivity.class);
        intent.putExtra(KEY_WORD, key);
        mContext.startActivity(intent);
    }
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle != null) {
            // Bundle.getString returns the fixed default keyword when the extra is missing or
            // null.
            key = bundle.getString(KEY_WORD, "学生");
        }
        Log.d(TAG, "getBundleExtras()" + ", key = " + key);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeLayout = findViewById(R.id.swipeLayout);
        rcv_search = findViewById(R.id.rcv_search);
        empty_root = findViewById(R.id.empty_root);
        empty_tv_name = findViewById(R.id.empty_tv_name);
        common_tv_header = findViewById(R.id.common_tv_header);
        common_tv_header.setText(key);
        // The list starts visible and the empty panel hidden.
        hideEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_search_result;
    }

    @Override
    protected void initData() {
        // Asks for page 1, since mCurrentPage starts at 1, before the adapter and listeners below
        // are set up.
        getSearchKeyResult();

        // Starts empty; the first page's response replaces it.
        lists = new ArrayList<>();
         adapter = new CateListAdapter(mContext, R.layout.adapter_cate_list_item, lists);
        rcv_search.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 9 dp gap between rows, converted to pixels.
        rcv_search.addItemDecoration(new VerticalDecoration(SizeTransUtil.dip2px(mContext, 9)));
        rcv_search.setFocusable(false);
        rcv_search.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes lists, which holds the same rows in the same order as the
                // adapter.
                CarteCookResp promoteResp = lists.get(position);
                Log.d(TAG, "onItemClick() " + ",promoteResp = " + promoteResp);
                CarteCookingActivity.start(mContext, promoteResp ,CarteCookingActivity.KEY_FROM_LIST );
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "=======下拉刷新");
                //禁用上拉加载
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage =1;
                getSearchKeyResult();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e(TAG, "=======加载更多");
                // Stops any refresh spinner so the two loading indicators don't show together.
                swipeLayout.setRefreshing(false);
                //启用上拉加载
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                mCurrentPage++;
                getSearchKeyResult();
            }
        });
        // Load-more fires automatically as the user nears the end, but not when the first page
        // doesn't fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Sends key, mCurrentPage and pageSize, and routes the reply by page. Example with allPage 3:
     * page 1 replaces the rows, page 2 appends and completes the footer so page 3 can load, and
     * page 3 appends and calls loadMoreEnd so no more requests follow.
     */
    private void getSearchKeyResult() {
    CarteSearchReq reqEntity = new CarteSearchReq(key);
        reqEntity.setPage(mCurrentPage);
        reqEntity.setLimit(pageSize);
        CarteRequestMethod.search(reqEntity, new BaseObserver<BaseModel<CarteSearchResp>>(this){

            @Override
            public void onNext(BaseModel<CarteSearchResp> promoteSearchBaseModel) {
                // A null model shows the empty panel on page 1 and changes nothing on a later
                // page.
                if (promoteSearchBaseModel != null) {
                    CarteSearchResp searchResp = promoteSearchBaseModel.getData();
                    // Read on every response so the routing below uses the latest count.
                    totalPage = searchResp.getAllPage();
                    swipeLayout.setRefreshing(false);
                    //启用上拉加载
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Page 1 replaces the adapter data with a copy of the response list, which lists
                    // holds.
                    if (mCurrentPage == 1) {
                        lists = searchResp.getDatas();
                        adapter.setNewData(new ArrayList<>(lists));
                        // An empty first page replaces the list with the empty message.
                        if (lists.isEmpty()) showEmptyView();
                    } else if (mCurrentPage < totalPage) {
                        lists.addAll(searchResp.getDatas());
                        adapter.addData(searchResp.getDatas());
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        lists.addAll(searchResp.getDatas());
                        adapter.addData(searchResp.getDatas());
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    if (mCurrentPage == 1) {
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "getSearchKeyResult " + ", onError() : " + e.getMessage());
                // Clears the footer's loading state so load-more can ask for the failed page again.
                adapter.getLoadMoreModule().loadMoreComplete();
                // A failed first page shows the empty panel in place of the list.
                if (mCurrentPage == 1) {
                    showEmptyView();
                } else {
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
     * Hides the list, and with it pull-to-refresh, and shows a fixed no-recipes message.
     */
    private void showEmptyView (){
        empty_root.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        empty_tv_name.setText("暂无相关菜谱内容");
    }

    @Override
    protected void initListener() {
        // The header's back arrow closes the screen.
        findViewById(R.id.common_iv_left).setOnClickListener(v -> finish());
    }
}
