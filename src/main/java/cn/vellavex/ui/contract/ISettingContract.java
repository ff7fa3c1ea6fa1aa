/*
 * Declares the settings screen's roles for cancelling and quitting an account: both actions share
 * one view pair, a generic success object or an error message.
 */
package cn.vellavex.ui.contract;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.IModel;
import cn.vellavex.mvp.base.IView;

public interface ISettingContract {

    interface ISettingModel extends IModel {

        void goCancleAccount(LifecycleOwner owner, Callback callback);
        void goQuitAccount(LifecycleOwner owner, Callback callback);
    }

    interface ISettingView extends IView {

        void onSuccess(Object data);
        void onFail(String errorMsg);
    }


    interface ISettingPresenter {

        void onCancleAccount(LifecycleOwner owner);
        void onQuitAccount(LifecycleOwner owner);
    }
}
