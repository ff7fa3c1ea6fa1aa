/*
 * Retrofit converter factory that serializes request objects to JSON with Gson and parses
 * responses, first decrypting them with FH_CipherUtilWithPHP when built with isAes true. Each call
 * to the factory methods returns a new converter bound to the requested type; the response
 * converter reads the whole body as a string, decrypts it if needed, parses it and closes the body
 * in every case.
 */
package cn.vellavex.net.http.retrofit.encrypt;

import cn.vellavex.widget.bar.LogUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CookerGsonConverterFactory extends Converter.Factory {

    private static final String TAG = "LYGsonFactory";
    private boolean isAes;
    private Gson gson;

    public static CookerGsonConverterFactory create(boolean isAes) {
        return new CookerGsonConverterFactory(isAes);
    }

    private CookerGsonConverterFactory(boolean isAes) {
        this.isAes = isAes;
        this.gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The factory's Gson instance is shared by request converters, while response parsing
        // builds a fresh Gson per conversion.
        return new RequestBodyConverter<>(type, isAes, gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter<>(type, isAes);
    }

    /**
     * Declared as an inner, non-static class, so each instance holds a reference to its factory.
     */
    public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private boolean isAes;
        private Type type;

        ResponseBodyConverter(Type type, boolean isAes) {
            this.isAes = isAes;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {

            try {
                if (isAes) {
                    // string() reads the whole body into memory and can be consumed only once, so
                    // the same string is logged and then decrypted.
                    String cryptJson = value.string();
                    LogUtil.d(TAG, "【解析前】：" + cryptJson);

                    FH_CipherUtilWithPHP cipherUtilWithPHP = new FH_CipherUtilWithPHP();
                    // The decrypted bytes become a String in the platform default charset.
                    String result = new String(cipherUtilWithPHP.decrypt(cryptJson));
                    LogUtil.d(TAG, "【解析后】：" + result);
                    return new GsonBuilder().disableHtmlEscaping().create().fromJson(result, type);
                } else {
                    String result = value.string();
                    LogUtil.d(TAG, "【不加密返回数据】" + result);
                    return new Gson().fromJson(result, type);
                }
            } finally {
                // Closing in finally releases the body even when decryption or parsing throws.
                value.close();
            }
        }
    }

    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {

        private static final MediaType MEDIA_TYPE = MediaType.parse("application/wxt;charset=UTF-8");
        private static final MediaType MEDIA_TYPE1 = MediaType.parse("application/json;charset=UTF-8");
        private Gson gson;
        private Type type;
        private boolean isAes;

        RequestBodyConverter(Type type, boolean isAes, Gson gson) {
            this.isAes = isAes;
            this.gson = gson;
            this.type = type;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Requests are always plain JSON with the application/json media type, whatever isAes
            // holds.
            return RequestBody.create(gson.toJson(value), MEDIA_TYPE1);
        }
    }
}
