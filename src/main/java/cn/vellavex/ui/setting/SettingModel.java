/*
 * Settings model that maps logout to MvpRetrofitMethod.logoutMvp and account deletion to
 * cancelMvp. It passes the lifecycle owner and callback straight through with no extra handling.
 */
package cn.vellavex.ui.setting;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.retrofit.method.MvpRetrofitMethod;
import cn.vellavex.ui.contract.ISettingContract;

public class SettingModel implements ISettingContract.ISettingModel {
    @Override
    public void goQuitAccount(LifecycleOwner owner, Callback callback) {
        MvpRetrofitMethod.logoutMvp(owner, callback);
    }

    @Override
    public void goCancleAccount(LifecycleOwner owner, Callback callback) {
        MvpRetrofitMethod.cancelMvp(owner, callback);
    }
}
