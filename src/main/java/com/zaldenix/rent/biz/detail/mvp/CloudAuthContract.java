/*
 * Pairs a view that adds nothing to the base view with a presenter that has one argument-less
 * method per remote request; most of these methods send fixed parameters.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class CloudAuthContract {

    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter {

        void onGIHSSContQuery();

        void onGIHSSContSign();

        void onGIHSSCreateRentalOrder();

        void onGIHSSQueryRentalOrder();

        void onGIHSSUnfreezeRentalOrder();

        void onGIHSSQueryRentalDetail();

        void onGIHSSQueryOrders();

        void onGIHSSQueryRental();

        void onTestApi();
    }
}
