/*
 * Shows a paged, pull-to-refresh list of recipes for one category keyword, with a separate header
 * title, both passed in the launching Intent. A tapped row opens the cooking screen. initData
 * requests page 1 and wires the adapter, pull-to-refresh and load-more, which all go through
 * getSearchKeyResult with the page held in mCurrentPage. The observer replaces rows on page 1,
 * appends on later pages, and uses totalPage from each response to complete or end the footer.
 * lists follows the adapter rows so click positions map to items.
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

public class CarteTypeActivity extends CommonActivity {

    private static final String TAG = "CarteTypeActivity";
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView rcv_search;
    private BaseQuickAdapter adapter ;
    private List<CarteCookResp> lists;
    /**
     * 1-based page sent with each request: refresh sets it to 1, load-more raises it before the
     * call, and a failed later page lowers it again.
     */
    private int mCurrentPage = 1;
    /**
     * Page count from the latest response, compared with mCurrentPage to decide whether more pages
     * remain.
     */
    private int totalPage ;
    /**
     * Rows per request, sent as the limit.
     */
    private int pageSize = 20;
    private View empty_root;
    private TextView empty_tv_name;

    public static final String KEY_WORD = "KEY_WORD";
    /**
     * Extra name for the header title, kept apart from the search keyword.
     */
    public static final String KEY_TITLE_WORD = "KEY_TITLE_WORD";
    /**
     * Keyword sent with every request; stays null if no extras bundle arrives.
     */
    private String key;
    /**
     * Header title, used as is when no bundle arrives.
     */
    private String title = "学生菜谱";
    private TextView common_tv_header;

    /**
     * Packs the keyword and title as Intent extras for getBundleExtras.
     */
    public static void start(Context mContext, String key, String title){
        Intent intent = new Intent(mContext, CarteTypeActivity.class);
        intent.putExtra(KEY_WORD, key);
        intent.putExtra(KEY_TITLE_WORD, title);
        mContext.startActivity(intent);
    }
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle != null) {
            // A missing or null extra falls back to the fixed default keyword and title.
            key = bundle.getString(KEY_WORD, "学生");
            title = bundle.getString(KEY_TITLE_WORD, "学生菜谱");
        }
        Log.d(TAG, "getBundleExtras()" + ", key = " + key+"; title = "+title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeLayout = findViewById(R.id.swipeLayout);
        rcv_search = findViewById(R.id.rcv_search);
        empty_root = findViewById(R.id.empty_root);
        empty_tv_name = findViewById(R.id.empty_tv_name);
        common_tv_header = findViewById(R.id.common_tv_header);
        // The header shows the title, not the keyword.
        common_tv_header.setText(title);
        hideEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_search_result;
    }

    @Override
    protected void initData() {
        // Requests page 1 before the adapter and listeners below exist.
        getSearchKeyResult();

        lists = new ArrayList<>();
         adapter = new CateListAdapter(mContext, R.layout.adapter_cate_list_item, lists);
        rcv_search.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_search.addItemDecoration(new VerticalDecoration(SizeTransUtil.dip2px(mContext, 9)));
        rcv_search.setFocusable(false);
        rcv_search.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // lists holds the same rows in the same order as the adapter, so the click
                // position indexes it.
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
                // Cancels any refresh spinner so only the footer shows loading.
                swipeLayout.setRefreshing(false);
                //启用上拉加载
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                mCurrentPage++;
                getSearchKeyResult();
            }
        });
        // Loads automatically near the end of the list, but never when the first page is shorter
        // than the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Builds a request from key, mCurrentPage and pageSize. Example with allPage 4: page 1
     * replaces the rows, pages 2 and 3 append and complete the footer, and page 4 appends and
     * calls loadMoreEnd, so no fifth request is made.
     */
    private void getSearchKeyResult() {
    CarteSearchReq reqEntity = new CarteSearchReq(key);
        reqEntity.setPage(mCurrentPage);
        reqEntity.setLimit(pageSize);
        CarteRequestMethod.search(reqEntity, new BaseObserver<BaseModel<CarteSearchResp>>(this){

            @Override
            public void onNext(BaseModel<CarteSearchResp> promoteSearchBaseModel) {
                // A null model shows the empty panel only on page 1; on a later page nothing
                // changes.
                if (promoteSearchBaseModel != null) {
                    CarteSearchResp searchResp = promoteSearchBaseModel.getData();
                    // Updated on every response before the page routing uses it.
                    totalPage = searchResp.getAllPage();
                    swipeLayout.setRefreshing(false);
                    //启用上拉加载
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Page 1 swaps in a copy of the response list as the adapter data, and lists
                    // holds the response list.
                    if (mCurrentPage == 1) {
                        lists = searchResp.getDatas();
                        adapter.setNewData(new ArrayList<>(lists));
                        // An empty first page swaps the list for the empty message.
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
                // Resets the footer after an error so another load-more can ask for the failed page.
                adapter.getLoadMoreModule().loadMoreComplete();
                // A failed first page shows the empty panel; a failed later page steps the page
                // back.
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
     * Hides the list and pull-to-refresh together and shows a fixed no-recipes message.
     */
    private void showEmptyView (){
        empty_root.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        empty_tv_name.setText("暂无相关菜谱内容");
    }

    @Override
    protected void initListener() {
        // The back arrow in the header closes the screen.
        findViewById(R.id.common_iv_left).setOnClickListener(v -> finish());
    }
}
