/*
 * Login model that hands the bind-login request, lifecycle owner and callback straight to
 * MvpRetrofitMethod.bindLoginMvp and adds no logic of its own.
 */
package cn.vellavex.ui.login;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.retrofit.method.MvpRetrofitMethod;
import cn.vellavex.net.http.retrofit.req.BindLoginReq;
import cn.vellavex.ui.contract.ILoginContract;

public class LoginModel implements ILoginContract.ILoginModel {
    @Override
    public void goLogin(BindLoginReq req, LifecycleOwner owner, Callback callback) {
        MvpRetrofitMethod.bindLoginMvp(req, owner, callback);
    }
}
