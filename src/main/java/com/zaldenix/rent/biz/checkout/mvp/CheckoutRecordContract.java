/*
 * Declares a view that shows a lease record with a numeric state and tip, and a presenter that
 * offers one next step.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.checkout.entity.CheckOutBean;

public class CheckoutRecordContract {
    public interface View extends BaseContract.BaseView{
        void onUpdateUI(CheckOutBean.DataBean.LeaseBean leaseBean, int state, String tip);
    }

    public interface Presenter{
        void onNext();
    }
}
