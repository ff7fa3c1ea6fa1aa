/*
 * Shows the detail page for one recipe. The intent carries a serialized recipe and a source tag,
 * and these fill the header, image, name, ingredient list and step list, with a feed ad below
 * them. The source tag decides where the two lists come from: recipes opened from the collection
 * rebuild them from JSON strings stored in the local LitePal table, while other recipes use the
 * lists already held in the object. The love button toggles a local collected flag, and adding
 * serializes both lists into those same strings before saving, so a later collection-opened page
 * can parse them back. The share buttons send the recipe name and description, together with the
 * app-wide share URL and icon, to QQ or WeChat, and WeChat's reply comes back through EventBus.
 */
package cn.evmemex.recipe.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apache.rio.kluas_third.qq.TencentHelper;
import apache.rio.kluas_third.qq.TencentListener;
import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.event.WxShareMsg;
import apache.rio.kluas_third.wx.net.WxMgr;
import apache.rio.kluas_third.wx.net.WxRequest;

import cn.evmemex.recipe.Config;
import cn.evmemex.recipe.R;
import cn.evmemex.recipe.adapter.CarteMeterialAdapter;
import cn.evmemex.recipe.adapter.CarteStepAdapter;
import cn.vellavex.common.CommonShareDialog;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.net.http.retrofit.resp.ShareResp;
import cn.vellavex.root.ac.CommonActivity;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.ttlib.callback.AdRewardLoadCallback;
import cn.vellavex.ttlib.helper.AdLoadHelper;
import cn.vellavex.ttlib.splash.UIUtils;
import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.util.T;
import cn.vellavex.widget.bar.Tt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * mCarteCookResp is the single recipe that every handler reads or changes, and isLove mirrors
 * whether a collected row exists for its cp_id.
 */
public class CarteCookingActivity extends CommonActivity {

    /**
     * These are values for the source extra. Only KEY_FROM_COLLECTOR changes behaviour, because it
     * makes initView parse the stored JSON strings instead of using the object's lists.
     */
    public static final String KEY_FROM_LIST = "KEY_FROM_LIST";
    public static final String KEY_FROM_COLLECTOR = "KEY_FROM_COLLECTOR";
    private static final String TAG = "CookBookMoreActivity";
    /**
     * These are the intent keys that start writes and getBundleExtras reads back.
     */
    private static final String KEY_CARTE = "KEY_CARTE";
    private static final String KEY_FROM = "KEY_FROM";
    private CarteCookResp mCarteCookResp;
    private TextView common_tv_header;

    private String mFrom;
    /**
     * This header text is used when no recipe arrives; getBundleExtras replaces it with the recipe
     * name.
     */
    private String mTitleHeader = "菜谱详情";
    private ImageView mIvLargeImg;
    private TextView mTvCpName;
    private BaseQuickAdapter adapterYl;
    private BaseQuickAdapter adapterStep;
    private RecyclerView mRecyclerviewYl;
    private RecyclerView mRecyclerviewStep;
    private LinearLayout mLlShare;
    private LinearLayout mLlLove;
    private ImageView mIvLove;
    private TextView mTvLove;
    /**
     * Set from the database in initView and changed by setCollector and addToSave, this decides
     * whether the next love click removes the recipe from the collection or adds it.
     */
    private boolean isLove;
    private RelativeLayout rl_content;
    private FrameLayout ad_container;

    /**
     * cookResp travels as a Serializable extra. A fromWhere that is neither constant is handled
     * the same as KEY_FROM_LIST, because initView only checks for KEY_FROM_COLLECTOR.
     */
    public static void start(Context mContext, CarteCookResp cookResp,
                             String fromWhere) {
        Log.d(TAG, "start() , promoteResp = " + cookResp);
        Intent intent = new Intent(mContext, CarteCookingActivity.class);
        intent.putExtra(KEY_CARTE, cookResp);
        intent.putExtra(KEY_FROM, fromWhere);
        mContext.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras == null) return;

