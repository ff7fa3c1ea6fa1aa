package cn.vellavex.net.http.retrofit.promote;

import com.google.gson.Gson;

/**
 * Search request: key is a keyword or a category type (CateResp.type); page counts from 1.
 */
public class CarteSearchReq {
    private String key;
    private int page = 1;
    private int limit = 20;

    public CarteSearchReq(String key) {
        this.key = key;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
