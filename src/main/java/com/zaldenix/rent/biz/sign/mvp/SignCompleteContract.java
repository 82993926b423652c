/*
 * View and presenter contract for the screen after signing: the presenter edits or adds a bank
 * card, handles contract change and locking and updates check-out status, while the view has
 * callbacks for finished card actions, the change page URL and status updates.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.entity.PydkBean;

public class SignCompleteContract {

    public interface View extends BaseContract.BaseView {

        void onEditBankComplete();

        void onAddBankComplete();

        void enterSSQChange(String url);

        void onUpdateUI();

        void onUpdateCheckStatusSuccess();

        void onUpdateChangeStatusSuccess();
    }

    public interface Presenter {

        void editBankCard(BankCard bankCard);

        void addBankCard(BankCard bankCard, PydkBean.DataBean pydkData);

        void onAgreeChange();

        void onUpdateChangeStatus();

        void lockContract();

        void updateCheckOutStatus();

    }

}
