/*
 * Turns the model's network callbacks into calls on the membership view. Each request goes through
 * VipModel with the view's lifecycle owner. Success and error results reach the view only while it
 * is still attached, so responses arriving after detachment are dropped. Pay responses arrive as
 * an untyped object and are converted to an Alipay bean or to WeChat order fields, depending on
 * the pay type passed in.
 */
package cn.vellavex.ui.vip;

import androidx.lifecycle.LifecycleOwner;

import apache.rio.kluas_third.alipay.bean.AliPayBean;

import cn.vellavex.mvp.Callback;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.mvp.base.BasePresenter;
import cn.vellavex.net.http.retrofit.req.PayOrderReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.net.http.retrofit.resp.VipConfigResp;
import cn.vellavex.net.http.retrofit.resp.WxPayResp;
import cn.vellavex.ui.contract.IVipContract;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPresenter extends BasePresenter<IVipContract.IVipView>
    implements IVipContract.IVipPresenter {

  /**
   * Created once in the constructor and shared by the three request methods.
   */
  private IVipContract.IVipModel mModel;

  public VipPresenter() {
    mModel = new VipModel();
  }

  @Override public void onVipConfig(LifecycleOwner owner) {
    mModel.goVipConfig(owner, new Callback<List<VipConfigResp>, String>() {
      @Override public void onSuccess(List<VipConfigResp> models) {
        if (isViewAttached()) {
          mView.onVipConfig(models);
        }
      }

      @Override public void onError(String s) {
        if (isViewAttached()) {
          mView.onVipConfigFail(s);
        }
      }

      @Override public void autoDispose(Observable mObservable) {
        mView.autoDispose(mObservable);
      }
    });
  }

  @Override public void onStartPay(String payType, PayOrderReq req, LifecycleOwner owner) {
    mModel.goPay(req, owner, new Callback<Object, String>() {
      @Override public void onSuccess(Object obj) {
        if (isViewAttached()) {
          // The response body is an untyped object, so it is written back out as JSON and read
          // again as the concrete type for the chosen pay method.
          String gsonStr = new Gson().toJson(obj);
          LogUtil.d("onStartPay, gsonStr :" + gsonStr);
          // Only "ali" selects Alipay; any other pay type, including wx, is decoded as a WeChat
          // order.
          if (payType.equals("ali")) {
            try {
              // Parsing into JSONObject first makes malformed JSON fail with JSONException, which
              // this branch reports through onPayFail.
              JSONObject jsonObject = new JSONObject(gsonStr);
              Gson gson = new GsonBuilder().disableHtmlEscaping().create();
              AliPayBean payBean = gson.fromJson(jsonObject.toString(), AliPayBean.class);
              // Only the link field is passed on; it is the order string that readGoAliPay later
              // strips of quotes.
              String aliStr = payBean.getLink();
              LogUtil.d("onStartPay, ali aliStr :" + aliStr);
              mView.onAliPaySuccess(aliStr);
            } catch (JSONException e) {
              e.printStackTrace();
              mView.onPayFail("后台服务器调用支付宝支付失败！");
            }
          } else {
            try {
              JSONObject jsonObject = new JSONObject(gsonStr);
              Gson gson = new GsonBuilder().disableHtmlEscaping().create();
              WxPayResp wxPayResp = gson.fromJson(jsonObject.toString(), WxPayResp.class);
              LogUtil.d("onStartPay ,wx  :" + wxPayResp.toString());
              mView.onWxPaySuccess(wxPayResp);
            } catch (Exception e) {
              e.printStackTrace();
              mView.onPayFail("后台服务器调用微信支付失败！");
            }
          }
        }
      }

      @Override public void onError(String s) {
        if (isViewAttached()) {
          mView.onPayFail(s);
        }
      }

      @Override public void autoDispose(Observable mObservable) {
        if (isViewAttached()) {
          mView.autoDispose(mObservable);
        }
      }
    });
  }

  /**
   * Called after a payment succeeds; the returned account feeds the view's onUpdateVipInfo, and an
   * error goes to onUpdateFail.
   */
  @Override public void onUpdateVipInfo(LifecycleOwner owner) {
    mModel.goUpdateVipInfo(owner, new Callback<LoginResp, String>() {
      @Override public void onSuccess(LoginResp loginResp) {
        if (isViewAttached()) {
          mView.onUpdateVipInfo(loginResp);
        }
      }

      @Override public void onError(String s) {
        if (isViewAttached()) {
          mView.onUpdateFail(s);
        }
      }

      @Override public void autoDispose(Observable mObservable) {
        if (isViewAttached()) {
          mView.autoDispose(mObservable);
        }
      }
    });
  }
}
