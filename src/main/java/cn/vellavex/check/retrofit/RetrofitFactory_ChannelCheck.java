/*
 * Lazily builds one process-wide Retrofit instance for the switch service, backed by an OkHttp
 * client with fixed timeouts and a logging interceptor, and creates API proxies from it.
 * getInstence must be called first, since the constructor is private and create is only reachable
 * through that instance.
 */
package cn.vellavex.check.retrofit;

import apache.rio.kluas_update.retrofit.MGsonConverterFactory;

import cn.vellavex.net.http.retrofit.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @Desc 获取Retrofit实例
 */

public class RetrofitFactory_ChannelCheck {

	public static final String BASE_URL = "https://service.switch.example";

	private final Retrofit mRetrofit;

	/**
	 * volatile so that a thread seeing a non-null reference in the unlocked check also sees the
	 * fully built Retrofit inside it.
	 */
	private static volatile RetrofitFactory_ChannelCheck mRetrofitFactory;

	/**
	 * Creates a new instance of RetrofitFactory.
	 */
	private RetrofitFactory_ChannelCheck() {
		// A call fails with a timeout after 5 s to connect, 10 s between reads of the response, or
		// 60 s between writes of the body.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(5, TimeUnit.SECONDS)
				.readTimeout(10, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.addInterceptor(InterceptorUtil.LogInterceptor())
				.build();

		mRetrofit = new Retrofit.Builder().baseUrl(BASE_URL)
				.addConverterFactory(MGsonConverterFactory.create(false))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(okHttpClient)
				.build();
	}


	public static RetrofitFactory_ChannelCheck getInstence() {
		if (mRetrofitFactory == null) {
			synchronized (RetrofitFactory_ChannelCheck.class) {
				// Checked again under the lock so that two threads which both saw null still build
				// only one instance.
				if (mRetrofitFactory == null) {
					mRetrofitFactory = new RetrofitFactory_ChannelCheck();
				}
			}
		}
		return mRetrofitFactory;
	}


	/**
	 * Create t.
	 *
	 * @param <T>     the type parameter
	 * @param service the service
	 * @return the t
	 */
	public <T> T create(Class<T> service) {
		return mRetrofit.create(service);
	}

}
