/*
 * Presenter contract: attach a view, detach it, report attachment.
 */
package cn.vellavex.mvp.base;

public interface IPresenter<T extends IView> {

    void attachView(T view);

    void detachView();

    boolean isViewAttached();
}
