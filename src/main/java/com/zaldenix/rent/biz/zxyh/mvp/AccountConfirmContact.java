package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

/**
 * 开户确认
 */
public class AccountConfirmContact {
  public interface View extends BaseContract.BaseView {

    /**
     * Called only after a successful 054 reply.
     */
    void sendSuccess();

    void createSuccess();
  }

  public interface Presenter {
    /**
     * The presenter names the first parameter resultCode and accepts only "1" or "2".
     */
    void onSendSms(String smsType, String mediumID, String idCode, String accName, String bankAccount, String mobile, String corpSerno);

    void onNext(String err, String code, String platFlowNo);
  }
}
