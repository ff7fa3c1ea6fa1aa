/*
 * A payment request body turned into JSON by toString; Gson leaves out null strings by default, so
 * a fresh instance gives {"is_origin":0}.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class PayOrderReq {

    private String config_id;
    private String pay_type;
    private int is_origin = 0;

    public void setConfig_id(String config_id) {
        this.config_id = config_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setIs_origin(int is_origin) {
        this.is_origin = is_origin;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
