/*
 * Each request first gets an IWXAPI from createApi, which tells the listener when WeChat is not
 * installed and otherwise registers the app id. It then fills an SDK request object and hands it
 * to send, which reports only a failed hand-off. No success result comes from here: a true sendReq
 * only means WeChat was opened, and the real answer arrives later through the EventBus messages
 * that WxMgr turns into listener calls. Sharing works on a new thread so that the thumbnail
 * download does not block the caller.
 */
package apache.rio.kluas_third.wx.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WxPayBean;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends sign-in, payment and share requests to WeChat through its SDK. WeChat answers through
 * the app's wxapi activities, which post the answer on the EventBus.
 */
public class WxRequest {
    /**
     * Thumbnail edge in pixels passed to Glide's submit, which requests a 120 by 120 bitmap.
     */
    private static final int THUMB_SIZE = 120;
    private static final WxRequest INSTANCE = new WxRequest();

    public static WxRequest get() {
        return INSTANCE;
    }

    public void goLogin(Context context, String appId, WXchatListener listener) {
        IWXAPI api = createApi(context, appId, listener);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for profile access, not only an openid; WxMgr later gets
        // the resulting auth code from SendAuth.Resp.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        send(api, req, listener);
    }

    public void goPay(String appId, Activity activity, WxPayBean bean, WXchatListener listener) {
        IWXAPI api = createApi(activity, appId, listener);
        if (api == null) {
            return;
        }
        PayReq req = new PayReq();
        // The app id comes from the server's order, not from the appId parameter, which only
        // creates and registers the API.
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        send(api, req, listener);
    }

    /**
     * Shares a web page; type 0 to a chat, 1 to Moments. The icon is loaded as the thumbnail off
     * the main thread, so listener.onFailed may then be called from that thread.
     */
    public void goShare(Context context, int type, String appId, String url, String title, String desc,
                        String icon, WXchatListener listener) {
        IWXAPI api = createApi(context, appId, listener);
        if (api == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
            msg.title = title;
            msg.description = desc;
            try {
                // The blocking get is why this runs on a worker thread; a failed load leaves the
                // message without a thumbnail, but it is still shared.
                Bitmap thumb = Glide.with(appContext).asBitmap().load(icon).submit(THUMB_SIZE, THUMB_SIZE).get();
                msg.setThumbImage(thumb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp suffix keeps transaction ids distinct between shares.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // Any type other than 1, including unexpected values, shares to a chat.
            req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            send(api, req, listener);
        }).start();
    }

    /** Null, after telling the listener, when WeChat is not installed. */
    private IWXAPI createApi(Context context, String appId, WXchatListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            listener.onFailed(new Exception("您还未安装微信客户端"));
            return null;
        }
        api.registerApp(appId);
        return api;
    }

    private void send(IWXAPI api, BaseReq req, WXchatListener listener) {
        if (!api.sendReq(req)) {
            listener.onFailed(new Exception("调起微信失败"));
        }
    }
}