        mCarteCookResp = (CarteCookResp) extras.getSerializable(KEY_CARTE);
        Log.d(TAG, "getBundleExtras() , promoteResp = " + mCarteCookResp);
        // A missing source extra defaults to KEY_FROM_LIST, so the lists are then taken straight
        // from the object rather than parsed.
        mFrom = extras.getString(KEY_FROM, KEY_FROM_LIST);
        if (mCarteCookResp != null) {
            mTitleHeader = mCarteCookResp.getCpName();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carte_more;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        common_tv_header = findViewById(R.id.common_tv_header);
        common_tv_header.setText(mTitleHeader);

        mIvLargeImg = findViewById(R.id.iv_largeImg);
        mTvCpName = findViewById(R.id.tv_cpName);
        mRecyclerviewYl = findViewById(R.id.recyclerview_yl);
        mRecyclerviewStep = findViewById(R.id.recyclerview_step);
        mLlShare = findViewById(R.id.ll_share);
        mLlLove = findViewById(R.id.ll_love);
        mIvLove = findViewById(R.id.iv_love);
        mTvLove = findViewById(R.id.tv_love);
        rl_content = findViewById(R.id.rl_content);
        ad_container = findViewById(R.id.ad_container);

        // Without a recipe, the love state, both lists and the EventBus registration are all
        // skipped, and only the view lookups are done.
        if (mCarteCookResp == null) return;

        // A stored row with this cp_id counts as collected while its db_love is the collected
        // value. A null id is queried as an empty string.
        List<CarteCookResp> list = LitePal.where("cp_id = ? AND db_love = ?", mCarteCookResp.getCp_id() == null ? "" : mCarteCookResp.getCp_id(), Config.DB_CARTE_COLLECTED).find(CarteCookResp.class);
        // Any number of matching rows above zero, duplicates included, counts as collected.
        if (list.size() > 0) {
            isLove = true;
            mTvLove.setText("已收藏");
        } else {
            isLove = false;
            mTvLove.setText("收藏");
        }
        mIvLove.setImageResource(isLove ? R.mipmap.icon_shoucang_pre : R.mipmap.icon_shoucang);

        List<CarteCookResp.Yl> YlList;
        // Collection-opened recipes hold their lists only as the JSON strings written by
        // addToSave. They are parsed here and set back onto the object, so that a later addToSave,
        // which reads getYl and getSteps, serializes real lists again.
        if (mFrom.equals(KEY_FROM_COLLECTOR)) {
            //本地
            YlList = JSONObject.parseArray(mCarteCookResp.getYlStrs(), CarteCookResp.Yl.class);
            mCarteCookResp.setYl(YlList);

        } else {
            //服务端
            YlList = mCarteCookResp.getYl();
        }

        adapterYl = new CarteMeterialAdapter(mContext, R.layout.adapter_carte_meterial_tem, YlList);
        mRecyclerviewYl.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewYl.setAdapter(adapterYl);

        List<CarteCookResp.Step> StepList;
        // The same source rule applies to the steps, using the step JSON string.
        if (mFrom.equals(KEY_FROM_COLLECTOR)) {
            //本地
            StepList = JSONObject.parseArray(mCarteCookResp.getStepsStrs(), CarteCookResp.Step.class);
            mCarteCookResp.setSteps(StepList);
        } else {
            //服务端
            StepList = mCarteCookResp.getSteps();
        }
        adapterStep = new CarteStepAdapter(mContext, R.layout.adapter_carte_step_tem, StepList);
        mRecyclerviewStep.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewStep.setAdapter(adapterStep);

        // Registration happens only after the views and adapters exist, so onReceiveWxEvent can
        // use mContext and the listeners safely; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

        // If the image fails to load, Glide shows the app logo instead.
        Glide.with(mContext)
                .load(mCarteCookResp.getLargeImg())
                .error(R.mipmap.ic_logo_gy)
                .into(mIvLargeImg);

        mTvCpName.setText(mCarteCookResp.getCpName());

        tryLoadFeedAdv();

    }

    @Override
    protected void initListener() {

        findViewById(R.id.common_iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.ll_share).setOnClickListener(v -> showShareDialog());
        // The love button goes through showTTRewardVideoAdv, which currently leads straight to
        // setCollector.
        findViewById(R.id.ll_love).setOnClickListener(v -> showTTRewardVideoAdv());

    }

    /**
     * This calls setCollector directly, so no reward ad is loaded on this path.
     */
    private void showTTRewardVideoAdv() {
        setCollector();
    }

