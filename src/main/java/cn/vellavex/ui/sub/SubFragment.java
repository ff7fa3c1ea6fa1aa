/*
 * A page fragment that shows only an empty-state text view and uses it to report its page index
 * and how many times its load hook has run. newInstance(int) stores the index in the arguments
 * Bundle, initData reads it back, and onFragmentLoad writes the index and counter into the text
 * view that initView looks up, so initView must run before onFragmentLoad.
 */
package cn.vellavex.ui.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellavex.root.fragment.RootLazyFragment;

import com.fanchu.recipe.R;
import cn.vellavex.widget.bar.LogUtil;

public class SubFragment extends RootLazyFragment {


    private final static String TAG = "SubFragment";


    /**
     * Bundle key written by newInstance(int) and read back by initData.
     */
    private final static String PAGE_INDEX = "page_index";

    private LinearLayout mLlEmpty;
    private TextView mTvEmptyMsg;


    /**
     * Stays 0 when the fragment came from newInstance() with no arguments, and becomes -1 when a
     * Bundle exists but lacks the key.
     */
    private int pageIndex;

    /**
     * Pre-incremented in onFragmentLoad, so the first load displays 1.
     */
    private int count = 0;

    /**
     * Sets no arguments, so initData leaves pageIndex at its default 0.
     */
    public static SubFragment newInstance() {
        return new SubFragment();
    }

    public static SubFragment newInstance(int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_INDEX, pageIndex);
        SubFragment fragment = new SubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sub_fragment_page;
    }

    @Override
    protected void initView(View view) {
        mLlEmpty = view.findViewById(R.id.empty_root);
        mTvEmptyMsg = view.findViewById(R.id.empty_tv_name);
        mTvEmptyMsg.setText("暂无记录");
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageIndex = bundle.getInt(PAGE_INDEX, -1);
        }
        LogUtil.d(TAG, "initData()," + "pageIndex = " + pageIndex);

    }


    @Override
    protected void onFragmentLoad() {
        LogUtil.e(TAG, "onFragmentLoad()....更新数据加载" + ",page = " + pageIndex);
        // For page 2 on its third load this shows "数据更新中 : page = 2 ; 次数：3".
        mTvEmptyMsg.setText("数据更新中" + " : page = " + pageIndex+" ; 次数："+(++count));

    }


}
