/*
 * Declares the user service screen's roles: the model fetches customer contact info through a
 * Callback, and the view gets a ContactResp or an error; the presenter also exposes opening QQ.
 */
package cn.vellavex.ui.contract;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.mvp.Callback;
import cn.vellavex.mvp.base.IModel;
import cn.vellavex.mvp.base.IView;
import cn.vellavex.net.http.retrofit.resp.ContactResp;

public interface IUserServerContract {

    interface IUserServerModel extends IModel {

        void getCustomerInfo(LifecycleOwner owner, Callback callback);
    }

    interface IUserServerView extends IView {

        void updateQQServerInfo(ContactResp contactResp);
        void updateQQFail(String errorMsg);
    }


    interface IUserServerPresenter {

        void goTryOpenQQ();
        void goGetCustomerInfo(LifecycleOwner owner);
    }
}
