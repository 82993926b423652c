/*
 * Hands every reply and error straight to the base presenter without routing by URL, and takes no
 * action when a personal contract loads.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.entity.BaseBean;

public class HomeTab6Presenter extends BaseFragmentPresenter<HomeTab6Contract.View> implements HomeTab6Contract.Presenter {

    private PersonalContractBean.DataBean mSignData;
    private boolean mIsAlready;
    private boolean mIsLogin;
    private int mRetryCount;

    public HomeTab6Presenter(HomeTab6Contract.View view) {
        super(view);
    }


    @Override
    public void onSuccess(String url, BaseBean result) {
        super.onSuccess(url, result);

    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);

    }

    /**
     * Empty, so this tab shows no sign or check-in prompt after a contract loads.
     */
    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {

    }
}
