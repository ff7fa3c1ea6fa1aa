/*
 * Holds a single path string from parsed data; when path is null, Gson's default toString output
 * is {}.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;

public class BookInfoResp {
    private String path;

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
