/*
 * Fills the presenter hook of LazyMvpFragment: createPresenter supplies it, and a non-null
 * presenter gets this fragment attached as view.
 */
package cn.vellavex.mvp.base;

public abstract class BaseMvpFragment<P extends IPresenter> extends LazyMvpFragment implements IView {
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();
}
