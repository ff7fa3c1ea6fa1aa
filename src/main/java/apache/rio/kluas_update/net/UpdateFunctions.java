package apache.rio.kluas_update.net;

import apache.rio.kluas_update.bean.AppBean;
import apache.rio.kluas_update.bean.DataModel;
import apache.rio.kluas_update.bean.LogBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Update server API (UpdateRetrofit).
 */
public interface UpdateFunctions {

    /** Newest version for the app named in params (package_name, version code, channel). */
    @GET("/update/version")
    Observable<DataModel<AppBean>> GetVerison(@QueryMap Map<String, String> params);

    /** Reports a day's start of the app. */
    @FormUrlEncoded
    @POST("/update/daylive")
    Observable<LogBean<Object>> GetLoginInfo(@FieldMap Map<String, String> params);
}
