/*
 * Connects the feedback view to FeedModel. onSubmmitContent passes the request to the model
 * together with a callback. That callback forwards success, error and the observable back to the
 * attached view.
 */
package cn.vellavex.ui.feedback;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.BasePresenter;
import cn.vellavex.net.http.retrofit.req.FeedbackReq;
import cn.vellavex.ui.contract.IFeecBackContract;

import io.reactivex.Observable;

public class FeedPresenter extends BasePresenter<IFeecBackContract.IFeecBackView>
                                    implements IFeecBackContract.IFeecBackPresenter {

    /**
     * Created in the constructor, so the null check below only matters if it is later cleared.
     */
    private IFeecBackContract.IFeecBackModel mModel;

    public FeedPresenter() {
        this.mModel = new FeedModel();
    }

    @Override
    public void onSubmmitContent(FeedbackReq req, LifecycleOwner owner) {
        if (mModel != null){
            mModel.goSubmmitContent(req, owner, new Callback<Object ,String>() {
                @Override
                public void onSuccess(Object data) {
                    // Each callback checks isViewAttached first, so a result that arrives after
                    // the view detaches is dropped instead of reaching mView.
                    if (isViewAttached())
                        mView.onFeedBackSuccess();
                }

                @Override
                public void onError(String errorMsg) {
                    if (isViewAttached())
                        mView.onFeedBackFail(errorMsg);
                }

                @Override
                public void autoDispose(Observable observable) {
                    // The request's observable is passed to the view's autoDispose.
                    if (isViewAttached())
                        mView.autoDispose(observable);
                }
            });
        }

    }
}
