/*
 * Reply holding a QQ contact number, read by getQq.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class ContactResp {
    private String qq;

    public String getQq() {
        return qq;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
