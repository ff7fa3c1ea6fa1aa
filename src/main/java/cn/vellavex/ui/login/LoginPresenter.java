/*
 * Presenter that sends a BindLoginReq through LoginModel and relays the outcome to the attached
 * login view. Each callback checks isViewAttached first, so a result that arrives after the view
 * has detached is dropped and not delivered. The autoDispose hook hands the request's Observable
 * to the view's autoDispose.
 */
package cn.vellavex.ui.login;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.BasePresenter;
import cn.vellavex.net.http.retrofit.req.BindLoginReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.ui.contract.ILoginContract;

import io.reactivex.Observable;

public class LoginPresenter extends BasePresenter<ILoginContract.ILoginView>
        implements ILoginContract.ILoginPresenter
{

    private ILoginContract.ILoginModel mModel = new LoginModel();

    @Override
    public void onLogin(BindLoginReq req, LifecycleOwner owner) {
        mModel.goLogin(req, owner, new Callback<LoginResp, String>() {
            @Override
            public void onSuccess(LoginResp data) {
                if (isViewAttached()) {
                    // The LoginResp goes to the view unchanged; storing it is left to the
                    // activity.
                    mView.onLoginSuccess(data);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    mView.onLoginFail(error);
                }
            }

            @Override
            public void autoDispose(Observable ob) {
                if (isViewAttached()) {
                    mView.autoDispose(ob);
                }
            }
        });
    }
}
