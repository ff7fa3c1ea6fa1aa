package cn.vellavex.ttlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.ttlib.callback.Callback;
import cn.vellavex.ttlib.http.model.AdvertModel;

import java.util.List;

/**
 * Stand-in for the ad service, which is not rebuilt: the ad configuration it would send is
 * answered here, on the main thread after the call returns, with a successful reply that holds
 * no advert.
 */
public class AdvUtils {

    public static void getAllAdvModels(Context context, Callback<BaseModel<List<AdvertModel>>> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new BaseModel<>()));
    }
}
