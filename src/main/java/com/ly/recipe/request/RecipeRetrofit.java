/*
 * Lazily creates one shared Retrofit instance for the recipe API and hands out service proxies
 * from it. The OkHttp client adds the encrypting token interceptor before the logging one, so the
 * log shows the rewritten APIDATA request. The client also installs the socket factory, trust
 * manager and hostname verifier from SSLUtil. Responses go through RecipeConverterFactory, and
 * calls are adapted to RxJava 2 types.
 */
package com.ly.recipe.request;

import com.ly.recipe.encrypt.RecipeConverterFactory;
import com.ly.recipe.interceptor.RecipeInterceptor;
import com.ly.recipe.ssl.SSLUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RecipeRetrofit {

    protected static volatile RecipeRetrofit mRetrofitFactory;
    private static Interceptor[] sInterceptors;
    private final Retrofit mRetrofit;

    static {
        sInterceptors = new Interceptor[]{
                RecipeInterceptor.tokenInterceptor()
        };
    }

    public RecipeRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // 设置超时时间
                .connectTimeout(15, TimeUnit.SECONDS) // 连接超时
                .readTimeout(30, TimeUnit.SECONDS) // 读取超时
                .writeTimeout(60, TimeUnit.SECONDS) // 写入超时
        ;

        // 接口数据加密
        builder.addInterceptor(RecipeInterceptor.tokenInterceptor());
        // loglog
        builder.addInterceptor(RecipeInterceptor.LogInterceptor());

        // 设置ssl
        builder.sslSocketFactory(SSLUtil.getSSLSocketFactory(), SSLUtil.getX509TrustManager())
                .hostnameVerifier(SSLUtil.getHostnameVerifier())
        ;

        OkHttpClient httpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(RecipeConverterFactory.create(true))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient);
        // Building here in the constructor means each RecipeRetrofit owns exactly one Retrofit,
        // and get() keeps the shared instance as the only one it returns.
        mRetrofit = retrofitBuilder.build();
    }

    /**
     * This uses double-checked locking. The volatile field makes the fully built instance visible
     * to other threads. The second null check inside the lock stops two threads that both saw null
     * from building two clients.
     */
    public static RecipeRetrofit get() {
        if (mRetrofitFactory == null) {
            synchronized (RecipeRetrofit.class) {
                if (mRetrofitFactory == null) {
                    mRetrofitFactory = new RecipeRetrofit();
                }
            }
        }
        return mRetrofitFactory;
    }

    /**
     * create api service
     */
    public <T> T create(final Class<T> service) {
        // Delegates to Retrofit, which returns a new proxy each time, so callers may cache the
        // result.
        return mRetrofit.create(service);
    }

    private String getBaseUrl() {
        return "https://recipe-api.example";
    }

}
