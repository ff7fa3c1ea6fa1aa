/*
 * Holds a lazily built shared factory that pairs the Cooker Gson converter with a token
 * interceptor, and CarteRequestMethod reaches its endpoints through get().
 */
package cn.vellavex.net.http.retrofit.factory;

import cn.vellavex.net.http.retrofit.InterceptorUtil;
import cn.vellavex.net.http.retrofit.common.BaseRetrofitFactory;
import cn.vellavex.net.http.retrofit.encrypt.CookerGsonConverterFactory;

import okhttp3.Interceptor;

public class PromoteRetrofit extends BaseRetrofitFactory {

    /**
     * The volatile field lets other threads see a fully constructed instance once the
     * double-checked get() publishes it.
     */
    protected static volatile PromoteRetrofit mRetrofitFactory;

    public PromoteRetrofit() {
        super(CookerGsonConverterFactory.create(true), sInterceptors);
    }

    @Override
    public String getBaseUrl() {
        return "https://api.example";
    }

    public static PromoteRetrofit get() {
        if (null == mRetrofitFactory) {
            synchronized (PromoteRetrofit.class) {
                if (null == mRetrofitFactory) {
                    mRetrofitFactory = new PromoteRetrofit();
                }
            }
        }
        return mRetrofitFactory;
    }

    /**
     * This array is filled during class initialization, which finishes before get() or the
     * constructor can run, so super() never receives null.
     */
    private static Interceptor[] sInterceptors = {
            InterceptorUtil.tokenInterceptor()
    };

}
