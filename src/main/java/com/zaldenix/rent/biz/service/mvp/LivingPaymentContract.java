/*
 * Empty view and presenter interfaces for the living-payment screen's MVP pair.
 */
package com.zaldenix.rent.biz.service.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class LivingPaymentContract {

    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter {
    }
}
