package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.Z004AndZ006Bean;

/**
 * Contract between the pending-order payment screen and its presenter. The payChannel given to
 * onEnterPayment becomes the pay channel.
 */
public class OrderPayContact {

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(Z004AndZ006Bean.DataBean dataBean);

        void onPaySuccess(String payAmount, String orderId);

        void onPayFail();

        void onShowMessage(String msg);
    }

    public interface Presenter {
        void onLoad();

        void onEnterPayment(int payChannel);

        void onCancelOrder();

        void onDestroyView();
    }
}
