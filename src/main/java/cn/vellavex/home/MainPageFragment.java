/*
 * The main home tab, which shows recipe categories in a two-column grid and opens a category's
 * detail screen when one is tapped. initView builds the grid and its adapter. The categories are
 * fetched in onFragmentLoad, not in initData, and the empty label is hidden only after a response
 * that is OK and has a non-empty list. The search bar opens the hot-search screen.
 */
package cn.vellavex.home;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.activity.CarteHotSearchActivity;
import cn.evmemex.recipe.activity.RecipeDetailActivity;
import cn.evmemex.recipe.adapter.RecipeTypeAdapter;
import cn.vellavex.root.adapter.AbsRecycleAdapter;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.root.fragment.Vp2Fragment;
import cn.vellavex.util.ListUtil;
import cn.vellavex.widget.decoration.SpaceDecoration;

import com.fanchu.recipe.R;
import com.ly.recipe.base.RecipeModel;
import com.ly.recipe.mthods.RecipeHttp;
import com.ly.recipe.observer.RecipeObserver;
import com.ly.recipe.response.RecipeType;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

public class MainPageFragment extends Vp2Fragment {

    private static final String TAG = "MainPageFragment";
    private XBanner xbanner;
    private TextView is_empty;
    private RecyclerView rcv;
    private RecipeTypeAdapter adapter;

    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_mainpage;
    }

    @Override
    protected void initView(View view) {
        xbanner = view.findViewById(R.id.xbanner);
        is_empty = view.findViewById(R.id.is_empty);
        rcv = view.findViewById(R.id.rcv_func1);
        // Creates the adapter here, before initListener, because the click listener is attached to
        // this adapter instance.
        rcv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcv.addItemDecoration(new SpaceDecoration(5.0f, 5.0f));
        adapter = new RecipeTypeAdapter(mContext);
        rcv.setAdapter(adapter);
    }

    private String getUserId() {
        return RootAppImpl.getLoginId();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.fl_search).setOnClickListener(v -> {
            readyGo(CarteHotSearchActivity.class);
        });
        adapter.setOnItemClickListener(new AbsRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The item is looked up by position and checked for null before the detail screen
                // is started with it.
                RecipeType dt = adapter.getItem(position);
                if (dt != null)
                    RecipeDetailActivity.start(mContext, dt);
            }
        });
    }

    @Override
    protected void onFragmentLoad() {
        Log.e(TAG, "onFragmentLoad()....更新数据加载");
        getRecipes();//获取菜谱类型
    }

    private void getRecipes() {
        RecipeHttp.recipeDefault(new RecipeObserver<RecipeModel<List<RecipeType>>>(this) {
            @Override
            public void onNext(RecipeModel<List<RecipeType>> listRecipeModel) {
                Log.d(TAG, "onNext(), listRecipeModel = " + listRecipeModel);
                // The empty label stays visible when the response check fails, when the list is
                // empty, or when the request errors, because only this branch hides it.
                if (ListUtil.isOk(listRecipeModel)) {
                    List<RecipeType> rs = listRecipeModel.getData();
                    if (ListUtil.isNoNull(rs)) {
                        adapter.setData(rs);
                        is_empty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e(TAG, "onError(), error :" + throwable.getMessage());
            }
        });
    }

    /**
     * Returns false to the base class hook; how Vp2Fragment uses this value is decided there.
     */
    @Override
    protected boolean shouldRefreshData() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
