/*
 * Reply with a share link and its icon, both strings as the server sends them.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class ShareResp {
    private String url;
    private String icon;

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
