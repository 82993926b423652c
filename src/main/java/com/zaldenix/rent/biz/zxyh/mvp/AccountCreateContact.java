/*
 * Contract of the account-opening screen: the view adds nothing to the base view, and the
 * presenter loads the screen and then submits the form.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

/**
 * 开户
 */
public class AccountCreateContact {
  public interface View extends BaseContract.BaseView {
  }

  public interface Presenter {
    void onLoad();

    /**
     * Takes the agreement flag together with every form value and the captured images, all passed
     * as strings.
     */
    void onNext(boolean agree, String phone, String bankAccount, String bankName, String occupationType, String occupation, String address,
                String idCardID, String idCardName, String frontBase64, String backBase64, String idcardValid, String faceBase64);
  }
}
