/*
 * Declares the VIP screen's roles for three flows: loading VIP configs, refreshing VIP info and
 * paying. The model reports each flow through a Callback. The view has a success and a failure
 * method per flow.
 */
package cn.vellavex.ui.contract;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.IModel;
import cn.vellavex.mvp.base.IView;
import cn.vellavex.net.http.retrofit.req.PayOrderReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.net.http.retrofit.resp.VipConfigResp;
import cn.vellavex.net.http.retrofit.resp.WxPayResp;

import java.util.List;

public interface IVipContract {

    interface IVipModel extends IModel {

        void goVipConfig(LifecycleOwner owner, Callback callback);
        void goUpdateVipInfo(LifecycleOwner owner, Callback callback);
        void goPay(PayOrderReq req, LifecycleOwner owner, Callback callback);
    }

    interface IVipView extends IView {

        void onVipConfig(List<VipConfigResp> vipConfigRespList);
        void onVipConfigFail(String errorMsg);

        void onPayFail(String errorMsg);
        void onAliPaySuccess(String aliValue);
        void onWxPaySuccess(WxPayResp wxPayResp);

        void onUpdateVipInfo(LoginResp loginResp);
        void onUpdateFail(String errorMsg);
    }


    interface IVipPresenter {

        void onVipConfig(LifecycleOwner owner);
        /**
         * The pay type is passed next to the order. The view has separate success methods for an
         * Alipay string result and a WeChat payment response, but only one failure method.
         */
        void onStartPay(String payType,PayOrderReq payOrderReq,LifecycleOwner owner);
        void onUpdateVipInfo(LifecycleOwner owner);

    }
}
