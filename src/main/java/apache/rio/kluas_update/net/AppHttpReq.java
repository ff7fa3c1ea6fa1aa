/*
 * Wraps the update library's network calls in two kinds of request. The Retrofit calls run on
 * RxJava's io scheduler and deliver to the given observer on the Android main thread. The
 * OkHttpUtils file downloads turn FileCallBack events into the listener's percent progress, error
 * message and saved path. Each Retrofit call builds a fresh UpdateFunctions proxy from
 * UpdateRetrofit.get(), so no state is kept between calls. The two download overloads differ only
 * in listener type and in whether the caller names the file or it is taken from the URL.
 */
package apache.rio.kluas_update.net;

import apache.rio.kluas_update.bean.AppBean;
import apache.rio.kluas_update.bean.DataModel;
import apache.rio.kluas_update.bean.LogBean;
import apache.rio.kluas_update.listener.UpdateListener;
import apache.rio.kluas_update.listener.VideoDownloadListener;
import apache.rio.kluas_update.retrofit.UpdateObserver;
import apache.rio.kluas_update.retrofit.UpdateRetrofit;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class AppHttpReq {
    private static final String TAG = "AppHttpReq";

    /**
     * Fetches version info with params; subscribing here starts the request, and the observer gets
     * its result or error on the main thread.
     */
    public static void getUpdateVerison(Map<String, String> params, UpdateObserver<DataModel<AppBean>> observer) {
        UpdateFunctions updateFunctions = UpdateRetrofit.get().create(UpdateFunctions.class);
        updateFunctions.GetVerison(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * @param url   下载连接
     * @param desDir  保存目录
     * @param fileName  保存名字
     * @param callback  监听
     */
    public static void doDownload(String url, String desDir,String fileName, final VideoDownloadListener callback) {
        // Saves into desDir under fileName and forwards each event to callback; onBefore does
        // nothing.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(desDir, fileName) {//文件下载使用FileCallBack，回调onResponse (File response, int id)带回文件，文件保存的路径，文件名字由自己定义
                    @Override
                    public void onBefore(Request request, int id) {

                    }
                    /**
                     *
                     * @param progress 进度值0~1
                     * @param total 文件大小
                     * @param id
                     */
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress runs from 0 to 1, so it is scaled to a whole percent and
                        // truncated: 0.437 becomes 43, 1.0 becomes 100.
                        callback.inProgress((int) (progress * 100));
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the exception's message reaches the listener, and getMessage can be
                        // null.
                        callback.onFailed(e.getMessage());
                    }
                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response.getPath());
                    }
                });
    }

    public static void doDownload(String url,  String desDir ,final UpdateListener callback) {
        // The name keeps the leading slash: a/b/app.apk gives /app.apk; a url with no slash makes
        // lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
        String fileName = url.substring(url.lastIndexOf("/"));
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(desDir,  fileName) {//文件下载使用FileCallBack，回调onResponse (File response, int id)带回文件，文件保存的路径，文件名字由自己定义
                    @Override
                    public void onBefore(Request request, int id) {

                    }
                    /**
                     *
                     * @param progress 进度值0~1
                     * @param total 文件大小
                     * @param id
                     */
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Same 0-to-1 to percent conversion as the other overload.
                        callback.inProgress((int) (progress * 100));
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFailed(e.getMessage());
                    }
                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response.getPath());
                    }
                });
    }

    /**
     * Posts params through GetLoginInfo with the same scheduling as getUpdateVerison.
     */
    public static void uploadDaylive(Map<String, String> params, UpdateObserver<LogBean<Object>> observer) {
        UpdateFunctions updateFunctions = UpdateRetrofit.get().create(UpdateFunctions.class);
        updateFunctions.GetLoginInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
