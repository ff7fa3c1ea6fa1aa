package apache.rio.kluas_third.wx.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a login request, posted on the EventBus.
 */
public class WxLoginMsg {
    private final BaseResp resp;

    public WxLoginMsg(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
