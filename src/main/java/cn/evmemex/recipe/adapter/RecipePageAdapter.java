/*
 * Shows one ViewPager2 page per RecipeDetail in the list given to a constructor, creating each
 * page as a TabDayRecipe fragment through TabDayRecipe.instance. The list is kept by reference, so
 * the page count follows its current size, and a null list gives zero pages.
 */
package cn.evmemex.recipe.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.evmemex.recipe.tab.TabDayRecipe;

import com.ly.recipe.response.RecipeDetail;

import java.util.List;

public class RecipePageAdapter extends FragmentStateAdapter {

    private static final String TAG = "RecipePageAdapter";

    private List<RecipeDetail> recipeDetails;

    public RecipePageAdapter(@NonNull FragmentActivity fragmentActivity, List<RecipeDetail> recipeDetails) {
        super(fragmentActivity);
        this.recipeDetails = recipeDetails;

    }

    public RecipePageAdapter(@NonNull Fragment fragment,List<RecipeDetail> recipeDetails){
        super(fragment);
        this.recipeDetails = recipeDetails;
    }

    @Override
    public int getItemCount() {
        return recipeDetails!=null?recipeDetails.size():0;
    }

    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, so get stays in range while the
        // list is not changed between the count and this call.
        return recipeDetails!=null? TabDayRecipe.instance(recipeDetails.get(position)):null;
    }
}
