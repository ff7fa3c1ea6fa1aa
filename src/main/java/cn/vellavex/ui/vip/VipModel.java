/*
 * Data-access layer for the membership screen: each of its three methods forwards the lifecycle
 * owner and callback unchanged to the matching MvpRetrofitMethod call, fetching package config,
 * placing a pay order, or re-reading login info.
 */
package cn.vellavex.ui.vip;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.retrofit.method.MvpRetrofitMethod;
import cn.vellavex.net.http.retrofit.req.PayOrderReq;
import cn.vellavex.ui.contract.IVipContract;

public class VipModel implements IVipContract.IVipModel {
  @Override public void goVipConfig(LifecycleOwner owner, Callback callback) {
    MvpRetrofitMethod.getVipConfigMvp(owner, callback);
  }

  @Override public void goPay(PayOrderReq req, LifecycleOwner owner, Callback callback) {
    MvpRetrofitMethod.orderMvp(req, owner, callback);
  }

  @Override public void goUpdateVipInfo(LifecycleOwner owner, Callback callback) {
    MvpRetrofitMethod.loginInfoMvp(owner, callback);
  }
}
