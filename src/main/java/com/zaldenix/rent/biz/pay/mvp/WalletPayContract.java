/*
 * Contract for paying from a wallet account. The view shows account info with a balance string,
 * confirms that an SMS code was sent, and reports payment with an amount and an order id.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.zxyh.entity.UserInfoBean;

public class WalletPayContract {

    public interface View extends BaseContract.BaseView {
        void updateUI(UserInfoBean.DataBean infoBeans, String balance);

        void sendSuccess();

        void onPaySuccess(String amount, String orderId);
    }

    public interface Presenter {
        void onLoad();

        void onSendCode();

        //smy_cd 1 租金缴纳，其他 保证金缴纳
        void onCommit(String smsCode, String orderId, String totalMoney, int smy_cd);
    }
}
