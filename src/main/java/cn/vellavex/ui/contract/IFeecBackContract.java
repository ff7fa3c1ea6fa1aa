/*
 * Declares the feedback screen's roles: the presenter takes a FeedbackReq and lifecycle owner, the
 * model submits it through a Callback, and the view receives success or an error message.
 */
package cn.vellavex.ui.contract;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.IModel;
import cn.vellavex.mvp.base.IView;
import cn.vellavex.net.http.retrofit.req.FeedbackReq;

public interface IFeecBackContract {

    interface IFeecBackModel extends IModel {

        void goSubmmitContent(FeedbackReq req, LifecycleOwner owner, Callback callback);
    }

    interface IFeecBackView extends IView {

        void onFeedBackSuccess();
        void onFeedBackFail(String errorMsg);
    }


    interface IFeecBackPresenter {

        void onSubmmitContent(FeedbackReq req, LifecycleOwner owner);
    }
}
