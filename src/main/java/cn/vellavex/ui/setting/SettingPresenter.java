/*
 * Presenter for logout and account deletion. Each call sends its request through SettingModel with
 * a callback that forwards success to the view's onSuccess, errors to onFail and the Observable to
 * autoDispose, each only while the view is attached. Because both operations report to the same
 * onSuccess and onFail, the view cannot tell which request finished, and SettingActivity treats
 * both alike. Results that arrive after the view detaches are dropped.
 */
package cn.vellavex.ui.setting;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.BasePresenter;
import cn.vellavex.ui.contract.ISettingContract;

import io.reactivex.Observable;

public class SettingPresenter extends BasePresenter<ISettingContract.ISettingView>
        implements ISettingContract.ISettingPresenter
{
    private ISettingContract.ISettingModel mModel = new SettingModel();

    @Override
    public void onQuitAccount(LifecycleOwner owner) {
        // Data is typed Object because the reply is passed through without being read here.
        mModel.goQuitAccount(owner, new Callback<Object, String>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) {
                    mView.onSuccess(data);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    mView.onFail(error);
                }
            }

            @Override
            public void autoDispose(Observable ob) {
                if (isViewAttached()) {
                    mView.autoDispose(ob);
                }
            }
        });
    }

    @Override
    public void onCancleAccount(LifecycleOwner owner) {
        // Same relay as onQuitAccount, differing only in the model call it makes.
        mModel.goCancleAccount(owner, new Callback<Object, String>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) {
                    mView.onSuccess(data);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()) {
                    mView.onFail(error);
                }
            }

            @Override
            public void autoDispose(Observable ob) {
                if (isViewAttached()) {
                    mView.autoDispose(ob);
                }
            }
        });
    }
}
