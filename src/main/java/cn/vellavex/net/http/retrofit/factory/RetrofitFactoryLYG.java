/*
 * Uses the same lazy shared-factory pattern as PromoteRetrofit but with the LYG Gson converter,
 * and RetrofitMethod and MvpRetrofitMethod obtain LYGApi through its get().
 */
package cn.vellavex.net.http.retrofit.factory;

import cn.vellavex.net.http.retrofit.InterceptorUtil;
import cn.vellavex.net.http.retrofit.common.BaseRetrofitFactory;
import cn.vellavex.net.http.retrofit.encrypt.LYGsonConverterFactory;

import okhttp3.Interceptor;

public class RetrofitFactoryLYG extends BaseRetrofitFactory {

    /**
     * This static is separate from PromoteRetrofit's, so the two factories are created and cached
     * independently.
     */
    protected static volatile RetrofitFactoryLYG mRetrofitFactory;

    public RetrofitFactoryLYG() {
        super(LYGsonConverterFactory.create(true), sInterceptors);
    }

    @Override
    public String getBaseUrl() {
        return "https://api.example";
    }

    public static RetrofitFactoryLYG get() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each constructing one.
        if (null == mRetrofitFactory) {
            synchronized (RetrofitFactoryLYG.class) {
                if (null == mRetrofitFactory) {
                    mRetrofitFactory = new RetrofitFactoryLYG();
                }
            }
        }
        return mRetrofitFactory;
    }

    private static Interceptor[] sInterceptors = {
            InterceptorUtil.tokenInterceptor()
    };

}
