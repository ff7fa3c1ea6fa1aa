/*
 * Holds one page of search results: the total count, page count, current page, page size and the
 * CarteCookResp records on that page. It has no setters, so its values come only from
 * reflection-based parsing such as Gson, and toString renders it back as JSON.
 */
package cn.vellavex.net.http.retrofit.promote;

import com.google.gson.Gson;

import java.util.List;

public class CarteSearchResp {
    private int allNum;
    private int allPage;
    private int page;
    private int maxResult;
    private List<CarteCookResp> datas;

    public int getAllNum() {
        return allNum;
    }

    public int getAllPage() {
        return allPage;
    }

    public int getPage() {
        return page;
    }

    public int getMaxResult() {
        return maxResult;
    }

    public List<CarteCookResp> getDatas() {
        return datas;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
