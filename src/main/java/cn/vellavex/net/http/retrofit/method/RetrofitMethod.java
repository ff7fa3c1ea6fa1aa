/*
 * Provides static LYGApi request helpers for login, search, account, membership, ordering and the
 * book catalogue, all through RetrofitFactoryLYG's shared factory. visitorLoginMvp follows the
 * callback pattern of MvpRetrofitMethod. Every other method takes a caller-built BaseObserver,
 * runs the request on an IO thread, observes on the main thread and binds the subscription to that
 * observer with RxLife. None of the observer-based methods inspect the response, so success,
 * server failure and errors are all left to the observer.
 */
package cn.vellavex.net.http.retrofit.method;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.api.LYGApi;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.factory.RetrofitFactoryLYG;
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

import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RetrofitMethod {

    //region 登录相关

    /**
     * 游客登录
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void visitorLoginMvp(VisitorLoginReq vlr, LifecycleOwner owner, Callback<LoginResp, String> callback) {
        // This mirrors MvpRetrofitMethod's callback methods: the stream goes to
        // callback.autoDispose before subscribing, and the anonymous observer maps the model to
        // onSuccess or onError.
        Observable<BaseModel<LoginResp>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .visitorLogin(vlr);
        callback.autoDispose(observable);
        // The request runs on an IO thread and the callback on the main thread, with owner handed
        // to BaseObserver.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<LoginResp>>(owner) {
                    @Override
                    public void onNext(BaseModel<LoginResp> loginRespBaseModel) {
                        super.onNext(loginRespBaseModel);
                        // A null model, a failed model and a thrown error each end in
                        // callback.onError, with the fixed text, getMsg() or the exception message
                        // respectively.
                        if (loginRespBaseModel != null) {
                            if (loginRespBaseModel.isSuccess()) {
                                callback.onSuccess(loginRespBaseModel.getData());
                            } else {
                                callback.onError(loginRespBaseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The exception message can be null, and it reaches the callback
                        // unchanged.
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * 游客登录
     *
     * @param observer 返回的结果
     */
    public static void visitorLogin(VisitorLoginReq vlr, BaseObserver<BaseModel<LoginResp>> observer) {
        // In this observer variant of visitorLogin there is no autoDispose step, and
        // RxLife.as(observer) ties disposal to the observer instead.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .visitorLogin(vlr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 第三方登录绑定手机号
     *
     * @param observer 返回的结果
     */
    public static void bindLogin(BindLoginReq blr, BaseObserver<BaseModel<LoginResp>> observer) {
        // This sends the same request as MvpRetrofitMethod.bindLoginMvp, but the observer receives
        // the raw BaseModel and must check isSuccess itself.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .bindLogin(blr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取登录信息
     *
     * @param observer 返回的结果
     */
    public static void loginInfo(BaseObserver<BaseModel<LoginResp>> observer) {
        // This takes no arguments, and its result type matches visitorLogin and bindLogin, so one
        // observer type can serve all three login calls.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .loginInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }
    //endregion


    /**
     * 热搜
     *
     * @param observer 返回的结果
     */
    public static void hot(HotReq hr, BaseObserver<BaseModel<List<String>>> observer) {
        // hr is sent unchanged, and the payload is a plain list of strings.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .hot(hr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 退出登录
     *
     * @param observer 返回的结果
     */
    public static void logout(BaseObserver<BaseModel<Object>> observer) {
        // Logout and cancel share the BaseModel<Object> result type, so the observer learns
        // whether the call succeeded only from the model.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 注销账号
     *
     * @param observer 返回的结果
     */
    public static void cancel(BaseObserver<BaseModel<Object>> observer) {
        // Like logout, this takes no arguments, so this method adds nothing specific to the
        // caller.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .cancel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 意见反馈
     *
     * @param observer 返回的结果
     */
    public static void feedback(FeedbackReq req, BaseObserver<BaseModel<Object>> observer) {
        // req is forwarded unchanged to LYGApi.feedback, and nothing here validates it.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .feedback(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 分享
     *
     * @param observer 返回的结果
     */
    public static void share(BaseObserver<BaseModel<ShareResp>> observer) {
        // This returns ShareResp without any input, so repeated calls send identical requests from
        // this side.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 客服联系方式
     *
     * @param observer 返回的结果
     */
    public static void contact(BaseObserver<BaseModel<ContactResp>> observer) {
        // This is the observer twin of MvpRetrofitMethod.contactMvp, and here the caller handles
        // the null and failure cases.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .contact()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 获取会员配置信息
     *
     * @param observer 返回的结果
     */
    public static void getVipConfig(BaseObserver<BaseModel<List<VipConfigResp>>> observer) {
        // The whole List<VipConfigResp> is delivered inside BaseModel, with no filtering or
        // reordering here.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .getVipConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 下单
     *
     * @param observer 返回的结果
     */
    public static void order(PayOrderReq req, BaseObserver<BaseModel<Object>> observer) {
        // req is sent as given, and the Object-typed result leaves its interpretation to the
        // observer.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .order(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 一级分类
     *
     * @param observer 返回的结果
     */
    public static void bookType(BaseObserver<BaseModel<List<BookTypeResp>>> observer) {
        // This takes no arguments, and the observer receives the List<BookTypeResp> inside
        // BaseModel.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .bookType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 书目条件查询
     *
     * @param observer 返回的结果
     */
    public static void bookList(BookListReq req, BaseObserver<BaseModel<List<BookListResp>>> observer) {
        // req carries the query conditions and is passed unchanged, and results come as a list
        // with one BookListResp per entry.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .bookList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }

    /**
     * 书目详情查询
     *
     * @param observer 返回的结果
     */
    public static void bookInfo(BookinfoReq req, BaseObserver<BaseModel<BookInfoResp>> observer) {
        // This returns a single BookInfoResp selected by req rather than a list.
        RetrofitFactoryLYG.get().create(LYGApi.class)
                .bookInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(observer))
                .subscribe(observer);
    }
}
