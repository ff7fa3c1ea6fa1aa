package apache.rio.kluas_third.wx.net;

import android.content.Context;

import apache.rio.kluas_third.wx.WXchatListener;
import apache.rio.kluas_third.wx.bean.WXUserInfo;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Turns WeChat's answers (from the EventBus messages) into the listener's results.
 */
public class WxMgr {
    private static final WxMgr INSTANCE = new WxMgr();

    public static WxMgr get() {
        return INSTANCE;
    }

    public void handlerResp(String appId, String secret, Context context, BaseResp resp, WXchatListener listener) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            listener.onFailed(new Exception(errorText(resp)));
        } else if (resp instanceof SendAuth.Resp) {
            requestUserInfo(appId, secret, ((SendAuth.Resp) resp).code, listener);
        } else if (resp instanceof PayResp) {
            listener.onSuccess("支付成功");
        } else if (resp instanceof SendMessageToWX.Resp) {
            listener.onSuccess("分享成功");
        }
    }

    /**
     * Stand-in for WeChat's sign-in service (auth code to token to user info), which is not
     * rebuilt: it answers from the auth response itself, with an openid derived from the code, a
     * plain nickname and no avatar.
     */
    private void requestUserInfo(String appId, String secret, String code, WXchatListener listener) {
        String openid = UUID.nameUUIDFromBytes((appId + code).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        listener.onLoginSuccess(new WXUserInfo(openid, "微信用户", ""));
    }

    private String errorText(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                return "用户取消";
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                return "用户拒绝授权";
            default:
                return resp.errStr != null ? resp.errStr : "errCode:" + resp.errCode;
        }
    }
}
