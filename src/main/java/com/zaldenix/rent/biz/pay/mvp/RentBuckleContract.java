/*
 * Contract for the rent buckle screen. The presenter loads from a PydkBean.DataBean, sends an SMS
 * code to a phone and commits the account, payer and code fields. The view shows BuckleBean data,
 * SMS success and onRemove.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.biz.sign.entity.PydkBean;

public class RentBuckleContract {

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(BuckleBean.DataBean data);

        void onSmsSuccess();

        void onRemove();
    }

    public interface Presenter {
        void onLoad(PydkBean.DataBean data);

        void onDestroy();

        void onSendSms(String phone);

        void onCommit(boolean isChecked, String cardName, String cardId, String bankName, String bankCard, String phone, String dkrXm, String dkrPhone, String smsCode);
    }
}
