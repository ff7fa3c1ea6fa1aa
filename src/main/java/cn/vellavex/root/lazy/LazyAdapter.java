/*
 * Supplies a fixed list of fragments to a ViewPager, with position i mapping to list index i.
 */
package cn.vellavex.root.lazy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class LazyAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public LazyAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        // This behavior makes the adapter call setUserVisibleHint on its pages, which is the
        // signal BaseLazyFragment waits for.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = list;
    }

    @Override
    public Fragment getItem(int i) {
        // A null list gives no items, because getCount then returns 0.
        return fragments == null ? null : fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
