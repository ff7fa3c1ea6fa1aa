// Stand-in for zhy's okhttputils FileCallBack (not served): the callback of a download into
// destFileDir/destFileName; OkHttpUtils calls each method on the main thread.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class FileCallBack {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(Request request, int id) {
    }

    /** progress runs from 0 to 1; total is the body size in bytes. */
    public abstract void inProgress(float progress, long total, int id);

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    /** Writes the body to the file, posting progress to the main thread; returns the file. */
    public File saveFile(Response response, Handler main) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1f / total : 0f;
                main.post(() -> inProgress(progress, total, 0));
            }
        }
        return file;
    }
}
