/*
 * Supplies ViewPager2 with pages taken from a caller-supplied list of Fragment instances. The
 * three constructors only choose which host (activity, parent fragment, or manager plus lifecycle)
 * owns the pages, and each stores the list as given. The page count and the page at each position
 * are read directly from that list.
 */
package cn.vellavex.widget.bar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * VP2
 */

public class HiPageAdapter extends FragmentStateAdapter {

    private static final String TAG = "HiPageAdapter";
    private List<Fragment> fragments;

    public HiPageAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public HiPageAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public HiPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance at that position rather than building a new one, so the
        // list must not be emptied while pages are shown.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so ViewPager2 never calls createFragment in that case.
        return fragments != null ? fragments.size() : 0;
    }


}
