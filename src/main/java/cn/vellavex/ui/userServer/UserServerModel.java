/*
 * Model for the customer-service contract that passes the lifecycle owner and the caller's
 * callback unchanged to MvpRetrofitMethod.contactMvp.
 */
package cn.vellavex.ui.userServer;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.retrofit.method.MvpRetrofitMethod;
import cn.vellavex.ui.contract.IUserServerContract;

public class UserServerModel implements IUserServerContract.IUserServerModel {
    @Override
    public void getCustomerInfo(LifecycleOwner owner, Callback callback) {
        MvpRetrofitMethod.contactMvp(owner, callback);
    }
}
