/*
 * Callbacks of an update download and of leaving for the main screen.
 */
package apache.rio.kluas_update.listener;

public interface UpdateListener {
    void onGoMain();

    void inProgress(int progress);

    //下载完成
    void onSuccess(String path);

    void onFailed(String error);
}
