/*
 * Body of a visitor login that names the device by its type and id.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class VisitorLoginReq {
    private String device_type;
    private String device_id;

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    @Override
    public String toString() {
        // Keys follow the field names, device_type and device_id.
        return new Gson().toJson(this);
    }
}
