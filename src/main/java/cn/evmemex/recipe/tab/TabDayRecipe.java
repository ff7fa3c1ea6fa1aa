/*
 * Shows one day's recipe as a pager page. The factory stores a RecipeDetail in the arguments
 * Bundle, and initView reads it back and finds the breakfast, lunch and dinner layouts. initData
 * then fills each layout from the detail's Recipe. initData uses fields that initView sets, so it
 * must run after initView.
 */
package cn.evmemex.recipe.tab;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.evmemex.recipe.R;
import cn.vellavex.root.fragment.Vp2Fragment;
import cn.vellavex.widget.RecipeItemLayout;

import com.ly.recipe.response.RecipeDetail;

public class TabDayRecipe extends Vp2Fragment {
    private static final String TAG = "TabDayRecipe";

    private RecipeDetail recipeDetail;

    private RecipeItemLayout breakfast;

    private RecipeItemLayout lunch;

    private RecipeItemLayout dinner;


    /**
     * Builds a page whose arguments hold the given detail under the key "RecipeDetail". Passing it
     * as arguments rather than through a constructor lets the platform recreate the fragment with
     * the same data.
     */
    public static TabDayRecipe instance(RecipeDetail recipeDetail) {
        TabDayRecipe fragment = new TabDayRecipe();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RecipeDetail", recipeDetail);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {

        Bundle extras = getArguments();
        if (extras != null) {
            recipeDetail = (RecipeDetail) extras.getSerializable("RecipeDetail");
            Log.d(TAG, "getBundleExtras() , recipeDetail = " + recipeDetail);
        }

        breakfast = view.findViewById(R.id.zao);
        lunch = view.findViewById(R.id.zhong);
        dinner = view.findViewById(R.id.wan);

    }

    @Override
    protected void initData() {
        // A missing detail or a missing recipe returns early, so all three layouts stay as
        // inflated with no data set.
        if (recipeDetail == null) return;
        RecipeDetail.Recipe recipe = recipeDetail.getRecipe();
        if (recipe == null) return;
        breakfast.setDatas(recipe.getZao());
        lunch.setDatas(recipe.getZhong());
        dinner.setDatas(recipe.getWan());
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.tab_recipe_day;
    }
}
