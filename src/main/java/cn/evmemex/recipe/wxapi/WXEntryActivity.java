/*
 * Receives WeChat login and share callbacks. onCreate registers the app id and hands the launching
 * intent to the SDK, which calls back onResp. onResp posts the response on the default EventBus as
 * a login or share message, depending on its class, and then closes the activity. If the SDK
 * reports that it cannot handle the intent, the activity closes at once.
 */
package cn.evmemex.recipe.wxapi;

import android.app.Activity;
import android.os.Bundle;

import apache.rio.kluas_third.wx.event.WxLoginMsg;
import apache.rio.kluas_third.wx.event.WxShareMsg;

import cn.evmemex.recipe.R;

import cn.vellavex.widget.bar.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private final static String TAG = "WXEntryActivity";

	// IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	String WX_APP_ID = getResources().getString(R.string.WX_APP_ID);
    	api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
    	api.registerApp(WX_APP_ID);

        // An exception from handleIntent is only printed, and finish is not called on that path,
        // so the activity stays open.
        try{
            boolean result = api.handleIntent(getIntent(), this);
            if(!result){
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp baseResp) {
		LogUtil.d("WxRequest",TAG+ "wx baseResp"+ baseResp);
		if(baseResp == null){
			finish();
			return;
		}
		if(baseResp instanceof SendAuth.Resp){
            WxLoginMsg msg = new WxLoginMsg(baseResp);
			EventBus.getDefault().post(msg);

		}else if(baseResp instanceof SendMessageToWX.Resp){
            WxShareMsg msg = new WxShareMsg(baseResp);
			EventBus.getDefault().post(msg);
		}
		finish();
	}

}
