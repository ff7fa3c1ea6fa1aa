/*
 * Screen where a user picks a membership package and pays for it with WeChat Pay or Alipay, then
 * refreshes the account's member status. On start it loads the account header and asks the
 * presenter for the package list. The first package is preselected, and a tap replaces it. Paying
 * sends the chosen package id and pay type through the presenter, which answers with either WeChat
 * order fields or an Alipay order string to launch the matching SDK. Results come back through
 * EventBus events or the SDK listener, and a success fetches fresh account data before finishing
 * with a result intent.
 */
package cn.vellavex.ui.vip;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_third.alipay.AlipayUtils;
import apache.rio.kluas_third.alipay.PayResult;
import apache.rio.kluas_third.alipay.event.AliPayEvent;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WxPayBean;
import apache.rio.kluas_third.wx.event.WxPayMsg;
import apache.rio.kluas_third.wx.net.WxMgr;
import apache.rio.kluas_third.wx.net.WxRequest;
import apache.rio.kluas_update.utils.SizeUtil;

import cn.vellavex.h5lib.statusbar.StatusBarUtils;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.mvp.base.BaseMvpActivity;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.req.PayOrderReq;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.net.http.retrofit.resp.VipConfigResp;
import cn.vellavex.net.http.retrofit.resp.WxPayResp;
import cn.vellavex.root.VipTypeAdapter;
import cn.vellavex.root.adapter.AbsRecycleAdapter;
import cn.vellavex.root.app.RootApp;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.ui.contract.IVipContract;
import cn.vellavex.util.T;
import cn.vellavex.widget.bar.Tt;

