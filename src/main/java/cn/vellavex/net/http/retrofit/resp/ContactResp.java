package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class ContactResp {
    private String qq;
    private String email;

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
