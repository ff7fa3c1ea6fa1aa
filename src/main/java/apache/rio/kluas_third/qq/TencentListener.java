package apache.rio.kluas_third.qq;

import apache.rio.kluas_third.qq.bean.QQUserInfo;

/**
 * Result of a QQ sign-in or share.
 */
public abstract class TencentListener {
    public abstract void onFailed(Exception e);

    public void onSuccess(String result) {
    }

    public void onLoginSuccess(QQUserInfo user, String accessToken) {
    }
}
