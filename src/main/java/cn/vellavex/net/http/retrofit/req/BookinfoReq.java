/*
 * A one-field request whose toString is its JSON, such as {"txt_id":7} after setTxt_id(7), or
 * txt_id 0 if never set.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class BookinfoReq {

    private int txt_id;

    public void setTxt_id(int txt_id) {
        this.txt_id = txt_id;
    }
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
