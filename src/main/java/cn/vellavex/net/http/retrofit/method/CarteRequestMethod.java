/*
 * Provides static entry points for the promotion endpoints. Each method builds a CookerApi from
 * PromoteRetrofit's shared factory, runs the request on an RxJava IO thread, delivers results on
 * the Android main thread and binds the subscription to the observer through RxLife. The methods
 * return nothing, so every outcome, including errors, reaches the caller only through the
 * BaseObserver passed in.
 */
package cn.vellavex.net.http.retrofit.method;

import cn.vellavex.net.http.api.CookerApi;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.factory.PromoteRetrofit;
import cn.vellavex.net.http.retrofit.promote.CarteCateResp;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.net.http.retrofit.promote.CarteSearchReq;
import cn.vellavex.net.http.retrofit.promote.CarteSearchResp;
import cn.vellavex.net.http.retrofit.promote.CateListReq;
import cn.vellavex.net.http.retrofit.promote.CateResp;

import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 最新菜谱专区
 */
public class CarteRequestMethod {

    /**
     * promote Cate
     */
    public static void promoteCate(BaseObserver<BaseModel<List<CarteCateResp>>> observer) {
        // subscribeOn moves the call off the main thread, and observeOn brings the callbacks back
        // so the observer can update views. RxLife.as(observer) lets the stream be disposed with
        // the observer's scope rather than outliving it.
        PromoteRetrofit.get().create(CookerApi.class)
                .promoteCate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * cate
     */
    public static void cate(BaseObserver<BaseModel<List<CateResp>>> observer) {
        // This is the same chain as promoteCate, and only the endpoint and the list element type
        // differ.
        PromoteRetrofit.get().create(CookerApi.class)
                .cate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }


    /**
     * promote
     */
    public static void promote(BaseObserver<BaseModel<List<CarteCookResp>>> observer) {
        // The result is a list of CarteCookResp wrapped in BaseModel, and the observer must check
        // success itself.
        PromoteRetrofit.get().create(CookerApi.class)
                .promote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * search
     */
    public static void search(CarteSearchReq carteSearchReq, BaseObserver<BaseModel<CarteSearchResp>> observer) {
        // carteSearchReq is passed unchanged to CookerApi.search, and nothing here validates it.
        PromoteRetrofit.get().create(CookerApi.class)
                .search(carteSearchReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * cateList
     */
    public static void cateList(CateListReq req, BaseObserver<BaseModel<CarteSearchResp>> observer) {
        // This delivers the same CarteSearchResp type as search, so one observer type can handle
        // both results.
        PromoteRetrofit.get().create(CookerApi.class)
                .cateList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }
}
