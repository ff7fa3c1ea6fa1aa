/*
 * The user tab, which shows the account header, a persisted voice-default switch and menu entries
 * that open settings, favourites, feedback, service, VIP, login and policy pages. Login info is
 * fetched from the server on onFragmentLoad, after a "user_update" bus event, and after a
 * successful login or VIP result. Each of these refreshes both the global login state and the
 * header. Revoking the policy takes two confirmations; the second one clears all of the app's user
 * data through ActivityManager after a one-second progress dialog.
 */
package cn.vellavex.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evmemex.recipe.activity.CarteCollectorActivity;
import cn.vellavex.common.EditAlertDialog;
import cn.vellavex.config.AppConfig;
import cn.vellavex.func.AboutAppActivity;
import cn.vellavex.h5lib.web.H5WebActivity;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.root.DialogMgr;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.root.fragment.Vp2Fragment;
import com.calrerex.base.StoreMgr;
import cn.vellavex.ui.feedback.FeedbackActivity;
import cn.vellavex.ui.login.LoginActivity;
import cn.vellavex.ui.setting.SettingActivity;
import cn.vellavex.ui.vip.VipActivity;
import cn.vellavex.ui.userServer.UserServiceActivity;
import cn.vellavex.widget.bar.Tt;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.fanchu.recipe.R;
import cn.vellavex.widget.bar.LogUtil;

public class UserFragment extends Vp2Fragment {
    private static final String TAG = "EndPageFragment";

