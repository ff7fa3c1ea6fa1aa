/*
 * Implements the feedback model by forwarding the request, lifecycle owner and callback unchanged
 * to MvpRetrofitMethod.feedbackMvp.
 */
package cn.vellavex.ui.feedback;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.net.http.retrofit.method.MvpRetrofitMethod;
import cn.vellavex.net.http.retrofit.req.FeedbackReq;
import cn.vellavex.ui.contract.IFeecBackContract;

public class FeedModel implements IFeecBackContract.IFeecBackModel {

    @Override
    public void goSubmmitContent(FeedbackReq req, LifecycleOwner owner, Callback callback) {
        MvpRetrofitMethod.feedbackMvp(req,  owner,  callback);
    }
}
