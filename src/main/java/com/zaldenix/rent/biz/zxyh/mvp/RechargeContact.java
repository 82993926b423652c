/*
 * Declares the recharge screen contract. The presenter loads data, sends a verification code and
 * commits with an isRecharge flag, and the view is told through sendSuccess and next(state).
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

/**
 * 充值
 */
public class RechargeContact {
  public interface View extends BaseContract.BaseView {

    void sendSuccess();

    void next(int state);
  }

  public interface Presenter {
    void onLoad();

    void commit(boolean isRecharge, String origCorpSerno, String cardNo, String amount, String bankAccount, String code, String idCard);

    void onSendCode(String phone, String cardNo, String serialNo, String idCard);
  }
}
