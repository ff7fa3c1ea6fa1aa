/*
 * Retrofit service declaring the app's POST endpoints for login and account binding, feedback,
 * medicine book categories, lists and details, user info, search hot words, share and contact
 * settings, VIP price config, orders, account cancellation and logout. Retrofit implements each
 * method. A parameter marked @Body is serialized as the request body, and methods without one post
 * no request object. Every call returns an Observable of BaseModel wrapping the typed payload;
 * with the RxJava call adapter the request runs on subscribe, not when the method is called.
 */
package cn.vellavex.net.http.api;

import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.retrofit.req.BindLoginReq;
import cn.vellavex.net.http.retrofit.req.BookListReq;
import cn.vellavex.net.http.retrofit.req.BookinfoReq;
import cn.vellavex.net.http.retrofit.req.FeedbackReq;
import cn.vellavex.net.http.retrofit.req.HotReq;
import cn.vellavex.net.http.retrofit.req.PayOrderReq;
import cn.vellavex.net.http.retrofit.req.VisitorLoginReq;
import cn.vellavex.net.http.retrofit.resp.BookInfoResp;
import cn.vellavex.net.http.retrofit.resp.BookListResp;
import cn.vellavex.net.http.retrofit.resp.BookTypeResp;
import cn.vellavex.net.http.retrofit.resp.ContactResp;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.net.http.retrofit.resp.ShareResp;
import cn.vellavex.net.http.retrofit.resp.VipConfigResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths begin with a slash, so Retrofit resolves them against the base URL's host and drops any
 * path in the base URL; for example a base of host/v1/ still sends visitorLogin to host/api/login.
 * Endpoints typed BaseModel<Object> give callers no typed payload.
 */
public interface LYGApi {
    //bindUser
    @POST("/api/bindUser")
    Observable<BaseModel<LoginResp>> bindLogin(@Body BindLoginReq req);

    /**
     * 游客登录
     */
    @POST("/api/login")
    Observable<BaseModel<LoginResp>> visitorLogin(@Body VisitorLoginReq req);

    /**
     * 意见反馈
     */
    @POST("/api/suggestion")
    Observable<BaseModel<Object>> feedback(@Body FeedbackReq req);

    /**
     * 中医书籍分类
     */
    @POST("/api/zhongyi/cate")
    Observable<BaseModel<List<BookTypeResp>>> bookType();

    /**
     * 书籍列表
     */
    @POST("/api/zhongyi/txt")
    Observable<BaseModel<List<BookListResp>>> bookList(@Body BookListReq req);

    /**
     * 书籍详情
     */
    @POST("/api/zhongyi/txtInfo")
    Observable<BaseModel<BookInfoResp>> bookInfo(@Body BookinfoReq req);

    /**
     * 用户基本信息
     */
    @POST("/api/baseInfo")
    Observable<BaseModel<LoginResp>> loginInfo();

    /**
     * 搜索热词
     */
    @POST("/api/packageConfig/hot")
    Observable<BaseModel<List<String>>> hot(@Body HotReq req);

    /**
     * 分享配置
     */
    @POST("/api/shareConfig")
    Observable<BaseModel<ShareResp>> share();

    /**
     * 联系我们
     */
    @POST("/api/contact")
    Observable<BaseModel<ContactResp>> contact();

    /**
     * 支付配置
     */
    @POST("/api/getConfig")
    Observable<BaseModel<List<VipConfigResp>>> getVipConfig();

    /**
     * pay
     */
    @POST("/api/order")
    Observable<BaseModel<Object>> order(@Body PayOrderReq req);

    /**
     * 注销账号
     */
    @POST("/api/cancel")
    Observable<BaseModel<Object>> cancel();

    /**
     * 退出登录
     */
    @POST("/api/logout")
    Observable<BaseModel<Object>> logout();
}
