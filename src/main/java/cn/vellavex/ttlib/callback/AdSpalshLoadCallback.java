package cn.vellavex.ttlib.callback;

public interface AdSpalshLoadCallback {
    /** Whether a splash advert is shown. */
    void onShowStatus(boolean isShow);

    /** The splash advert is closed or was not shown. */
    void onOver();
}
