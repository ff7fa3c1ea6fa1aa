/*
 * Lists recipe categories for a pager page. Each onFragmentLoad shows a loading dialog, requests
 * the category list, and builds one CarteTypeView per category inside a vertical container. A null
 * response, an empty list or a request error all swap the container for an empty-state view. Both
 * search entries open the hot search screen.
 */
package cn.vellavex.home;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmemex.recipe.CarteTypeView;
import cn.evmemex.recipe.activity.CarteHotSearchActivity;
import cn.vellavex.common.KAlertDialog;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.CarteRequestMethod;
import cn.vellavex.net.http.retrofit.promote.CateResp;
import cn.vellavex.root.DialogMgr;
import cn.vellavex.root.fragment.Vp2Fragment;

import com.fanchu.recipe.R;

import java.util.List;

public class CarteTypeFragment extends Vp2Fragment {
    private static final String TAG = "SecondFragment";

    public static CarteTypeFragment newInstance() {
        return new CarteTypeFragment();
    }

    private LinearLayout ll_content;
    private View empty_root;
    private TextView empty_tv_name;

    /**
     * Loading dialog. showLoadingView replaces it on every load.
     */
    protected KAlertDialog mInitDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_second_page;
    }

    @Override
    protected void initView(View view) {
        ll_content = view.findViewById(R.id.ll_content);
        empty_root = view.findViewById(R.id.empty_root);
        empty_tv_name = view.findViewById(R.id.empty_tv_name);
        // The empty-state text is set once, and the view starts hidden until a load decides.
        empty_tv_name.setText("抱歉，暂无菜谱分类信息");
        empty_root.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener(View view) {
        // The search frame and the search text open the same screen.
        view.findViewById(R.id.fl_search).setOnClickListener(v -> {
            readyGo(CarteHotSearchActivity.class);
        });
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            readyGo(CarteHotSearchActivity.class);
        });
    }

    @Override
    protected void onFragmentLoad() {
        Log.e(TAG, "onFragmentLoad()....更新数据加载");
        // The dialog is shown before the request, and each branch of the observer dismisses it.
        showLoadingView();
        CarteRequestMethod.cate(new BaseObserver<BaseModel<List<CateResp>>>(this) {
            @Override
            public void onNext(BaseModel<List<CateResp>> listBaseModel) {

                // A null model returns early, so the dialog is dismissed here because the hide at
                // the end is skipped.
                if (listBaseModel == null) {
                    showEmptyView();
                    hideLoadingView();
                    return;
                }
                List<CateResp> d = listBaseModel.getData();
                // A null or empty list leaves the container hidden, and the old category views
                // stay inside it.
                if (d == null || d.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    addCarteViews(d);
                }
                hideLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, " cate onError() : " + e.getMessage());
                hideLoadingView();
                // On error the empty view replaces whatever categories were loaded before.
                showEmptyView();
            }
        });
    }

    private void showLoadingView() {
        // The previous reference is dropped without being dismissed before a new dialog is
        // created.
        if (mInitDialog != null) mInitDialog = null;
        mInitDialog = DialogMgr.get().createLoadingDialog(mContext, "正在加载数据...");
        mInitDialog.show(300);
    }

    private void hideLoadingView() {
        // Only a dialog that is showing gets dismissed, so extra calls do nothing.
        if (mInitDialog != null && mInitDialog.isShowing()) {
            mInitDialog.dismiss();
        }
    }

    private void addCarteViews(List<CateResp> data) {
        // Clearing first means a reload replaces the categories instead of appending them. Views
        // follow the list order.
        ll_content.removeAllViews();
        int m = data.size();
        for (int i = 0; i < m; i++) {
            CateResp cate = data.get(i);
            CarteTypeView view = new CarteTypeView(mContext, cate);
            ll_content.addView(view);
        }
    }

    private void showEmptyView() {
        ll_content.setVisibility(View.GONE);
        empty_root.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        ll_content.setVisibility(View.VISIBLE);
        empty_root.setVisibility(View.GONE);
    }
}
