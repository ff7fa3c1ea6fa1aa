package apache.rio.kluas_third.wx;

import apache.rio.kluas_third.wx.bean.WXUserInfo;

/**
 * Result of a WeChat sign-in, payment or share.
 */
public abstract class WXchatListener {
    public abstract void onFailed(Exception e);

    public void onSuccess(String result) {
    }

    public void onLoginSuccess(WXUserInfo user) {
    }
}
