package cn.vellavex.ttlib.callback;

public interface AdLoadCallback {
    /** The advert is closed or was not shown. */
    void onOver();
}
