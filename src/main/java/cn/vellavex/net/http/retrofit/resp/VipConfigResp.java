/*
 * One option entry with string fields and an int limit, filled by parsing through getters only. It
 * also carries a checked flag through android.widget.Checkable so list views can mark a selection.
 */
package cn.vellavex.net.http.retrofit.resp;

import android.widget.Checkable;

import com.google.gson.Gson;

public class VipConfigResp implements Checkable{
    private String config_id;
    private String title;
    private String sub_title;
    private String origin;
    private String price;
    private String type;
    private String value;
    private int everyday_limit;

    public String getConfig_id() {
        return config_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getEveryday_limit() {
        return everyday_limit;
    }
    /**
     * Not transient, so Gson includes it and toString shows "mChecked":false; after normal parsing
     * the initializer leaves it false.
     */
    private boolean mChecked= false;

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked instead of flipping the field directly, so any subclass override
        // of setChecked also sees toggles.
        setChecked(!mChecked);
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
