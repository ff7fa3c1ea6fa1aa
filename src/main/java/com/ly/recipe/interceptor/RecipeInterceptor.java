/*
 * Builds the two OkHttp interceptors used by the recipe client: a basic logger and one that
 * rewrites every outgoing request. The rewriting interceptor reads the stored login id and token,
 * copies any form fields from the original body into a JSON object, and adds user, app and device
 * fields. It then encrypts the JSON text and sends it to the same URL as a new POST whose only
 * form field is APIDATA. The login values are read from StoreMgr on each request, so a change of
 * login applies to the next request.
 */
package com.ly.recipe.interceptor;

import android.os.Build;
import android.util.Log;

import com.calrerex.base.StoreMgr;

import com.ly.recipe.encrypt.FH_CipherUtilWithPHP;

import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class RecipeInterceptor {

    public static String TAG = "InterceptorUtil";

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static HttpLoggingInterceptor LogInterceptor() {
        // BASIC level logs only the request and response lines, each written to logcat at debug
        // level.
        return new HttpLoggingInterceptor(message -> Log.d("----loglog----", "LogInterceptor() called :" + message)).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public static Interceptor tokenInterceptor() {
        Interceptor tokenInterceptor = chain -> {
            // Both values are read on every request rather than once when the interceptor is
            // built; when nothing is stored, an empty id and a token of "0" are sent.
            String user_id = StoreMgr.get().getStrValue("user_login_id", "");
            String token = StoreMgr.get().getStrValue("user_login_token", "0");
            Log.d(TAG, "Interceptor sleep, user_id = " + user_id);

            Request request = chain.request();

            // 收集旧数据
            RequestBody oldReqBody = request.body();
            Buffer buffer = new Buffer();
            // The body is copied into the buffer only for the log line below; the fields are read
            // again from the FormBody itself.
            oldReqBody.writeTo(buffer);
            String parameterStr = buffer.readUtf8();
            Log.d(TAG, "parameterStr = " + parameterStr + " , url = " + request.url());

            // 2. 查看旧数据
            String newJson = "";
            try {
                JSONObject origin_params = new JSONObject();
                // Only a form body contributes its fields; any other body type adds nothing, and
                // only the common fields below are sent.
                if (oldReqBody instanceof FormBody) {
                    FormBody oldFormBody = (FormBody) oldReqBody;
                    for (int i = 0; i < oldFormBody.size(); i++) {
                        String key = oldFormBody.name(i);
                        String value = oldFormBody.value(i);
                        Log.d(TAG, "originParams, name = " + key + " ,  value = " + value);
                        // JSONObject.put replaces an earlier value, so a repeated form name keeps
                        // its last value, and the fixed fields below overwrite form fields of the
                        // same name.
                        origin_params.put(key, value);
                    }
                }

                origin_params.put("user_id", user_id);
                origin_params.put("token", token);

                origin_params.put("package_name", "com.example.recipe");
                origin_params.put("version", "365");
                origin_params.put("channel", "huawei");
                origin_params.put("brand", android.os.Build.BRAND);
                origin_params.put("model", android.os.Build.MODEL);
                origin_params.put("os_version", android.os.Build.VERSION.RELEASE);

                // 日志中隐藏 token
                JSONObject loggedParams = new JSONObject(origin_params.toString());
                loggedParams.put("token", "***");
                Log.d(TAG, "【公共参数】：" + loggedParams.toString());
                // The full JSON, real token included, is encrypted; getBytes() uses the platform
                // default charset.
                newJson = new FH_CipherUtilWithPHP().encrypt(origin_params.toString().getBytes());
                Log.d(TAG, "【公共参数加密】：" + newJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 3. 构造新数据 并返回
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            formBodyBuilder.add("APIDATA", newJson);
            // Only the URL is carried over: the original headers and method are not copied, and
            // the request is always a POST.
            Request.Builder reqBuilder = new Request.Builder()
                    .url(request.url())
                    .post(formBodyBuilder.build());
            return chain.proceed(reqBuilder.build());
        };
        return tokenInterceptor;

    }

}
