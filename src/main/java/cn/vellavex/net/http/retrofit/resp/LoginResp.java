/*
 * Holds account and session fields such as user ids, a token, nickname, avatar, daily and
 * available limits and an expiry date string, with a getter and setter for each. toString renders
 * the instance as JSON through Gson.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class LoginResp {

    /**
     * These initializers run through the implicit no-argument constructor, which Gson uses, so
     * parsed data with no status key keeps "1" and with no old_user_id key keeps "0"; a key that
     * is present with null replaces the default with null.
     */
    private String status = "1";
    private String old_user_id = "0";
    /**
     * The int fields stay 0 when their key is absent, so a 0 here cannot be told apart from a
     * missing value.
     */
    private int everyday_limit;
    private String nickname;
    private int available_time;
    private String user_account;
    private String avatar;
    private String token;
    private String user_id;
    private String invite;
    private String vip_expire_date;
    private String login_type;

    public String getAvatar() {
        return avatar;
    }
    public String getNickname() {
        return nickname;
    }

    public String getVip_expire_date() {
        return vip_expire_date;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getStatus() {
        return status;
    }

    public int getAvailable_time() {
        return available_time;
    }

    public String getOld_user_id() {
        return old_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getInvite() {
        return invite;
    }

    public String getUser_account() {
        return user_account;
    }

    public int getEveryday_limit() {
        return everyday_limit;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVip_expire_date(String vip_expire_date) {
        this.vip_expire_date = vip_expire_date;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAvailable_time(int available_time) {
        this.available_time = available_time;
    }

    public void setOld_user_id(String old_user_id) {
        this.old_user_id = old_user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setEveryday_limit(int everyday_limit) {
        this.everyday_limit = everyday_limit;
    }

    @Override
    public String toString() {
        // Null strings are left out of the JSON, but the two defaulted strings and both ints
        // always appear; a fresh instance gives
        // {"status":"1","old_user_id":"0","everyday_limit":0,"available_time":0}.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
