package apache.rio.kluas_third.wx.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a share request, posted on the EventBus.
 */
public class WxShareMsg {
    private final BaseResp resp;

    public WxShareMsg(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
