/*
 * Retrofit converter factory with the same behaviour as CookerGsonConverterFactory: requests are
 * serialized to JSON with Gson, and responses are read whole, decrypted with FH_CipherUtilWithPHP
 * when isAes is true, then parsed into the requested type. The factory methods return a new
 * converter per call, and the response converter closes the body whether parsing succeeds or
 * throws.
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

public class LYGsonConverterFactory extends Converter.Factory {

    private static final String TAG = "LYGsonFactory";
    private boolean isAes;
    private Gson gson;

    public static LYGsonConverterFactory create(boolean isAes) {
        return new LYGsonConverterFactory(isAes);
    }

    private LYGsonConverterFactory(boolean isAes) {
        this.isAes = isAes;
        this.gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request converters share the factory's Gson, while each response conversion creates its
        // own.
        return new RequestBodyConverter<>(type, isAes, gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter<>(type, isAes);
    }

    /**
     * Inner, non-static class, so every instance keeps a reference to the enclosing factory.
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
                    // The body can be read only once, so this single string serves both the log
                    // line and decryption.
                    String cryptJson = value.string();
                    LogUtil.d(TAG, "【解析前】：" + cryptJson);

                    FH_CipherUtilWithPHP cipherUtilWithPHP = new FH_CipherUtilWithPHP();
                    // Decrypted bytes are decoded with the platform default charset.
                    String result = new String(cipherUtilWithPHP.decrypt(cryptJson));
                    LogUtil.d(TAG, "【解析后】：" + result);
                    return new GsonBuilder().disableHtmlEscaping().create().fromJson(result, type);
                } else {
                    String result = value.string();
                    LogUtil.d(TAG, "【不加密返回数据】" + result);
                    return new Gson().fromJson(result, type);
                }
            } finally {
                // Runs on success and on any exception from decryption or parsing, so the body is
                // always released.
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
            // Outgoing bodies are always plain JSON labelled application/json, regardless of isAes
            // or type.
            return RequestBody.create(gson.toJson(value), MEDIA_TYPE1);
        }
    }
}
