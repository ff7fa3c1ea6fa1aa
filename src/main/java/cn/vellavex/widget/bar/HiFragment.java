/*
 * A base fragment that inflates its layout, runs the subclass's init hooks, and turns
 * onResume/onPause into visible and hidden events. A subclass's onFragmentLoad runs when the
 * fragment becomes visible and data has not loaded yet or a refresh is wanted; onFragmentStopLoad
 * runs when it becomes hidden. The flags are shared state: isDataLoaded stops repeat loads,
 * isNeedRefreshData comes from shouldRefreshData() on each view creation, and onDestroyView resets
 * them so a recreated view loads again.
 */
package cn.vellavex.widget.bar;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class HiFragment extends Fragment {

    private static final String TAG = "HiFragment";

    protected View mRootView;
    protected Context mContext;
    protected FragmentActivity mActivity;
    protected boolean isCurrentFragmentVisible = false;
    protected boolean isViewCreated = false;
    protected boolean isDataLoaded = false;
    protected boolean isNeedRefreshData = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView() :" + this + " ; mRootView = " + mRootView);
        // The root is reused only while mRootView is non-null; since onDestroyView clears it, each
        // new view lifecycle inflates again, and the init hooks run on every call either way.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutRes(), null);
        }
        isViewCreated = true;
        mContext = getContext();
        mActivity = getActivity();
        initView(mRootView);
        initData();
        initListener(mRootView);
        // This overwrites the true set in onDestroyView, so after recreation only the subclass's
        // choice decides refreshes; reload still happens because isDataLoaded was reset.
        initNeedRefreshData(shouldRefreshData());
        return mRootView;
    }

    private void initNeedRefreshData(boolean shouldRefreshData) {
        isNeedRefreshData = shouldRefreshData;
    }

    /**
     * 是否每次显示时都重新加载数据，默认false，需要时重写
     */
    protected boolean shouldRefreshData() {
        return false;
    }

    /**
     * 显示且需要加载数据时回调
     */
    protected void onFragmentLoad() {
        Log.e(TAG, "onFragmentLoad() :" + this);
    }

    /**
     * 由显示变为不显示时回调
     */
    protected void onFragmentStopLoad() {
        Log.e(TAG, "onFragmentStopLoad():" + this);
    }

    protected abstract void initView(View rootView);

    protected abstract void initData();

    protected abstract void initListener(View rootView);

    protected abstract int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() :" + this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart() :" + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume() :" + this);
        dispatchFragmentVisiableState(true);
    }

    /**
     * Acts only on changes: for example a first resume loads, a pause calls stop, a second resume
     * skips loading when shouldRefreshData() is false and data is loaded, while a repeated call
     * with the same value does nothing.
     */
    private void dispatchFragmentVisiableState(boolean isVisiable) {
        Log.e(TAG, "dispatchFragmentVisiableState(): " + this + " ; isVisiable = " + isVisiable + " ; isCurrentFragmentVisible = " + isCurrentFragmentVisible);

        //由false变为true，这个时候的状态是显示
        if (!isCurrentFragmentVisible && isVisiable) {
            //首先判断是否需要刷新数据
            if (isNeedRefreshData || !isDataLoaded) {
                onFragmentLoad();
                isDataLoaded = true;
            } else {
                Log.e(TAG, "dispatchFragmentVisiableState(), " + this + " , data is loaded !");
            }
        } else if (isCurrentFragmentVisible && !isVisiable) {
            onFragmentStopLoad();
        }
        isCurrentFragmentVisible = isVisiable;
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchFragmentVisiableState(false);
        Log.d(TAG, "onPause():" + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop():" + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        isViewCreated = false;
        isDataLoaded = false;
        // Together with isDataLoaded being false, this makes the next resume after the view is
        // recreated call onFragmentLoad.
        isNeedRefreshData = true;
        Log.d(TAG, "onDestroyView() :" + this + " ; mRootView = " + mRootView);
    }
}
