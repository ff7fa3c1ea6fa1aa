/*
 * Receives WeChat payment results. The SDK is created with the app id from resources, and both the
 * launching intent and any later intent delivered through onNewIntent are passed to it. Every
 * response, whatever its outcome, is wrapped in a WxPayMsg, posted on the default EventBus, and
 * followed by finish.
 */
package cn.evmemex.recipe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import apache.rio.kluas_third.wx.event.WxPayMsg;

import cn.evmemex.recipe.R;
import cn.vellavex.widget.bar.LogUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private final static String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		String app_id = getResources().getString(R.string.WX_APP_ID);
		LogUtil.d(TAG, " onCreate \uff0capp_id \uff1a" + app_id);
    	
    	api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Storing the new intent keeps getIntent consistent with the intent just handled when the
		// existing activity instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.d(TAG, "wx onReq \uff1a" + req);
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.d(TAG, "wx baseResp \uff1a" + resp);

		WxPayMsg msg = new WxPayMsg(resp);
		//将支付结果发送给调用端
		EventBus.getDefault().post(msg);
		finish();
	}
}
