/*
 * Builds one Retrofit for each subclass, with fixed timeouts, the interceptors given, the log
 * interceptor and an RxJava2 call adapter. Subclasses supply only the base URL; callers get
 * service proxies from create.
 */
package cn.vellavex.net.http.retrofit.common;

import cn.vellavex.net.http.retrofit.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit per subclass: its base URL, the given converter and interceptors, then the log
 * interceptor, and RxJava2 call adapters.
 */
public abstract class BaseRetrofitFactory {

    private final Retrofit mRetrofit;

    /**
     * getBaseUrl runs inside this constructor, before the subclass's own fields are set, so it
     * must not depend on them.
     */
    public BaseRetrofitFactory(Converter.Factory converterFactory, Interceptor... interceptors) {
        // Connect 15 s, read 30 s and write 60 s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // Interceptors run in the order given, and the log interceptor comes last, so it logs
        // requests after the others have changed them.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(InterceptorUtil.LogInterceptor());

        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    public abstract String getBaseUrl();

    /**
     * Each service made here shares the same client and base URL.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
