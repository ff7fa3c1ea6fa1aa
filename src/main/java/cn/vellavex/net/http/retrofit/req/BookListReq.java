/*
 * A one-field request body whose toString is its JSON; for example setCate_id(3) gives
 * {"cate_id":3}, and an unset instance gives {"cate_id":0}.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class BookListReq {
    private int cate_id;

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
