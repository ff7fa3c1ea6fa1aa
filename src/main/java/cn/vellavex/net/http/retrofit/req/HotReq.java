/*
 * Body of a request for hot items with a result limit.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class HotReq {
    /**
     * A primitive, so an unset limit is still sent, as 0.
     */
    private int limit;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
