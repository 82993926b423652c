/*
 * Contract for the pay-info screen. The view receives the contract data and the query data
 * together, the payment results and a waiting-order notice. The presenter takes a pay channel and
 * a teardown call.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.Z003AndZ006Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

public class PayInfoContract {

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(PersonalContractBean.DataBean dataBean, Z003AndZ006Bean.DataBean innerDataBean);

        void onPaySuccess(String payAmount, String orderId);

        void onPayFail();

        void onExistWaitOrder();
    }

    public interface Presenter {
        void onEnterPayment(int mode);

        void onDestroyView();
    }
}
