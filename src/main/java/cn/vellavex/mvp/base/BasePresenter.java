package cn.vellavex.mvp.base;

/**
 * Holds the attached view; mView is null before attachView and after detachView.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }
}
