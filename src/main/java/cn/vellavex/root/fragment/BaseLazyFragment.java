/*
 * Defers a fragment's data loading until its view exists and a pager has marked it visible through
 * setUserVisibleHint. onCreateView inflates the layout, runs initView, initData and initListener
 * in that order, then sets isViewCreated and replays a visible hint that came earlier.
 * setUserVisibleHint forwards only real visibility changes to dispatchUserVisibleHint. That method
 * keeps isCurrentFragmentVisible in step and calls onFragmentLoad or onFragmentStopLoad.
 * onDestroyView clears only the view flag and mRootView, so isCurrentFragmentVisible and
 * isDataLoaded carry over to the next view.
 */
package cn.vellavex.root.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment extends Fragment {
    private static final String TAG = "LazyFragment";

    /**
     * Inflated layout, reused by onCreateView while non-null; onDestroyView sets it back to null.
     */
    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;

    /**
     * True between a dispatched show and the next dispatched hide; it drives the change detection
     * in setUserVisibleHint and dispatchUserVisibleHint.
     */
    protected boolean isCurrentFragmentVisible = false;
    protected boolean isViewCreated = false;
    /**
     * Set after the first onFragmentLoad and never cleared here, so a later view recreation does
     * not reload unless isNeedRefreshData returns true.
     */
    protected boolean isDataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView()");
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutRes(), null);
        }
        mContext = getContext();
        mActivity = getActivity();
        initView(mRootView);
        initData();
        initListener(mRootView);

        // Set only after the three init hooks, so a hint that arrives while they run is not
        // dispatched against a half-built view.
        isViewCreated = true;
        // A hint delivered before the view existed was dropped by setUserVisibleHint, so it is
        // replayed here.
        if (getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint()：isVisibleToUser = " + isVisibleToUser + ", isCurrentFragmentVisible = " + isCurrentFragmentVisible
                + ", @" + BaseLazyFragment.this);
        // Too early to load; onCreateView replays the current hint once the view is ready.
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !isCurrentFragmentVisible) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && isCurrentFragmentVisible) {
            dispatchUserVisibleHint(false);
        }
    }

    private void dispatchUserVisibleHint(boolean isVisibleToUser) {
        Log.d(TAG, "dispatchUserVisibleHint() : isVisibleToUser = " + isVisibleToUser + "; isCurrentFragmentVisible =" + isCurrentFragmentVisible);
        // Ignores repeats, so two show calls in a row give one onFragmentLoad.
        if (isCurrentFragmentVisible == isVisibleToUser) {
            return;
        } else {
            isCurrentFragmentVisible = isVisibleToUser;
        }

        if (isVisibleToUser) {
            // With the default isNeedRefreshData of false, the first show loads and sets
            // isDataLoaded; later shows skip it. Overriding it to return true reloads on every
            // show.
            if (isNeedRefreshData() || isDataLoaded == false) {
                onFragmentLoad();
                isDataLoaded = true;
            }
        } else {
            onFragmentStopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        mRootView = null;
        Log.e(TAG, "onDestroyView()");
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener(View view);

    protected boolean isNeedRefreshData() {
        return false;
    }

    protected void onFragmentLoad() {
    }

    protected void onFragmentStopLoad() {
    }

}
