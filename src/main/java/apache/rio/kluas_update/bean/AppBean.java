package apache.rio.kluas_update.bean;

import com.google.gson.Gson;

/**
 * Newest version from the update server: what UpdateActivity takes as its extras (Version,
 * Description, AppUrl, md5, markets, disguise).
 */
public class AppBean {
    private String version;
    private String description;
    private String url;
    private String md5;
    private String markets;
    private boolean disguise;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getMarkets() {
        return markets;
    }

    public boolean isDisguise() {
        return disguise;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
