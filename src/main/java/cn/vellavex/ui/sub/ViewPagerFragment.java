/*
 * Hosts a three-page pager of SubFragment pages with three clickable header cards above it,
 * keeping the highlighted card and the current page in step. initView builds the pages and adapter
 * and registers a page-change listener that records the position in mCurPos and restyles the
 * cards. The click handlers set in initListener read mCurPos to skip moving to the page already
 * shown. Cards and pages share positions 0, 1 and 2 in the same order, so adding a page also needs
 * a card, a click handler and a branch in the listener.
 */
package cn.vellavex.ui.sub;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.vellavex.root.fragment.RootLazyFragment;
import cn.vellavex.root.lazy.LazyAdapter;
import cn.vellavex.root.lazy.LazyViewPager;

import com.fanchu.recipe.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragment extends RootLazyFragment {

    private final static String TAG = "ViewPagerFragment";

    private LazyViewPager viewPager;
    private List<Fragment> list;

    private LinearLayout llReadRoot;
    private TextView tvReadTitle;
    private LinearLayout llWriteRoot;
    private TextView tvWriteTitle;
    private LinearLayout llFormatRoot;
    private TextView tvFormatTitle;

    private LazyAdapter viewPagerAdapter;

    /**
     * Current pager position, written only by the page-change listener and read by the card click
     * handlers; starts at 0 to match the first page.
     */
    private int mCurPos = 0;


    public static ViewPagerFragment newInstance() {
        return new ViewPagerFragment();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sub_viewpager;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View view) {
        llReadRoot = view.findViewById(R.id.ll_r_card);
        tvReadTitle = view.findViewById(R.id.tv_r_card);
        llWriteRoot = view.findViewById(R.id.ll_w_card);
        tvWriteTitle = view.findViewById(R.id.tv_w_card);
        llFormatRoot = view.findViewById(R.id.ll_f_card);
        tvFormatTitle = view.findViewById(R.id.tv_f_card);
        viewPager = view.findViewById(R.id.view_pager);

        viewPager.setCanScroll(true);

        list = new ArrayList<>();
        // Page indices start at 1 while pager positions start at 0, so position 0 shows the
        // fragment labelled page 1.
        list.add(SubFragment.newInstance(1));
        list.add(SubFragment.newInstance(2));
        list.add(SubFragment.newInstance(3));

        viewPagerAdapter = new LazyAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(viewPagerAdapter);
        // 设置预加载个数
        viewPager.setOffscreenPageLimit(2);
        // Exactly one card gets the selected background on each selection, and the other two are
        // reset to normal so no stale highlight remains.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d(TAG, "onPageSelected(), postion = " + position);
                mCurPos = position;
                if (position == 0) {
                    llReadRoot.setBackgroundResource(R.drawable.bg_tab_header_seleted);
                    llWriteRoot.setBackgroundResource(R.drawable.bg_tab_header_normal);
                    llFormatRoot.setBackgroundResource(R.drawable.bg_tab_header_normal);
                } else if (position == 1) {
                    llWriteRoot.setBackgroundResource(R.drawable.bg_tab_header_seleted);
                    llReadRoot.setBackgroundResource(R.drawable.bg_tab_header_normal);
                    llFormatRoot.setBackgroundResource(R.drawable.bg_tab_header_normal);
                } else {
                    // Any position other than 0 or 1 highlights the third card, which covers
                    // position 2 with three pages.
                    llFormatRoot.setBackgroundResource(R.drawable.bg_tab_header_seleted);
                    llReadRoot.setBackgroundResource(R.drawable.bg_tab_header_normal);
                    llWriteRoot.setBackgroundResource(R.drawable.bg_tab_header_normal);
                }
            }
        });

        // Selects the first page explicitly, in line with mCurPos starting at 0.
        viewPager.setCurrentItem(0, true);
    }

    @Override
    protected void initListener(View view) {

        // Comparing against mCurPos avoids re-requesting the page already shown, which relies on
        // the listener having kept mCurPos current.
        llReadRoot.setOnClickListener(v -> {
            // 当前页面等于即将跳转的页面时，不做任何操作
            if (mCurPos != 0)
                viewPager.setCurrentItem(0, true);
        });

        llWriteRoot.setOnClickListener(v -> {
            if (mCurPos != 1)
                viewPager.setCurrentItem(1, true);
        });
        llFormatRoot.setOnClickListener(v -> {
            if (mCurPos != 2)
                viewPager.setCurrentItem(2, true);
        });
    }


    @Override
    protected void onFragmentLoad() {
        Log.e(TAG, "onFragmentLoad()....更新数据加载");
    }

    @Override
    protected void onFragmentStopLoad() {
        Log.e(TAG, "onFragmentStopLoad()...停止数据加载");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
