/*
 * Retrofit service for the recipe backend. Each method POSTs to an /api path and returns an RxJava
 * Observable of a RecipeModel that wraps the payload: a list of recipe types, a list of recipe
 * details, or one food detail. Arguments are sent as form fields, such as type_id, part, type with
 * page, keyword with page, and code.
 */
package com.ly.recipe;

import com.ly.recipe.base.RecipeModel;
import com.ly.recipe.response.FoodDetail;
import com.ly.recipe.response.RecipeDetail;
import com.ly.recipe.response.RecipeType;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecipeApi {

    //  默认菜谱列表
    @POST("/api/recipe")
    Observable<RecipeModel<List<RecipeType>>> recipeDefault();

    //  按分类获取菜谱
    @FormUrlEncoded
    @POST("/api/recipe")
    Observable<RecipeModel<List<RecipeType>>> recipe(
            @Field("type_id") int typeId
    );

    //  随机菜谱
    @FormUrlEncoded
    @POST("/api/recipeDetailRand")
    Observable<RecipeModel<List<RecipeDetail>>> recipeDetailRand(
            @Field("part") String part
    );

    //  菜谱列表
    @FormUrlEncoded
    @POST("/api/foodList")
    Observable<RecipeModel<List<RecipeType>>> foodList(
            @Field("type") int type,
            @Field("page") int page
    );


    //  菜谱搜索
    @FormUrlEncoded
    @POST("/api/foodSearch")
    Observable<RecipeModel<List<RecipeType>>> foodSearch(
            @Field("keyword") String keyword,
            @Field("page") int page
    );

    //  菜谱详情
    @FormUrlEncoded
    @POST("/api/foodDetail")
    Observable<RecipeModel<FoodDetail>> foodDetail(
            @Field("code") String code
    );

    //  菜谱详情
    @FormUrlEncoded
    @POST("/api/recipeDetail")
    Observable<RecipeModel<List<RecipeDetail>>> recipeDetail(
            @Field("code") int code
    );

}
