package cn.vellavex.net.http.api;

import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.retrofit.promote.CarteCateResp;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.net.http.retrofit.promote.CarteSearchReq;
import cn.vellavex.net.http.retrofit.promote.CarteSearchResp;
import cn.vellavex.net.http.retrofit.promote.CateListReq;
import cn.vellavex.net.http.retrofit.promote.CateResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 食谱
 */
public interface CookerApi {
    /**
     * 食谱一级分类
     *
     * @return 返回食谱一级分类
     */
    @POST("/api/caiPu/cate")
    Observable<BaseModel<List<CateResp>>> cate();

    /**
     * 食谱二级分类
     *
     * @return 返回食谱二级分类
     */
    @POST("/api/caiPu/promoteCate")
    Observable<BaseModel<List<CarteCateResp>>> promoteCate();

    /**
     * 推荐菜单list分页
     *
     * @return 返回推荐菜单list分页
     */
    @POST("/api/caiPu/cateList")
    Observable<BaseModel<CarteSearchResp>> cateList(@Body CateListReq req);

    /**
     * 推荐菜单
     *
     * @return 返回推荐菜单
     */
    @POST("/api/caiPu/promote")
    Observable<BaseModel<List<CarteCookResp>>> promote();


    /**
     * 查询菜单
     *
     * @return 返回查询菜单
     */
    @POST("/api/caiPu/search")
    Observable<BaseModel<CarteSearchResp>> search(@Body CarteSearchReq req);
}
