/*
 * Redeclares the login and VIP checks abstract, so subclasses must implement both.
 */
package cn.vellavex.mvp.base;

public abstract class BaseUserMvpFragment extends LazyMvpFragment implements IView{

    @Override
    protected abstract boolean isLogin();

    @Override
    protected abstract boolean isVip();

}
