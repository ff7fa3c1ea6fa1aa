/*
 * Lazily created singleton that sets up the shared retrofit base with an unencrypted Gson
 * converter and the update server's base URL.
 */
package apache.rio.kluas_update.retrofit;

import apache.rio.kluas_update.LibUpdateConfig;

import cn.vellavex.net.http.retrofit.common.BaseRetrofitFactory;

/**
 * Singleton factory for the update server (LibUpdateConfig.UPDATE_BASE_URL), plain JSON both ways.
 */
public class UpdateRetrofit extends BaseRetrofitFactory {

    /**
     * Volatile, so the double-checked get hands other threads a fully built instance.
     */
    private static volatile UpdateRetrofit mRetrofitFactory;

    private UpdateRetrofit() {
        super(MGsonConverterFactory.create(false));
    }

    @Override
    public String getBaseUrl() {
        return LibUpdateConfig.UPDATE_BASE_URL;
    }

    public static UpdateRetrofit get() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed it from building two instances.
        if (null == mRetrofitFactory) {
            synchronized (UpdateRetrofit.class) {
                if (null == mRetrofitFactory) {
                    mRetrofitFactory = new UpdateRetrofit();
                }
            }
        }
        return mRetrofitFactory;
    }
}
