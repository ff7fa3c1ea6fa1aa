/*
 * Presenter that takes its view at construction and fans out to child presenters. addPresenter
 * attaches each child to that same view and keeps it. detachView detaches every non-null child,
 * then drops the view.
 */
package cn.vellavex.mvp.base;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiBasePresenter<V extends IView> implements IPresenter<V> {
    private List<IPresenter> mPresenters = new ArrayList<>();
    protected V mView;

    public MultiBasePresenter(V view) {
        this.mView = view;
    }

    /**
     * 添加子层 presenter
     */
    public <P extends IPresenter<V>> void addPresenter(P... presenters) {
        for (IPresenter presenter : presenters) {
            presenter.attachView(mView);
            mPresenters.add(presenter);
        }
    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void detachView() {
        for (IPresenter presenter : mPresenters) {
            if (presenter != null) {
                presenter.detachView();
            }
        }
        mView = null;
    }
}
