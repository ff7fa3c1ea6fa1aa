/*
 * Holds the WeChat Pay parameters of an order, as strings in the form the server sends them; they
 * are read through getters.
 */
package cn.vellavex.net.http.retrofit.resp;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters of an order (/api/order with pay_type "wx").
 */
public class WxPayResp {
    private String appid;
    private String noncestr;
    /**
     * The JSON key is "package", a Java keyword, so the field gets another name and this
     * annotation maps it back.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * A string, not a number, so the value stays exactly as it was received.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
