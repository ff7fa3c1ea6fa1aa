/*
 * Wraps LYGApi account, feedback, membership and order requests in a callback style. Each method
 * gets its Observable from RetrofitFactoryLYG's shared factory, hands it to callback.autoDispose,
 * then subscribes on an IO thread with results on the main thread through an anonymous
 * BaseObserver bound to the given LifecycleOwner. That observer turns each outcome into a callback
 * call: onSuccess with the data when the model reports success, otherwise onError with the server
 * message, a fixed null-response text or the throwable's message.
 */
package cn.vellavex.net.http.retrofit.method;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.api.LYGApi;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.factory.RetrofitFactoryLYG;
import cn.vellavex.net.http.retrofit.req.BindLoginReq;
import cn.vellavex.net.http.retrofit.req.FeedbackReq;
import cn.vellavex.net.http.retrofit.req.PayOrderReq;
import cn.vellavex.net.http.retrofit.resp.ContactResp;
import cn.vellavex.net.http.retrofit.resp.LoginResp;
import cn.vellavex.net.http.retrofit.resp.VipConfigResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The class holds no state, and each method builds its own observer per call.
 */
public class MvpRetrofitMethod {

    /**
     * 第三方登录绑定手机号
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void bindLoginMvp(BindLoginReq blr, LifecycleOwner owner, Callback<LoginResp, String> callback) {
        // The observable is created before any subscription so it can go to callback.autoDispose
        // first, and the chain below subscribes to this same reference.
        Observable<BaseModel<LoginResp>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .bindLogin(blr);
        // autoDispose receives the stream before subscribe is called, so the callback holds it
        // from the start of the request.
        callback.autoDispose(observable);
        // Requests run on an IO thread and results are observed on the main thread, so the
        // callback calls below happen on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<LoginResp>>(owner) {
                    @Override
                    public void onNext(BaseModel<LoginResp> loginRespBaseModel) {
                        // Base handling runs first, so whatever BaseObserver does with the model
                        // happens before the callback sees it.
                        super.onNext(loginRespBaseModel);
                        // A null model is reported as an error with a fixed text instead of being
                        // passed on, so onSuccess only runs for a model that isSuccess() approved,
                        // though its data may still be null.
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

                    // Only onError is overridden besides onNext, so completion is left to
                    // BaseObserver and the callback gets no call for it.
                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of onNext, and
                        // e.getMessage() can be null, so callers should not assume a non-empty
                        // string.
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 客服联系方式
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void contactMvp(LifecycleOwner owner, Callback<ContactResp, String> callback) {
        // This takes no request body, and otherwise the flow matches bindLoginMvp, including the
        // null-model and error mapping.
        Observable<BaseModel<ContactResp>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .contact();
        callback.autoDispose(observable);
        // Threading and lifecycle binding are the same as in bindLoginMvp: the IO thread for the
        // call, the main thread for the callback, and the owner passed to BaseObserver.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<ContactResp>>(owner) {
                    @Override
                    public void onNext(BaseModel<ContactResp> contactRespBaseModel) {
                        super.onNext(contactRespBaseModel);
                        if (contactRespBaseModel != null) {
                            if (contactRespBaseModel.isSuccess()) {
                                // ContactResp is forwarded as returned, and no fields are checked
                                // here.
                                callback.onSuccess(contactRespBaseModel.getData());
                            } else {
                                callback.onError(contactRespBaseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 意见反馈
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void feedbackMvp(FeedbackReq fr, LifecycleOwner owner, Callback<Object, String> callback) {
        // fr is forwarded to LYGApi.feedback untouched, and the payload is typed Object, so
        // callers that only need the outcome can ignore the onSuccess argument.
        Observable<BaseModel<Object>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .feedback(fr);
        callback.autoDispose(observable);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<Object>>(owner) {
                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        super.onNext(objectBaseModel);
                        if (objectBaseModel != null) {
                            if (objectBaseModel.isSuccess()) {
                                callback.onSuccess(objectBaseModel.getData());
                            } else {
                                callback.onError(objectBaseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that BaseObserver's own error handling still
                        // takes place under this override.
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 退出登录
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void logoutMvp(LifecycleOwner owner, Callback<Object, String> callback) {
        // Logout takes no request parameters, so whatever the request carries beyond the endpoint
        // comes from the factory and its interceptor, not from this method.
        Observable<BaseModel<Object>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .logout();
        callback.autoDispose(observable);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<Object>>(owner) {
                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        super.onNext(objectBaseModel);
                        if (objectBaseModel != null) {
                            if (objectBaseModel.isSuccess()) {
                                callback.onSuccess(objectBaseModel.getData());
                            } else {
                                callback.onError(objectBaseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 注销账号
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void cancelMvp(LifecycleOwner owner, Callback<Object, String> callback) {
        // This follows the same flow as logoutMvp against LYGApi.cancel, and success is signalled
        // only through onSuccess with whatever Object data the model holds.
        Observable<BaseModel<Object>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .cancel();
        callback.autoDispose(observable);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<Object>>(owner) {
                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        // As in every method here, super.onNext comes before the mapping so the
                        // base observer sees each model.
                        super.onNext(objectBaseModel);
                        if (objectBaseModel != null) {
                            if (objectBaseModel.isSuccess()) {
                                callback.onSuccess(objectBaseModel.getData());
                            } else {
                                callback.onError(objectBaseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * 获取会员配置信息
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void getVipConfigMvp(LifecycleOwner owner, Callback<List<VipConfigResp>, String> callback) {
        // The list is taken whole from getData(), with no copying or empty-list check here, so an
        // empty or null list reaches onSuccess as is.
        Observable<BaseModel<List<VipConfigResp>>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .getVipConfig();
        callback.autoDispose(observable);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<List<VipConfigResp>>>(owner) {
                    @Override
                    public void onNext(BaseModel<List<VipConfigResp>> baseModel) {
                        super.onNext(baseModel);
                        if (baseModel != null) {
                            if (baseModel.isSuccess()) {
                                callback.onSuccess(baseModel.getData());
                            } else {
                                callback.onError(baseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 下单
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void orderMvp(PayOrderReq req, LifecycleOwner owner, Callback<Object, String> callback) {
        // req is sent as given, and the order result is typed Object, so the caller must cast any
        // payload it needs.
        Observable<BaseModel<Object>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .order(req);
        callback.autoDispose(observable);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<Object>>(owner) {
                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        super.onNext(objectBaseModel);
                        if (objectBaseModel != null) {
                            if (objectBaseModel.isSuccess()) {
                                callback.onSuccess(objectBaseModel.getData());
                            } else {
                                callback.onError(objectBaseModel.getMsg());
                            }
                        } else {
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed order reports only e.getMessage(), and the Throwable itself is
                        // not passed to the callback.
                        callback.onError(e.getMessage());
                    }
                });
    }


    /**
     * 刷新登录信息
     *
     * @param owner {@link LifecycleOwner}
     */
    public static void loginInfoMvp(LifecycleOwner owner, Callback<LoginResp, String> callback) {
        // This refreshes login data with no request body and delivers a LoginResp, the same type
        // bindLoginMvp returns, so both can share one callback type.
        Observable<BaseModel<LoginResp>> observable = RetrofitFactoryLYG.get().create(LYGApi.class)
                .loginInfo();
        callback.autoDispose(observable);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<LoginResp>>(owner) {
                    @Override
                    public void onNext(BaseModel<LoginResp> loginRespBaseModel) {
                        super.onNext(loginRespBaseModel);
                        if (loginRespBaseModel != null) {
                            if (loginRespBaseModel.isSuccess()) {
                                callback.onSuccess(loginRespBaseModel.getData());
                            } else {
                                callback.onError(loginRespBaseModel.getMsg());
                            }
                        } else {
                            // If the refresh yields a null model, the caller gets the same
                            // null-response error text as every other method here.
                            callback.onError(" response is null");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors arrive on the main thread because observeOn comes before
                        // subscribe.
                        super.onError(e);
                        callback.onError(e.getMessage());
                    }
                });
    }
}
