/*
 * Feeds a ViewPager2 from a fixed list of Fragment instances, handed in by either an activity or a
 * parent fragment.
 */
package cn.evmemex.recipe.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class PageAdapter extends FragmentStateAdapter {
    private static final String TAG = "PageAdapter";

    private List<Fragment> fragments;

    public PageAdapter(@NonNull FragmentActivity fragmentActivity,List<Fragment> fragments) {
        super(fragmentActivity);
        setFragments(fragments);
    }

    public PageAdapter(@NonNull Fragment fragment,List<Fragment> fragments){
        super(fragment);
        setFragments(fragments);
    }
    private void setFragments(List<Fragment> fs){
        this.fragments = fs;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance for the position rather than creating one, so the caller
        // builds each page's fragment up front.
        if (fragments!=null){
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list means no pages, so createFragment is never asked for a position.
        if (fragments!=null){
            return fragments.size();
        }
        return 0;
    }
}
