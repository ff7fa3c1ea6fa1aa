/*
 * Base for MVP fragments that pair a view with a presenter of type P. initPresenter builds the
 * presenter through createPresenter and attaches this fragment to it. onDestroyView detaches it
 * again. VIP and login state are read from StoreMgr under StoreConfig key names, with false when a
 * key is unset. onResume and onPause report page visits to MobclickAgent.
 */
package cn.vellavex.root.fragment;

import cn.vellavex.mvp.base.BaseUserMvpFragment;
import cn.vellavex.mvp.base.IPresenter;
import cn.vellavex.store.StoreConfig;
import com.calrerex.base.StoreMgr;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

public abstract class RootMvpFragment<P extends IPresenter> extends BaseUserMvpFragment {
    protected P mPresenter;

    protected abstract P createPresenter();

    /**
     * A subclass may return null from createPresenter; then nothing is attached, and onDestroyView
     * skips the detach.
     */
    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected boolean isVip() {
        return StoreMgr.get().getBooleanValue(StoreConfig.USER_IS_VIP, false);
    }

    @Override
    protected boolean isLogin() {
        return StoreMgr.get().getBooleanValue(StoreConfig.USER_LOGIN_STATUS, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void onDestroyView() {
        // Detaches before super.onDestroyView so the presenter lets go of the view before the base
        // teardown runs.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void autoDispose(Observable observable) {
        // Converts the observable so it is disposed by this fragment's lifecycle scope.
        observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)));
    }
}
