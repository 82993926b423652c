/*
 * Declares a list view with no extra callbacks and a presenter that loads one page of results
 * filtered by id, floor and room number.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class DetailInfoContract {
    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter {
        /**
         * init restarts paging at page 1.
         */
        void onLoad(String url, boolean init, String id, String floor, String roomNumber);
    }
}
