/*
 * Declares the login view and presenter pair: the presenter checks input and sends the request,
 * and the view is told when loading succeeds.
 */
package com.zaldenix.rent.biz.login.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class LoginContract {

    public interface View extends BaseContract.BaseView {
        void onShowLoadSuccess(boolean status);
    }

    public interface Presenter {
        void onLogin(boolean isAgreeProtocol,String phone, String pwd,String cert,boolean isPersonUser,boolean isYgLogin);
    }
}
