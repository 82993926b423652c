/*
 * Drives the confirmation step of account opening. onSendSms stores the identity, card and phone
 * data in fields and requests an SMS code through DSK054. onNext then submits either DSK052
 * (resultCode "1") or DSK057 (resultCode "2"). Responses come back through onSuccess, keyed by
 * endpoint path, and end in sendSuccess, createSuccess or a toast showing the server message.
 * onSendSms must run before onNext, because the DSK054 response fills the bank code and token
 * fields that perform057 checks, and both submit paths read fields that onSendSms sets.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH054Bean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH057Bean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 开户
 */

public class AccountConfirmPresenter extends BaseFragmentPresenter<AccountConfirmContact.View> implements AccountConfirmContact.Presenter {
  public AccountConfirmPresenter(AccountConfirmContact.View fragment) {
    super(fragment);
  }

  @Override
  public void onSuccess(String key, BaseBean data) {
    // Dispatches on the endpoint path the request was sent to; responses for any other path are
    // ignored.
    switch (key) {
      case "zjzl/zxyh/DSK052":
        parse052(data);
        break;
      case "zjzl/zxyh/DSK054":
        parse054(data);
        break;
      case "zjzl/zxyh/DSK057":
        parse057(data);
        break;
    }
  }

  /**
   * Filled by onSendSms and read later by perform054 and perform057, so they hold the values from
   * the most recent onSendSms call.
   */
  private String mResultCode;
  private String mMediumId;
  private String mIdCardID;
  private String mIdCardName;
  private String mBankCardID;
  private String mPhone;
  private String mCorpSerno;

  /**
   * Filled only from a successful DSK054 response. When mBankCode is "1", perform057 requires both
   * tokens and sends them.
   */
  private String mAnsrTxnSrlNo;
  private String mToknInfID;
  private String mBankCode;

  /**
   * 发送验证码
   */
  @Override
  public void onSendSms(String resultCode, String mediumID, String idCardID, String idCardName, String bankCardID, String phone, String corpSerno) {
    mResultCode = resultCode;
    mMediumId = mediumID;
    mIdCardID = idCardID;
    mIdCardName = idCardName;
    mBankCardID = bankCardID;
    mPhone = phone;
    mCorpSerno = corpSerno;

    // For "1", the serial number is sent both as origCorpSerno and as channelFlag, with type 1.
    // For "2", origCorpSerno is left out and type 4 is sent with the ID card number as
    // channelFlag.
    if ("1".equals(mResultCode)) {
      perform054(mCorpSerno, 1, mCorpSerno);
    } else if ("2".equals(mResultCode)) {
      perform054(null, 4, mIdCardID);
    } else {
      mFragment.showToast("数据错误,请重新进入开户页面");
    }
  }

  /**
   * 开户
   */
  @Override
  public void onNext(String resultCode, String smsCode, String platFlowNo) {
    // The branch follows the resultCode argument, not the mResultCode stored by onSendSms, so the
    // caller must pass the same value both times.
    if ("1".equals(resultCode)) {
      if (TextUtils.isEmpty(smsCode)) {
        mFragment.showToast("请输入手机验证码");
        return;
      }
      // mCorpSerno comes from onSendSms and is still null if that has not run.
      perform052(mCorpSerno, smsCode, platFlowNo);
    } else if ("2".equals(resultCode)) {
      // perform057 does its own empty-code check, so unlike the "1" branch this one does not check
      // smsCode here.
      perform057(1, smsCode);
    } else {
      mFragment.showToast("数据错误,请重新进入开户页面");
    }
  }

  /** 绑定银行卡 */
  private void parse052(BaseBean data) {
    // A DSK052 response is handled exactly like DSK057: success means the account was created.
    parse057(data);
  }

  /** 开户 */
  private void parse057(BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      mFragment.createSuccess();
    } else {
      mFragment.showToast(data.msg);
    }
  }

  /** 发送验证码 */
  private void parse054(BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      mFragment.sendSuccess();

      // The cast holds because perform054 asks its model for a ZXYH054Bean.
      ZXYH054Bean.DataBeanX.DataBean dataBean = ((ZXYH054Bean) data).data.data;

      mAnsrTxnSrlNo = dataBean.AnsrTxnSrlNo;
      mToknInfID = dataBean.ToknInfID;
      mBankCode = dataBean.bankCode;
    } else {
      mFragment.showToast(data.msg);
    }
  }

  /** 发送验证码 */
  private void perform054(String corpSerno, int type, String channelFlag) {
    // mMap is shared by every request of this presenter, so it is cleared first to drop keys left
    // over from an earlier call.
    mMap.clear();
    mMap.put("userid", getSharedPreferences("key_usrid"));
    if (!TextUtils.isEmpty(corpSerno)) {
      mMap.put("origCorpSerno", corpSerno);
    }
    mMap.put("type", type);
    // mediumId and bankAccount are added only when non-empty, while mobile and channelFlag are
    // always added, even when null.
    if (!TextUtils.isEmpty(mMediumId)) {
      mMap.put("mediumId", mMediumId);
    }
    if (!TextUtils.isEmpty(mBankCardID)) {
      mMap.put("bankAccount", mBankCardID);
    }
    mMap.put("mobile", mPhone);
    mMap.put("channelFlag", channelFlag);

    createModel(ZXYH054Bean.class, true).loadDataEncode("zjzl/zxyh/DSK054", mMap);
  }

  /** 银行卡开户绑定手机号 */
  private void perform052(String origCorpSerno, String smsScode, String platFlowNo) {
    mMap.clear();
    mMap.put("userid", getSharedPreferences("key_usrid"));
    mMap.put("origCorpSerno", origCorpSerno);
    mMap.put("SmsScode", smsScode);
    mMap.put("platFlowNo", platFlowNo);

    createModel(BaseBean.class).loadDataEncode("zjzl/zxyh/DSK052", mMap);
  }

  /** 开户 */
  private void perform057(int funCode, String smsCode) {
    if (TextUtils.isEmpty(smsCode)) {
      mFragment.showToast("请输入验证码");
      return;
    }

    // With bank code "1", both tokens from DSK054 must be present. For any other bank code the
    // request is sent without them.
    if (("1".equals(mBankCode)) && (TextUtils.isEmpty(mToknInfID) || TextUtils.isEmpty(mAnsrTxnSrlNo))) {
      mFragment.showToast("数据出错,请稍后重试");
      return;
    }

    mMap.clear();
    mMap.put("userid", getSharedPreferences("key_usrid"));
    mMap.put("funCode", funCode);
    mMap.put("mediumId", mMediumId);
    mMap.put("idCode", mIdCardID);
    // idType is fixed at "1010", and the ID card number is sent both as idCode and as uniqueCode.
    mMap.put("idType", "1010");
    mMap.put("pltfrm_Nm", "示例平台");
    mMap.put("uniqueCode", mIdCardID);
    mMap.put("bankAccount", mBankCardID);
    mMap.put("accName", mIdCardName);
    mMap.put("mobile", mPhone);
    mMap.put("SmsScode", smsCode);
    // After the guard above, this holds exactly when mBankCode is "1".
    if ("1".equals(mBankCode) && !TextUtils.isEmpty(mToknInfID) && !TextUtils.isEmpty(mAnsrTxnSrlNo)) {
      mMap.put("ToknInfID", mToknInfID);
      mMap.put("AnsrTxnSrlNo", mAnsrTxnSrlNo);
    }
    createModel(ZXYH057Bean.class, true).loadDataEncode("zjzl/zxyh/DSK057", mMap);
  }
}
