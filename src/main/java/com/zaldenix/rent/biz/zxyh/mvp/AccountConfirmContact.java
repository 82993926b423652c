/*
 * Declares the account-confirm screen contract. The presenter requests an SMS code and then
 * submits the account opening, and the view is told of each result through sendSuccess or
 * createSuccess.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

/**
 * 开户确认
 */
public class AccountConfirmContact {
  public interface View extends BaseContract.BaseView {

    void sendSuccess();

    void createSuccess();
  }

  public interface Presenter {
    /**
     * The presenter accepts only "1" or "2" as resultCode.
     */
    void onSendSms(String resultCode, String mediumID, String idCardID, String idCardName, String bankCardID, String phone, String corpSerno);

    void onNext(String resultCode, String smsCode, String platFlowNo);
  }
}