    private ImageView ivHeader;
    private TextView tvName;
    private CheckBox cb_default_open_voice;
    private LinearLayout itUserDisAgree;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_end_page;
    }

    @Override
    protected void initView(View view) {
        cb_default_open_voice = view.findViewById(R.id.cb_default_open_voice);
        itUserDisAgree = view.findViewById(R.id.menu_revocate_policy);
        ivHeader = view.findViewById(R.id.iv_icon);
        tvName = view.findViewById(R.id.tv_name);

        // These two entries open full-screen web pages whose addresses come from AppConfig.
        view.findViewById(R.id.menu_grxx).setOnClickListener(v -> {
            H5WebActivity.onStartFullScreen(mActivity, AppConfig.PRIVACY_GRXXSJ);
        });

        view.findViewById(R.id.menu_sfgx).setOnClickListener(v -> {
            H5WebActivity.onStartFullScreen(mActivity, AppConfig.PRIVACY_DSFXXGXQD);
        });
    }

    @Override
    protected void initData() {
        registerUpdateLoginInfo();
    }

    @Override
    protected void onFragmentLoad() {
        Log.e(TAG, "onFragmentLoad()....更新数据加载");
        saveOrUpdateUserInfo();
        fretchInitData();
    }

    private void registerUpdateLoginInfo() {
        Log.d(TAG, "registerUpdateLoginInfo()");
        // The subscription is tied to this fragment and is removed in onDestroy, so any
        // "user_update" event before then triggers a new login-info request.
        RxBus.getDefault().subscribe(this, "user_update", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                Log.d(TAG, "onEvent() --   saveOrUpdateUserInfo()");
                saveOrUpdateUserInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private boolean isDefaultOn;

    private void fretchInitData() {
        // Reads the stored flag, which defaults to false when it was never saved, and shows it on
        // the switch.
        isDefaultOn = StoreMgr.get().getBooleanValue("VOICE_DEFAULT_ON", false);
        cb_default_open_voice.setChecked(isDefaultOn);
        Log.d(TAG, "fretchInitData(), isDefaultOn = " + isDefaultOn);
    }


    @Override
    protected void initListener(View view) {
        // Each toggle writes the new state under the same "VOICE_DEFAULT_ON" key that
        // fretchInitData reads.
        cb_default_open_voice.setOnCheckedChangeListener((compoundButton, b) -> {
            StoreMgr.get().setBooleanValue("VOICE_DEFAULT_ON", b);
        });

        view.findViewById(R.id.iv_icon).setOnClickListener(v -> {
            tryLoginAccount();
        });
        view.findViewById(R.id.menu_vip).setOnClickListener(v -> {
            // Request code 4098 marks the VIP result and 4097 the login result; onActivityResult
            // tells the two apart by these codes.
            readyGoForResult(VipActivity.class, 4098);
        });
        view.findViewById(R.id.common_iv_right).setOnClickListener(v -> {
            readyGo(SettingActivity.class);
        });

        view.findViewById(R.id.menu_collector).setOnClickListener(v -> {
            readyGo(CarteCollectorActivity.class);
        });

        view.findViewById(R.id.menu_feedback).setOnClickListener(v -> {
            readyGo(FeedbackActivity.class);
        });

        view.findViewById(R.id.menu_server).setOnClickListener(v -> {
            goOnlineServer();
        });

        view.findViewById(R.id.menu_app_info).setOnClickListener(v -> {
            readyGo(AboutAppActivity.class);
        });

        view.findViewById(R.id.menu_revocate_policy).setOnClickListener(v -> {
            showDisAgreeDialog();
        });

        view.findViewById(R.id.menu_revocate_user).setOnClickListener(v -> {
            H5WebActivity.onStartFullScreen(requireActivity(), AppConfig.USER_AGREEMENT);
        });

        view.findViewById(R.id.menu_revocate_prvite).setOnClickListener(v -> {
            H5WebActivity.onStartFullScreen(requireActivity(), AppConfig.PRIVACY_POLICY);
        });
    }

    private void goOnlineServer() {
        readyGo(UserServiceActivity.class);
    }

    private void initOrUpdateUserAccount(LoginResp re) {
        // The skip-login type shows the tap-to-login prompt with the default avatar. Any other
        // type shows the server nickname, and Glide loads the avatar tied to this fragment's
        // lifecycle.
        if (RootAppImpl.LOGIN_TYPE_SKIP.equals(re.getLogin_type())) {
            tvName.setText("点击头像登录");
            ivHeader.setImageResource(R.mipmap.ic_avatar);
        } else {
            tvName.setText(re.getNickname());
            Glide.with(this).load(re.getAvatar()).into(ivHeader);
        }
    }

    private void saveOrUpdateUserInfo() {
        RetrofitMethod.loginInfo(new BaseObserver<BaseModel<LoginResp>>(this) {
            @Override
            public void onNext(BaseModel<LoginResp> model) {
                // Only a successful response updates anything: RootAppImpl first and then the
                // header. A failed response leaves the last shown account in place.
                if (model.isSuccess()) {
                    RootAppImpl.updateLoginInfo(model.getData());
                    initOrUpdateUserAccount(model.getData());
                }
            }
        });
    }

    private void tryLoginAccount() {
        readyGoForResult(LoginActivity.class, 4097);
    }

    private void showDisAgreeDialog() {
        EditAlertDialog dialog = DialogMgr.get().createRevocateDialog(mContext, new DialogMgr.RevocateCallback() {
            @Override
            public void onOk(EditAlertDialog dialog) {
                boolean isFirstRevocate = false;
                // The dialog's current title shows which step it is on: when the title is still
                // the first revoke title, OK swaps in the second-step title and message, and any
                // other title means the user has confirmed twice.
                if (dialog.getTitle() != null
                        && dialog.getTitle().equals(getResources().getString(R.string.func_account_rovocate_policy))) {
                    isFirstRevocate = true;
                }
                if (isFirstRevocate) {
                    dialog.setTitle(getResources().getString(R.string.common_dialog_disagree_notify_title_2));
                    dialog.setMsg(getResources().getString(R.string.common_dialog_disagree_notify_2));
                } else {
                    // On the second confirmation the data is cleared and the dialog is closed.
                    goCleanDatas();
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancle(EditAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Window styling is applied after show; the window is made transparent and centred, 300 dp
        // wide, with its height fitted to the content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setWindowAnimations(R.style.ActivityStyle);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // dip2px(300) at density 3.0 gives 300 × 3.0 + 0.5 = 900.5, which is truncated to 900 px.
        attributes.width = dip2px(300);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
    }

    private void goCleanDatas() {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("清除中，请稍后。。。");
        progressDialog.show();
        // Posting on a view delays the clear by 1000 ms on the main thread, so the progress dialog
        // is visible before it is dismissed and the toast appears.
        itUserDisAgree.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(mContext, "已清除用户数据", Toast.LENGTH_SHORT).show();
                clearApplicationUserData();
            }
        }, 1000);
    }

    private void clearApplicationUserData() {
        LogUtil.d(TAG, "clearApplicationUserData()");
        try {
            ActivityManager am = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // ActivityManager.clearApplicationUserData deletes the app's own data and ends the app
            // process. Any exception is only logged.
            boolean result_data = am.clearApplicationUserData();
            LogUtil.d(TAG, "clearApplicationUserData() : result = " + result_data);
        } catch (Exception e) {
            LogUtil.e(TAG, "clearApplicationUserData(), error :" + e.getMessage());
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of rounding down; for
     * example, 10 dp at density 1.5 gives 15.5, which becomes 15.
     */
    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing result Intent is ignored. A missing extra is read as false, and a cancelled
        // screen (any result other than RESULT_OK) matches neither branch.
        if (data != null) {
            if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
                boolean login_success = data.getBooleanExtra("login_result", false);
                if (login_success) {
                    saveOrUpdateUserInfo();
                }
            } else if (requestCode == 4098 && resultCode == Activity.RESULT_OK) {
                boolean vipResult = data.getBooleanExtra("vip_result", false);
                // For a VIP result, the toast tells the user whether VIP was activated, and the
                // account is fetched again only when it was.
                if (vipResult) {
                    Tt.show(mContext, "已成功开通VIP");
                    saveOrUpdateUserInfo();
                } else {
                    Tt.show(mContext, "暂未开通VIP");
                }
            }
        }
    }
}
