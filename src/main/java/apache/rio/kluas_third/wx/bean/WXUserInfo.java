/*
 * Holds the openid, nickname and avatar URL of a WeChat user, set once in the constructor and
 * never changed, since there are no setters.
 */
package apache.rio.kluas_third.wx.bean;

/**
 * The WeChat user of a sign-in.
 */
public class WXUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    /**
     * WxMgr passes an empty headimgurl, so readers should not assume an image URL is present.
     */
    public WXUserInfo(String openid, String nickname, String headimgurl) {
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    @Override
    public String toString() {
        return "WXUserInfo{openid='" + openid + "', nickname='" + nickname + "', headimgurl='" + headimgurl + "'}";
    }
}
