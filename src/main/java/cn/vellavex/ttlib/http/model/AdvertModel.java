package cn.vellavex.ttlib.http.model;

import org.litepal.crud.LitePalSupport;

/**
 * One advert of the ad configuration, stored in the app's database: where it shows
 * (advert_location), its kind (advert_type) and its parameter 2 (the container kind).
 */
public class AdvertModel extends LitePalSupport {
    private String advert_location;
    private String advert_type;
    private String advert_param_2;

    public String getAdvert_param_2() {
        return advert_param_2;
    }
}