import com.bumptech.glide.Glide;
import com.fanchu.recipe.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseMvpActivity<VipPresenter> implements IVipContract.IVipView,
    AbsRecycleAdapter.OnItemClickListener {
  private static final String TAG = "VipActivity";
  /**
   * Two pay-method boxes kept mutually exclusive by onWxPayPicked and onAliPayPicked; goPay reads
   * them to pick the pay type.
   */
  private CheckBox cbAli, cbWx;
  private int checkedPos = 0;
  private TextView tvName, tvVipDesc;
  private ImageView ivVipFlag, ivHeader;
  private RecyclerView rcvVips;
  private VipTypeAdapter mVipTypeAdapter;
  /**
   * Package list from the last config response; it is null until one arrives, and tryGoPayForVip
   * refuses to pay while it is null or empty.
   */
  private List<VipConfigResp> mVipMenuModels;
  /**
   * Package that goPay orders; it is set to the first entry when the list loads and replaced by
   * onItemClick.
   */
  private VipConfigResp mVipMenuModel;
  /**
   * Kept as is when neither box is checked, so the last chosen type (initially wx) is sent.
   */
  private String mPayType = "wx"; //默认微信支付

  @Override protected VipPresenter createPresenter() {
    return new VipPresenter();
  }

  @Override protected void setStatusBarTextColorBlack() {
    StatusBarUtils.setFullView(this).setTextBlack(true);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    tvName = findViewById(R.id.tv_name);
    tvVipDesc = findViewById(R.id.tv_desc);
    ivVipFlag = findViewById(R.id.iv_vip_flag);
    ivHeader = findViewById(R.id.iv_icon);
    cbAli = findViewById(R.id.cb_ali);
    cbWx = findViewById(R.id.cb_wx);

    rcvVips = findViewById(R.id.rcv_vip_type);
    // Three packages per row.
    rcvVips.setLayoutManager(new GridLayoutManager(mContext, 3));
    // 20dp converted to pixels for the current screen density, used as the left and right inset of
    // every cell.
    int space = SizeUtil.dip2px(mContext.getApplicationContext(), 20);
    rcvVips.addItemDecoration(new SpacesItemDecoration(space));
    mVipTypeAdapter = new VipTypeAdapter(mContext);
    mVipTypeAdapter.setOnItemClickListener(this);
    // Single choice lets the adapter keep one highlighted package, matching the one stored in
    // mVipMenuModel.
    mVipTypeAdapter.setChoiceMode(AbsRecycleAdapter.CHOICE_MODE_SINGLE);
    // Must happen before any payment starts so that onReceiveWxEvent and onReceiveAliPayEvent
    // receive results; onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // The analytics agent needs onResume and onPause paired on the same activity.
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  /**
   * The two requests run independently, so the account header can fill in before or after the
   * package list.
   */
  @Override protected void initData() {
    initOrUpdateUserInfo();
    mPresenter.onVipConfig(this);
  }

  @Override protected void initListener() {
    findViewById(R.id.common_iv_left).setOnClickListener(v -> onBackPressed());
  }

  private void initOrUpdateUserInfo() {
    // Only a successful response updates the header; a failed one leaves the layout defaults in
    // place.
    RetrofitMethod.loginInfo(new BaseObserver<BaseModel<LoginResp>>(this) {
      @Override public void onNext(BaseModel<LoginResp> model) {
        if (model.isSuccess()) {
          initOrUpdateUserAccount(model.getData());
        }
      }
    });
  }

  /**
   * Shared by the first load and by onUpdateVipInfo after payment, so both paths render the
   * account the same way.
   */
  private void initOrUpdateUserAccount(LoginResp obj) {
    // Accounts with the skip login type show a fixed guest label and the bundled avatar instead of
    // loading a remote image.
    if (RootAppImpl.LOGIN_TYPE_SKIP.equals(obj.getLogin_type())) {
      tvName.setText("游客");
      ivHeader.setImageResource(R.mipmap.ic_avatar);
    } else {
      tvName.setText(obj.getNickname());
      Glide.with(this).load(obj.getAvatar()).into(ivHeader);
    }
    // Only status "2" counts as member; any other value, including null, shows the not-opened text
    // and hides the badge.
    boolean isVip = "2".equals(obj.getStatus());
    tvVipDesc.setText(isVip ? "会员到期：" + obj.getVip_expire_date() : "未开通会员");
    ivVipFlag.setVisibility(isVip ? View.VISIBLE : View.GONE);
  }

  /**
   * A null or empty list leaves the grid without an adapter and mVipMenuModel unset.
   */
  @Override public void onVipConfig(List<VipConfigResp> models) {
    mVipMenuModels = models;
    if (mVipMenuModels != null && mVipMenuModels.size() > 0) {
      mVipTypeAdapter.addData(mVipMenuModels);
      // Item 0 is checked so the highlight matches mVipMenuModel below, which defaults to the same
      // first package.
      mVipTypeAdapter.setItemChecked(0, true);
      rcvVips.setAdapter(mVipTypeAdapter);

      mVipMenuModel = mVipMenuModels.get(0);
    }
  }

  @Override public void onVipConfigFail(String errorMsg) {
    T.s(VipActivity.this, "获取套餐配置列表失败");
  }

  /**
   * 选中微信支付
   */
  public void onWxPayPicked(View view) {
    // Tapping the box that is already checked returns early, so a second tap does not clear the
    // chosen method; otherwise the two boxes swap. Example: wx unchecked and ali checked gives
    // isChecked false, so wx becomes true and ali false.
    boolean isChecked = cbWx.isChecked();
    if (isChecked) {
      return;
    }
    cbWx.setChecked(!isChecked);
    cbAli.setChecked(isChecked);
  }

  /**
   * 选中支付宝支付
   */
  public void onAliPayPicked(View view) {
    // Same as onWxPayPicked with the roles of the two boxes swapped.
    boolean isChecked = cbAli.isChecked();
    if (isChecked) {
      return;
    }

    cbAli.setChecked(!isChecked);
    cbWx.setChecked(isChecked);
  }

  public void goPay(View view) {
    tryGoPayForVip();
  }

  /**
   * 有可选套餐时才去支付
   */
  private void tryGoPayForVip() {
    // The retry after a login result also comes through here, so both entries share this
    // empty-list guard.
    if (mVipMenuModels == null || mVipMenuModels.isEmpty()) {
      Log.d(TAG, "product list is empty!");
      Tt.show(VipActivity.this, "暂无可选套餐，请稍后再试！");
      return;
    }
    goPay();
  }

  private void goPay() {
    boolean isChecked1 = cbWx.isChecked();
    boolean isChecked2 = cbAli.isChecked();

    // WeChat wins if both boxes are checked; if neither is, mPayType keeps its previous value.
    if (isChecked1) {
      mPayType = "wx";
    } else if (isChecked2) {
      mPayType = "ali";
    }

    PayOrderReq req = new PayOrderReq();
    // Non-null here because tryGoPayForVip only reaches this point once onVipConfig has stored a
    // non-empty list and set its first entry.
    req.setConfig_id(mVipMenuModel.getConfig_id());
    req.setPay_type(mPayType);
    // The presenter answers with onWxPaySuccess, onAliPaySuccess or onPayFail depending on
    // mPayType and the response.
    mPresenter.onStartPay(mPayType, req, this);
  }

  @Override public void onWxPaySuccess(WxPayResp resp) {
    readGoWxPay(resp);
  }

  /**
   * The listener's onSuccess goes straight to paySuccess, while onFailed only shows the exception
   * message. Exceptions thrown while starting the request are printed and otherwise dropped,
   * leaving the screen as it was.
   */
  private void readGoWxPay(WxPayResp resp) {
    WxPayBean payBean = transToWxPayBean(resp);
    try {
      LogUtil.d(TAG, "readGoWxPay :" + resp.toString());
      WxRequest.get()
          .goPay(RootApp.wx_app_id, VipActivity.this, payBean, new WXchatListener() {
            @Override public void onFailed(Exception e) {
              Toast.makeText(getApplicationContext(), e.getLocalizedMessage(),
                  Toast.LENGTH_SHORT).show();
            }

            @Override public void onSuccess(String result) {
              super.onSuccess(result);
              paySuccess();
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies the seven server-provided order fields one to one into the bean type the WeChat request
   * helper takes.
   */
  private WxPayBean transToWxPayBean(WxPayResp resp) {
    WxPayBean payBean = new WxPayBean();
    payBean.setAppid(resp.getAppid());
    payBean.setNoncestr(resp.getNoncestr());
    payBean.setPackageX(resp.getPackageX());
    payBean.setPartnerid(resp.getPartnerid());
    payBean.setPrepayid(resp.getPrepayid());
    payBean.setSign(resp.getSign());
    payBean.setTimestamp(resp.getTimestamp());
    return payBean;
  }

  @Override public void onAliPaySuccess(String aliData) {
    readGoAliPay(aliData);
  }

  private void readGoAliPay(String aliData) {
    try {
      LogUtil.d(TAG, "readGoAliPay(), aliappid :" + RootAppImpl.ali_app_id);
      LogUtil.d(TAG, "readGoAliPay() ,olddata :" + aliData);
      // Every double quote is removed before the order string is handed to the Alipay helper; for
      // example, "a=1&b=2" wrapped in quotes becomes a=1&b=2.
      String newData = aliData.replace("\"", "");
      LogUtil.d(TAG, "readGoAliPay() ,newdata :" + newData);
      AlipayUtils.ailiPay(RootAppImpl.ali_app_id, newData, this);
    } catch (Exception e) {
      LogUtil.e(TAG, "readGoAliPay(),error :" + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * 微信支付结果的回调
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveWxEvent(WxPayMsg wxPayMsg) {
    // Delivered on the main thread; only PayResp responses are handled, and any other response
    // type is ignored.
    LogUtil.d(TAG, "onReceiveWxEvent data:" + wxPayMsg.getResp());
    BaseResp resp = wxPayMsg.getResp();
    if (resp instanceof PayResp) {
      WxMgr.get()
          .handlerResp(RootAppImpl.wx_app_id, RootAppImpl.wx_app_secrest, mContext, resp,
              new WXchatListener() {
                @Override public void onSuccess(String data) {
                  super.onSuccess(data);
                  LogUtil.d(TAG, "class;" + VipActivity.this + ", wechat pay,onSuccess :" + data);
                  // The handler's callbacks post back with runOnUiThread before touching views or
                  // showing messages.
                  runOnUiThread(() -> {
                    paySuccess();
                    T.s(mContext, "微信支付成功");
                  });
                }

                @Override public void onFailed(Exception e) {
                  Log.e(TAG, "wechat pay,onFailed :" + e.getMessage() + ",class;" + VipActivity.this);
                  runOnUiThread(() -> {
                    T.s(mContext, "微信支付失败:" + e.getMessage());
                  });
                }
              });
    }
  }

  /**
   * 收到支付宝返回信息的回调
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveAliPayEvent(AliPayEvent event) {
    // Any status other than 9000 takes the failure branch and shows the memo from the result map.
    Map<String, String> result = event.getResult();
    PayResult aliPayResult = new PayResult(result);
    aliPayResult.getResult();
    String resultStatus = aliPayResult.getResultStatus();

    // 判断resultStatus 为9000则代表支付成功
    if (TextUtils.equals(resultStatus, "9000")) {
      LogUtil.d(TAG, " payResult :" + aliPayResult);
      paySuccess();
    } else {
      // 判断resultStatus 为非"9000"则代表可能支付失败
      Log.d(TAG, " payResult :" + aliPayResult);
      T.s(mContext, aliPayResult.getMemo());
    }
  }

  @Override public void onPayFail(String errorMsg) {
    T.s(mContext, "支付失败 ：" + errorMsg);
  }

  /**
   * Success does not change the UI directly; it re-reads the account from the server, so the
   * member status shown comes from the server.
   */
  private void paySuccess() {
    updateVipInfo();
  }

  private void updateVipInfo() {
    //更新vipInfo
    mPresenter.onUpdateVipInfo(this);
  }

  /**
   * Stores the fresh account in RootApp, redraws the header, then finishes the screen with a true
   * result.
   */
  @Override public void onUpdateVipInfo(LoginResp loginResp) {
    T.s(mContext, "更新Vip信息成功！");
    //更新用户信息
    RootApp.updateLoginInfo(loginResp);
    initOrUpdateUserAccount(loginResp);
    showPaySuccessDialog();
  }

  private void showPaySuccessDialog() {
    callBackPayStatus(true);
  }

  /**
   * On failure the screen stays open and the member flag is not refreshed.
   */
  @Override public void onUpdateFail(String errorMsg) {
    T.s(mContext, "更新Vip信息失败，请退出App重新进入");
  }

  @Override public void onItemClick(int position, View view) {
    checkedPos = position;
    // The position indexes the same list handed to the adapter in onVipConfig.
    mVipMenuModel = mVipMenuModels.get(position);
  }

  @Override protected int getLayoutId() {
    return R.layout.common_activity_func_vip;
  }

  /**
   * Back is routed through callBackPayStatus instead of super, so the caller receives a result
   * intent with vip_result false.
   */
  @Override public void onBackPressed() {
    callBackPayStatus(false);
  }

  /**
   * The result code is RESULT_OK in both cases, so callers must read the vip_result extra to tell
   * a completed payment from leaving.
   */
  private void callBackPayStatus(boolean payStatus) {
    Intent intent = new Intent();
    intent.putExtra("vip_result", payStatus);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtil.e(TAG, "onActivityResult() ,login requestCode = " + requestCode + " ; resultCode = "
        + resultCode);

    // A null intent carries no extras to read, so nothing is done.
    if (data == null) {
      return;
    }
    // Only request 4097 with RESULT_OK is handled. A true login_result retries payment through the
    // list guard, and false shows a not-logged-in message.
    if (requestCode == 4097 && resultCode == RESULT_OK) {
      boolean result = data.getBooleanExtra("login_result", false);

      LogUtil.d(TAG, "onActivityResult() ,login isSuccess = " + result);

      if (result) {
        tryGoPayForVip();
      } else {
        Tt.show(VipActivity.this, "未成功登录");
      }
    }
  }

  /**
   * Gives each cell equal horizontal insets and no vertical ones, so neighbouring cells in a row
   * are separated by twice space.
   */
  public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
      this.space = space;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      outRect.left = space;
      outRect.top = 0;
      outRect.right = space;
      outRect.bottom = 0;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView; without it the bus keeps a reference to the
    // finished activity and still delivers payment events to it.
    EventBus.getDefault().unregister(this);
  }
}
