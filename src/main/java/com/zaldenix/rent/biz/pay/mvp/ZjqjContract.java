/*
 * Declares the arrears payment screen's contract: the view receives Z022 data and payment results,
 * and the presenter starts payment for a chosen channel and contract.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.Z022Bean;

/**
 * <p>欠交代理缴纳视图
 */

public class ZjqjContract {
    public interface View extends BaseContract.BaseView {
        void onPaySuccess(String amount, String orderNo);

        void onPayFail();

        void onUpdateUI(Z022Bean.DataBean bean);
    }

    public interface Presenter {
        /**
         * 点击进入相对应的支付流程
         */
        void onEnterPayment(int payChannel, String htbh);

    }
}
