/*
 * Static entry points, one for each recipe endpoint, sharing one shape. Each builds the API proxy
 * from the shared RecipeRetrofit singleton and calls one RecipeApi method. The network work runs
 * on the io scheduler and results are delivered on the Android main thread to the caller's
 * observer. RxLife.as(observer) binds the subscription to the lifecycle that the observer forwards
 * from its owner. Every call goes through RecipeRetrofit's client, so any form fields it sends are
 * folded into the encrypted APIDATA field by RecipeInterceptor.
 */
package com.ly.recipe.mthods;

import com.ly.recipe.RecipeApi;
import com.ly.recipe.base.RecipeModel;
import com.ly.recipe.observer.RecipeObserver;
import com.ly.recipe.request.RecipeRetrofit;
import com.ly.recipe.response.FoodDetail;
import com.ly.recipe.response.RecipeDetail;
import com.ly.recipe.response.RecipeType;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecipeHttp {

    /**
     * type and page are passed unchanged to RecipeApi.foodList.
     */
    public static void foodList(int type, int page, RecipeObserver<RecipeModel<List<RecipeType>>> observer) {
        // Retrofit.create builds a new proxy on each call, while the Retrofit and OkHttp client
        // behind it are created once and reused.
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .foodList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * keyword and page go to RecipeApi.foodSearch as given; the result has the same wrapped list
     * type as foodList.
     */
    public static void foodSearch(String keyword, int page, RecipeObserver<RecipeModel<List<RecipeType>>> observer) {
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .foodSearch(keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * The id is a String here, unlike the int ids used by recipe and recipeDetail.
     */
    public static void foodDetail(String id, RecipeObserver<RecipeModel<FoodDetail>> observer) {
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .foodDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * Takes no arguments, so only the common fields added by the interceptor reach the server.
     */
    public static void recipeDefault(RecipeObserver<RecipeModel<List<RecipeType>>> observer) {
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .recipeDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * typeId is passed as is, and the result type matches recipeDefault.
     */
    public static void recipe(int typeId, RecipeObserver<RecipeModel<List<RecipeType>>> observer) {
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .recipe(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * Delivers a list of RecipeDetail, each pairing a day with its meals.
     */
    public static void recipeDetail(int recipe_id, RecipeObserver<RecipeModel<List<RecipeDetail>>> observer) {
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .recipeDetail(recipe_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * exclude is passed to RecipeApi.recipeDetailRand as given; failures reach the observer's
     * onError, which only logs them unless it is overridden.
     */
    public static void recipeDetailRand(String exclude, RecipeObserver<RecipeModel<List<RecipeDetail>>> observer) {
        RecipeRetrofit.get()
                .create(RecipeApi.class)
                .recipeDetailRand(exclude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

}
