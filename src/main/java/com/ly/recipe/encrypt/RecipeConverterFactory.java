/*
 * Retrofit converter factory. Request bodies are always written as plain Gson JSON. When isAes is
 * set, response bodies are read as text, decrypted with the default key of FH_CipherUtilWithPHP
 * and parsed with Gson into the target type. Otherwise they are parsed directly. Both converter
 * methods return a converter for every type, so once this factory is registered, Retrofit consults
 * no later factory for any body.
 */
package com.ly.recipe.encrypt;

import android.util.Log;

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

public class RecipeConverterFactory extends Converter.Factory {

    private static final String TAG = "RecipeConverterFactory";

    /**
     * isAes is fixed here for every response converter the factory creates.
     */
    public static RecipeConverterFactory create(boolean isAes) {
        return new RecipeConverterFactory(isAes);
    }

    private boolean isAes;
    /**
     * One Gson instance is shared by every request converter.
     */
    private Gson gson;

    private RecipeConverterFactory(boolean isAes) {
        this.isAes = isAes;
        gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        return new RequestBodyConverter<>(type, isAes, gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new ResponseBodyConverter<>(type, isAes);
    }

    //请求对象转成 JSON body
    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/wxt;charset=UTF-8");

        /**
         * The media type that requests are actually sent with.
         */
        private static final MediaType MEDIA_TYPE1 = MediaType.parse("application/json;charset=UTF-8");
        private boolean isAes;
        private Gson gson;
        private Type type;

        RequestBodyConverter(Type type, boolean isAes, Gson gson) {
            this.isAes = isAes;
            this.gson = gson;
            this.type = type;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The value is serialized with Gson whatever isAes is, so request bodies are sent
            // unencrypted.
            String mJson = gson.toJson(value);
            return RequestBody.create(mJson, MEDIA_TYPE1);
        }
    }

    //responseBody 转成对象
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
                    //加密的数据
                    String str = value.string();
                    Log.d(TAG, "【解析前】：" + str);
                    // A new cipher with the default key is made for each response.
                    FH_CipherUtilWithPHP phpCipherUtil = new FH_CipherUtilWithPHP();
                    // The decrypted bytes become a String using the platform default charset,
                    // which is UTF-8 on Android.
                    str = new String(phpCipherUtil.decrypt(str));
                    Log.d(TAG, "【解析后】：" + str);

                    return new GsonBuilder().disableHtmlEscaping().create().fromJson(str, type);

                    //非加密数据
                } else {
                    // Unencrypted path: the body text is parsed straight into the target type.
                    String str = value.string();
                    Log.d(TAG, "【不加密返回数据】" + str);
                    return new Gson().fromJson(str,type);
                }
            } finally {
                // The body is closed on every path, including when decryption or parsing throws.
                value.close();

            }
        }
    }

}
