/*
 * Builds OkHttp interceptors: a basic logger and one that rewrites each request it sees into an
 * encrypted form post. The token interceptor reads the stored login id and token, parses the
 * request body as a JSON object (or starts an empty one), adds those values plus fixed app and
 * device fields, encrypts the JSON with FH_CipherUtilWithPHP and sends it as the single form field
 * APIDATA to the same URL.
 */
package cn.vellavex.net.http.retrofit;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.vellavex.widget.bar.LogUtil;
import cn.vellavex.net.http.retrofit.encrypt.FH_CipherUtilWithPHP;
import com.calrerex.base.StoreMgr;

import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {

    public static String TAG = "InterceptorUtil";

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static HttpLoggingInterceptor LogInterceptor() {
        //日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d("----loglog----", "LogInterceptor() called :" + message));
        // BASIC logs just the request and response lines, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    public static Interceptor tokenInterceptor() {
        Interceptor interceptor = chain -> {
            String user_login_id = StoreMgr.get().getStrValue("user_login_id", "");
            String user_login_token = StoreMgr.get().getStrValue("user_login_token", "0");
            LogUtil.d(TAG, "Interceptor sleep, user_id = " + user_login_id);
            Request request = chain.request();
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            // Reading drains the buffer; a null body yields an empty string, which the branch
            // below turns into an empty JSON object.
            String parameterStr = buffer.readUtf8();
            LogUtil.d(TAG, "url = " + request.url());
            LogUtil.d(TAG, "parameterStr = " + parameterStr);

            String API_DATA = "";
            try {
                JSONObject obj = null;
                if (TextUtils.isEmpty(parameterStr)) {
                    obj = new JSONObject();
                } else {
                    // A non-empty body that is not a JSON object throws JSONException, which is
                    // caught, leaving API_DATA empty so an empty APIDATA field is sent.
                    obj = new JSONObject(parameterStr);
                }
                // put overwrites any user_id or token already in the body, so the stored login
                // values win.
                obj.put("user_id", user_login_id);
                obj.put("token", user_login_token);
                obj.put("package_name", "com.fanchu.recipe");
                obj.put("version", "365");
                obj.put("channel", "huawei");
                obj.put("brand", android.os.Build.BRAND);
                obj.put("model", android.os.Build.MODEL);
                obj.put("os_version", android.os.Build.VERSION.RELEASE);
                LogUtil.d(TAG, "【公共参数】：" + obj.toString());
                FH_CipherUtilWithPHP phpAes = new FH_CipherUtilWithPHP();
                byte[] plainBytes = obj.toString().getBytes();
                API_DATA = phpAes.encrypt(plainBytes);
                LogUtil.d(TAG, "【公共参数加密】：" + API_DATA);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("APIDATA", API_DATA);

            // Only the URL is carried over: the original method and headers are dropped and the
            // call always goes out as a POST.
            request = new Request.Builder()
                    .url(request.url())
                    .post(formBody.build())
                    .build();
            return chain.proceed(request);
        };
        return interceptor;
    }

}
