package apache.rio.kluas_update.retrofit;

import cn.vellavex.net.http.retrofit.encrypt.LYGsonConverterFactory;

import retrofit2.Converter;

/**
 * This library's name for the app's Gson converter: LYGsonConverterFactory, which decrypts
 * responses only when isAes is true.
 */
public class MGsonConverterFactory {

    public static Converter.Factory create(boolean isAes) {
        return LYGsonConverterFactory.create(isAes);
    }
}
