/*
 * Presenter that requests customer contact details through UserServerModel and forwards each
 * callback result to its view. Every callback checks isViewAttached first, so results arriving
 * after the view detaches are dropped rather than touching it. The view must pass a
 * LifecycleOwner, which goes straight through to the model.
 */
package cn.vellavex.ui.userServer;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.BasePresenter;
import cn.vellavex.net.http.retrofit.resp.ContactResp;
import cn.vellavex.ui.contract.IUserServerContract;

import cn.vellavex.widget.bar.LogUtil;

import io.reactivex.Observable;

public class UserServicePresenter extends BasePresenter<IUserServerContract.IUserServerView>
        implements IUserServerContract.IUserServerPresenter {


    private IUserServerContract.IUserServerModel mModel;


    public UserServicePresenter() {
        mModel = new UserServerModel();
    }


    @Override
    public void goGetCustomerInfo(LifecycleOwner owner) {
        if (mModel != null) {
            // The callback carries ContactResp on success and a String message on failure,
            // matching the view's updateQQServerInfo and updateQQFail.
            mModel.getCustomerInfo(owner, new Callback<ContactResp, String>() {
                @Override
                public void onSuccess(ContactResp resp) {
                    LogUtil.d("callback " + ", CsdInfogModel :" + resp);
                    if (isViewAttached()) {
                        mView.updateQQServerInfo(resp);
                    }
                }

                @Override
                public void onError(String error) {
                    LogUtil.e("error, msg :" + error);
                    if (isViewAttached()) {
                        mView.updateQQFail(error);
                    }
                }

                // Hands the request's observable to the view's autoDispose, again only while the
                // view is attached.
                @Override
                public void autoDispose(Observable event) {
                    if (isViewAttached()) {
                        mView.autoDispose(event);
                    }
                }
            });
        }
    }

    @Override
    public void goTryOpenQQ() {

    }


}
