/*
 * Supplies a ViewPager2 with pages from a list of fragments given at construction, one page per
 * list entry in list order. The three constructors differ only in which host the base adapter ties
 * the pages to: an activity, a fragment, or a manager plus lifecycle.
 */
package cn.vellavex.root;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BasePageAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public BasePageAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public BasePageAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public BasePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment instance stored at that list position. With a null list the count
        // is 0, so the pager has no position to ask for.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
