/*
 * Body of a bound login request; each field is set one at a time.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class BindLoginReq {
    private String code;
    private String avatar;
    private String nickname;
    private String account;

    public void setCode(String code) {
        this.code = code;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields by default, so a field never set has no key in the JSON.
        return new Gson().toJson(this);
    }
}