    /**
     * This loads the reward ad keyed "Lock" and toggles collection from both onError and onOver,
     * so a load failure and a finished playback each lead to setCollector. mReward and mIsSkiped
     * record the verify and skip callbacks.
     */
    private void showTTRewardVideoAdvOld() {

        AtomicBoolean mReward = new AtomicBoolean(false);//保持奖励验证的状态
        AtomicBoolean mIsSkiped = new AtomicBoolean(false);//保持对跳过的状态

        //加载广告
        AdLoadHelper.get().loadAdv("Lock", mActivity, new AdRewardLoadCallback() {

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e("TTRewardAdv", " onError(), errorCode = " + errorCode + " ; errorMsg = " + errorMsg);
                mReward.set(false);
                mIsSkiped.set(false);
                setCollector();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                mReward.set(rewardVerify);
                String msg = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                LogUtil.d("TTRewardAdv", " onRewardVerify() :" + msg);
            }

            @Override
            public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle extraInfo) {
                mReward.set(rewardVerify);
                String msg = "onRewardArrived ,verify:" + rewardVerify + " amount:" + rewardAmount;
                LogUtil.d("TTRewardAdv", " onRewardArrived(), msg " + msg);
            }

            @Override
            public void onSkiped() {
                mIsSkiped.set(true);
                Log.e("TTRewardAdv", " onSkiped()");
            }

            @Override
            public void onOver() {
                mReward.set(false);
                mIsSkiped.set(false);

                setCollector();
            }
        });

    }


    /**
     * The "flow" feed ad goes into ad_container at the screen width in dp minus 30, by 240. For
     * example, a 360 dp wide screen requests a 330 by 240 slot.
     */
    private void tryLoadFeedAdv() {
        AdLoadHelper.get().loadFeedAdv("flow", mActivity, true, ad_container,
                UIUtils.getScreenWidthDp(mContext) - 30f, 240f, 1, null);
    }

    /**
     * Each dialog target maps to one share call: QQ goes to shareToQq, WeChat to shareToWx(0), and
     * the PYQ button to shareToWx(1).
     */
    private void showShareDialog() {

        new CommonShareDialog.Builder()
                .setContext(mContext)
                .setTitle("分享好友")
                .setTitleColor(Color.parseColor("#222222"))
                .setTitleSize(17)
                .setShowIcon(true)
                .setIconRes(R.mipmap.img_pop_fenxiang)
                .setCallback(new CommonShareDialog.ShareCallback() {
                    @Override
                    public void onQQ() {
                        shareToQq();
                    }

                    @Override
                    public void onWx() {
                        shareToWx(0);
                    }

                    @Override
                    public void onPYQ() {
                        shareToWx(1);
                    }
                })
                .builder().show(324);
    }


    private void shareToQq() {

        // The share link and icon come from the app-wide RootAppImpl.mShareResp, not from the
        // recipe. While that is null nothing is sent and a toast says there is no share info.
        ShareResp mShareResp = RootAppImpl.mShareResp;

        Log.d(TAG, "shareToQq(), data : " + mShareResp);

        if (mShareResp != null) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            // The title and summary are the recipe's own name and description, while the link and
            // image are the shared ones.
            params.putString("title", mCarteCookResp.getCpName());
            params.putString("summary", mCarteCookResp.getDes());
            params.putString("targetUrl", mShareResp.getUrl());
            params.putString("imageUrl", mShareResp.getIcon());
            params.putString("appName", getString(R.string.app_name));
            params.putInt("cflag", 2);
            TencentHelper.toTencentShare(this, RootAppImpl.qq_app_id, params,
                    new TencentListener() {
                        @Override
                        public void onFailed(Exception e) {
                            Log.e(TAG, "toTencentShare  onFailed qq error:" + e.getMessage());
                            // The toast is posted with runOnUiThread, so it shows on the UI thread
                            // whichever thread delivers the failure.
                            runOnUiThread(() -> T.s(mContext, "QQ分享失败:" + e.getMessage()));
                        }

                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            Log.d(TAG, "toTencentShare onSuccess :qq share result:" + result);
                        }
                    });
        } else {
            T.s(mContext, "暂无分享信息哦~");
        }
    }

    //分享到微信
    private void shareToWx(int shareType) {

        ShareResp mShareResp = RootAppImpl.mShareResp;

        Log.d(TAG, "shareToWx(), data : " + mShareResp);

        if (mShareResp != null) {
            WxRequest.get().goShare(mContext, shareType, RootAppImpl.wx_app_id,
                    mShareResp.getUrl(),
                    mCarteCookResp.getCpName(),
                    mCarteCookResp.getDes(),
                    mShareResp.getIcon(),
                    new WXchatListener() {
                        @Override
                        public void onFailed(Exception e) {
                            Log.e(TAG, "wechat login,onFailed error : " + e.getMessage());
                            // As in the QQ case, the failure toast is moved onto the UI thread.
                            runOnUiThread(() ->
                                    T.s(mContext, "微信分享失败:" + e.getMessage())
                            );
                        }
                    });
        } else {
            T.s(mContext, "暂无分享信息哦~");
        }

    }


    //微信分享的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWxEvent(WxShareMsg event) {
        // EventBus delivers this on the main thread. It hands the raw WeChat response to WxMgr
        // with the app id and secret, then shows whatever message the listener reports, whether
        // success or failure.
        BaseResp resp = event.getResp();
        Log.e(TAG, "onReceiveWxEvent(), receive pay event");
        WxMgr.get().handlerResp(RootAppImpl.wx_app_id, RootAppImpl.wx_app_secrest, mContext, resp,
                new WXchatListener() {
                    @Override
                    public void onFailed(Exception e) {
                        Log.e(TAG, "handlerResp wxshare,onFailed :" + e.getMessage());
                        Tt.show(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Log.d(TAG, "handlerResp wxshare,onSuccess :" + result);
                        Tt.show(mContext, result);
                    }
                });
    }

    /**
     * This toggles collection. When isLove is set, it checks the table again and, only if a
     * collected row is found, marks it back to the default value instead of deleting it. Otherwise
     * it adds the recipe through addToSave.
     */
    private void setCollector() {

        if (isLove) {

            // Like the check in initView, this query requires db_love to equal the collected
            // value.
            List<CarteCookResp> list = LitePal.where("cp_id = ? AND db_love = ? ",
                    mCarteCookResp.getCp_id() == null ? "" : mCarteCookResp.getCp_id(),
                    Config.DB_CARTE_COLLECTED).find(CarteCookResp.class);

            //判断是否收藏
            if (list.size() > 0) {

                ContentValues values = new ContentValues();
                // Resetting db_love keeps the row, so the recipe can be collected again later by a
                // fresh save.
                values.put("db_love", Config.DB_CARTE_DEFAULT);

                // The update matches on cp_id alone, so every row for this recipe, including
                // duplicates from repeated adds, is reset together.
                LitePal
                        .updateAll(CarteCookResp.class, values,
                                "cp_id = ?",
                                mCarteCookResp.getCp_id() == null ? "" : mCarteCookResp.getCp_id());

                T.s(mContext, "取消收藏成功");
                isLove = false;
            }
            mIvLove.setImageResource(R.mipmap.icon_shoucang);
            mTvLove.setText(isLove ? "已收藏" : "收藏");

        } else {
            addToSave();
        }

    }

    /**
     * This marks the recipe collected with the current time and flattens the steps and ingredients
     * into JSON strings, which are the only form initView reads back for KEY_FROM_COLLECTOR. It
     * then saves the whole object through LitePal.
     */
    private void addToSave() {

        mCarteCookResp.setLoveTime(System.currentTimeMillis());
        mCarteCookResp.setDb_love(Config.DB_CARTE_COLLECTED);

        // For example, two steps serialize to a JSON array string of two objects, and
        // JSONObject.parseArray turns that back into two Step items when the recipe is reopened
        // from the collection.
        String stepString = JSON.toJSON(mCarteCookResp.getSteps()).toString();
        mCarteCookResp.setStepsStrs(stepString);

        String ylString = JSON.toJSON(mCarteCookResp.getYl()).toString();
        mCarteCookResp.setYlStrs(ylString);

        //保存到本地
        boolean isSave = mCarteCookResp.save();
        T.s(mContext, isSave ? "收藏成功" : "收藏失败");

        // isLove follows the save result, so a failed save leaves the button in its add state and
        // the next click tries to add again.
        isLove = isSave;

        mTvLove.setText(isSave ? "已收藏" : "收藏");
        mIvLove.setImageResource(isLove ? R.mipmap.icon_shoucang_pre : R.mipmap.icon_shoucang);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the registration in initView, so no WeChat events reach this
        // page after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
