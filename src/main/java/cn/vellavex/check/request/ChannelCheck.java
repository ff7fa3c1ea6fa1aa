/*
 * Starts the store-switch check: builds a CheckApi proxy from the shared Retrofit factory, sends
 * the request on the IO scheduler and hands the result to the given observer on the Android main
 * thread.
 */
package cn.vellavex.check.request;

import cn.vellavex.check.api.CheckApi;
import cn.vellavex.check.model.AppCheckModel;
import cn.vellavex.check.model.AppCheckReq;
import cn.vellavex.check.model.AppCheckResp;
import cn.vellavex.check.model.CheckObserver;
import cn.vellavex.check.retrofit.RetrofitFactory_ChannelCheck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChannelCheck {
      public static void getAppChannelCheck(AppCheckReq appCheckReq, CheckObserver<AppCheckModel<AppCheckResp>> observer) {
            // Each call makes a fresh proxy and subscription; because delivery is moved to the
            // main thread, the observer's callbacks may update views directly.
            RetrofitFactory_ChannelCheck.getInstence()
                    .create(CheckApi.class)
                    .getAppStoreSwitch(appCheckReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
      }
}
