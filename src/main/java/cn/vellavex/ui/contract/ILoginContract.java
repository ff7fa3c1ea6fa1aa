/*
 * Declares the login screen's roles: the presenter passes a BindLoginReq and lifecycle owner to
 * the model, whose Callback result reaches the view as a LoginResp on success or an error message.
 */
package cn.vellavex.ui.contract;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.IModel;
import cn.vellavex.mvp.base.IView;
import cn.vellavex.net.http.retrofit.req.BindLoginReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;

public interface ILoginContract {

    interface ILoginModel extends IModel {

        void goLogin(BindLoginReq req, LifecycleOwner owner, Callback callback);
    }

    interface ILoginView extends IView {

        void onLoginSuccess(LoginResp loginResp);
        void onLoginFail(String errorMsg);
    }


    interface ILoginPresenter {

        void onLogin(BindLoginReq req, LifecycleOwner owner);
    }
}
