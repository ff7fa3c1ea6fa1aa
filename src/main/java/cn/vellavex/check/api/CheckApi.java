/*
 * Declares the single Retrofit call that posts an AppCheckReq body to /api/getSwitch and emits the
 * wrapped AppCheckResp reply as an RxJava Observable.
 */
package cn.vellavex.check.api;

import cn.vellavex.check.model.AppCheckModel;
import cn.vellavex.check.model.AppCheckReq;
import cn.vellavex.check.model.AppCheckResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckApi {
       @POST("/api/getSwitch")
       Observable<AppCheckModel<AppCheckResp>> getAppStoreSwitch(@Body AppCheckReq appCheckReq);
}
