/*
 * Base fragment for pager pages that defers its data load until the view exists and the page is
 * shown. onCreateView inflates getLayoutId and captures the activity and context. onViewCreated
 * binds ButterKnife, calls initPresenter, reads arguments, runs initView and initListener, and
 * finally tries a load. setUserVisibleHint records visibility and routes to onVisible, which also
 * tries a load, or to onInvisible. A load calls startLazyLoad only when the view is created, the
 * page is visible and isNeedReload returns true; onDestroyView unbinds views and clears the flags.
 * Every lifecycle callback is logged through LogUtil.
 */
package cn.vellavex.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.vellavex.widget.bar.LogUtil;

/**
 * 对ViewPager 内的 Fragment 的生命周期重写，已保证数据懒加载和及时加载的作用
 */
public abstract class LazyMvpFragment extends Fragment {
    /**
     * Both are captured in onCreateView and are null before it; readyGo builds its intent from
     * mContext.
     */
    protected Context mContext;
    protected FragmentActivity mActivity;
    /**
     * True only between onCreateView and onDestroyView. A visibility change outside that window
     * starts no load; the end of onViewCreated then loads if the fragment is visible.
     */
    protected boolean isViewCreated = false;
    /**
     * Changes only in setUserVisibleHint, so a fragment that never receives a hint stays false and
     * never reaches startLazyLoad.
     */
    protected boolean isVisible = false;
    /**
     * Cleared in onDestroyView together with isViewCreated.
     */
    protected boolean isDataLoaded = false;
    protected Unbinder unbinder;
    protected View root;

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void startLazyLoad();

    /**
     * 判断用户是否登录
     */
    protected abstract boolean isLogin();

    /**
     * 判断是否vip
     */
    protected abstract boolean isVip();

    protected void onBindButterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    protected void onUnBindButterKnife() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        LogUtil.d("onAttach :" + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.d("onCreate :" + this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("onCreateView:" + this);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        root = inflater.inflate(getLayoutId(), container, false);
        isViewCreated = true;
        mActivity = getActivity();
        mContext = getContext();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d("onViewCreated:" + this);
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initPresenter and initView so both see bound views.
        onBindButterKnife(view);
        initPresenter();
        Bundle extras = getArguments();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initView(view, savedInstanceState);
        initListener();
        // Trace when the hint comes first: setUserVisibleHint(true) gave isVisible=true with
        // isViewCreated=false, so no load; here both are true, so startLazyLoad runs if
        // isNeedReload also returns true.
        tryLoadData();
    }

    /**
     * 获取bundle数据
     */
    protected void getBundleExtras(Bundle extras) {

    }

    protected abstract void initListener();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.d("setUserVisibleHint : " + this + " , isViewInited :" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        tryLoadData();
    }

    /**
     * Defaults to false, which blocks every startLazyLoad call. A subclass returning true loads on
     * each transition to visible; for example visible, hidden, then visible again gives two loads.
     */
    protected boolean isNeedReload() {
        return false;
    }

    protected void onInvisible() {
    }

    protected View getContentView() {
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.d("onActivityCreated:" + this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        LogUtil.d("onStart:" + this);
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.d("onResume:" + this);
        super.onResume();
    }

    private void tryLoadData() {
        LogUtil.d("tryLoadData:" + this + ", isViewCreated = " + isViewCreated + " ; isVisible = " + isVisible + " ; isNeedReload = " + isNeedReload());
        if (isViewCreated && isVisible && isNeedReload()) {
            startLazyLoad();
        }
    }

    @Override
    public void onPause() {
        LogUtil.d("onPause:" + this);
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.d("onStop:" + this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogUtil.d("onDestroyView:" + this);
        // Drops the bound view references when the view hierarchy goes away, while the fragment
        // instance itself may be kept.
        onUnBindButterKnife();
        super.onDestroyView();
        // Reset after the view is gone, so a hint arriving before the next onCreateView cannot
        // start a load; the next onViewCreated retries it.
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        LogUtil.d("onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtil.d("onDetach:" + this);
        super.onDetach();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        // Requires onCreateView to have run, since mContext is set there.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
