/*
 * Declares the two sides of the deposit payment screen. The view sends its next step, pay-method
 * choice and pay success to the presenter, and the presenter answers with the record to show, a
 * dialog amount or a failure.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.BZJBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

/**
 * 保证金MVP契约类
 */

public class BZJContact {

    public interface Presenter {
        /**
         * 下一步
         */
        void onNext();

        /**
         * 进入支付
         *
         * @param which 选择的支付方式
         */
        void onEnterPayment(int which);

        /**
         * 支付成功
         */
        void onPaySuccess();
    }

    public interface View extends BaseContract.BaseView {
        /**
         * Gets the deposit record together with the contract loaded before it, so the view can
         * show both at once.
         */
        void onUpdateUI(BZJBean.DataBean data, PersonalContractBean.DataBean contract);

        void onPayFail();

        /**
         * 显示支付对话框
         *
         * @param amount 支付金额
         */
        void showPayDialog(double amount);
    }
}
