/*
 * MVP contract for the account info screen: the presenter requests a page URL, and the view opens
 * it with a title through onThirdWebUrl.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class InfoContract {

    public interface Presenter {
        void onLoadUrl(String api);

        void onUpdateInfo();
    }

    public interface View extends BaseContract.BaseView {
        void onAlreadyVerify();

        void onThirdWebUrl(String url, String title);

    }
}
