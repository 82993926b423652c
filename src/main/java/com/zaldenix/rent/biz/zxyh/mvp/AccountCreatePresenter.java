/*
 * Runs the bank account opening chain. onNext validates the form, stores every input in fields and
 * calls DSK050. Its resultCode then chooses the next step: "1" creates a serial number, parses the
 * ID validity range and calls DSK051; "2" opens the confirm screen directly; "3" opens the
 * sign-complete screen. After DSK051, a bankCode of "0" goes straight to signing (DSS003);
 * otherwise DSK053 is polled until its result is no longer "2", and only then is DSS003 called. A
 * successful DSS003 opens the confirm screen with "1" and the platform flow number. Each step
 * reads fields left by earlier steps, and each request clears and refills the shared mMap.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.zxyh.AccountConfirmFragment;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH003Bean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH050Bean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH051Bean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH053Bean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 开户
 */

public class AccountCreatePresenter extends BaseFragmentPresenter<AccountCreateContact.View> implements AccountCreateContact.Presenter {
  /**
   * Read from shared preferences in onNext and sent as userid by every perform method, so the
   * chain must start from onNext.
   */
  private String mUserId;

  public AccountCreatePresenter(AccountCreateContact.View fragment) {
    super(fragment);
  }

  @Override
  public void onLoad() {
  }

  @Override
  public void onSuccess(String key, BaseBean data) {
    // Routes each response to the next step of the chain by endpoint path.
    switch (key) {
      case "zjzl/zxyh/DSS003":
        parse003(data);
        break;
      case "zjzl/zxyh/DSK050":
        parse050(data);
        break;
      case "zjzl/zxyh/DSK051":
        parse051(data);
        break;
      case "zjzl/zxyh/DSK053":
        parse053(data);
        break;
    }
  }

  /** 签约状态查询 */
  private void parse003(BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      ZXYH003Bean bean = ((ZXYH003Bean) data);
      // The flow number is handed to the confirm screen, which sends it with DSK052.
      mPlatFlowNo = bean.data.PLAT_FLOW_NO;
      // Passes "1" as the resultCode, so the confirm screen takes the DSK054 code plus DSK052
      // path.
      AccountConfirmFragment.add(mFragment.getBaseActivity(), "1", mIdCardName, mIdCardID, mBankAccount, mPhone, mMediumId, mCorpSerno, mPlatFlowNo);
    } else {
      mFragment.showToast(data.msg);
    }
  }

  /** 银行卡状态查询 */
  private void parse053(BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      ZXYH053Bean bean = ((ZXYH053Bean) data);
      // While the result is "2", the status is queried again with the same serial number; any
      // other result proceeds to DSS003 signing.
      if ("2".equals(bean.data.data.result)) {
        // 最多重新查询 5 次
        if (m003Count < 5) {
          perform053(mCorpSerno);
          m003Count++;
        }
      } else {
        // Uses mZxyh051Data, so this step relies on parse051 having stored it earlier in the
        // chain.
        perform003(mIdCardName, mIdCardID, mZxyh051Data.idPASideFileName, mZxyh051Data.idPBSideFileName, mFaceBase64);
      }
    } else {
      mFragment.showToast(data.msg);
    }
  }

  private int m003Count;

  /** 银行卡开户申请 */
  private void parse051(BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      ZXYH051Bean bean = ((ZXYH051Bean) data);
      // Kept so that parse053 can still call perform003 with the ID image file names after
      // polling.
      mZxyh051Data = bean.data.data;

      // A bankCode of "0" skips the DSK053 status polling entirely.
      if ("0".equals(mZxyh051Data.bankCode)) {
        perform003(mIdCardName, mIdCardID, mZxyh051Data.idPASideFileName, mZxyh051Data.idPBSideFileName, mFaceBase64);
      } else {
        perform053(mCorpSerno);
      }
    } else {
      mFragment.showToast(data.msg);
    }
  }

  /**
   * Shared chain state: onNext sets the form fields, and parse050 sets mCorpSerno and mMediumId
   * for later steps.
   */
  private String mPlatFlowNo;
  private String mCorpSerno;
  private String mMediumId;
  private String mPhone;
  private String mBankAccount;
  private String mBankName;
  private String mOccupation;
  private String mAddress;
  private String mIdCardID;
  private String mIdCardName;
  private String mFrontBase64;
  private String mBackBase64;
  private String mIdCardValid;
  private String mFaceBase64;

  /**
   * 签约 ,查询银行卡开户的状态,查询签约的状态,调用银行卡开户申请
   */
  private void parse050(BaseBean data) {
    if (CodeUtils.checkSuccess(data)) {
      ZXYH050Bean bean = ((ZXYH050Bean) data);
      ZXYH050Bean.DataBeanX.DataBean dataBean = bean.data.data;

      String resultCode = dataBean.resultCode;
      if ("1".equals(resultCode)) {
        // The serial number is "zjzl" followed by the current millisecond count, so each "1"
        // result creates a new one.
        mCorpSerno = "zjzl" + System.currentTimeMillis();
        mMediumId = dataBean.mediumId;

        // The validity text must be "start-end" with dot-separated dates. For example,
        // "yyyy.MM.dd-yyyy.MM.dd" splits into two parts, each becoming "yyyy-MM-dd". Text with no
        // dash, or with more than one dash, fails the length check.
        String[] split = mIdCardValid.split("-");
        if (split.length != 2) {
          mFragment.showToast("获取身份证的有效期失败,请重新扫描");
          return;
        }
        String signDate = split[0].replace(".", "-");
        String validityPeriod = split[1].replace(".", "-");
        // The ID card number is sent both as idCode and as uniqueCode, and the front and back
        // images go as idPASide and idPBSide.
        perform051(mCorpSerno, mBankAccount, mIdCardID, mIdCardName, mPhone, mOccupation, mAddress, signDate, validityPeriod, mFrontBase64, mBackBase64, mIdCardID);
      } else if ("2".equals(resultCode)) {
        // Uses the mediumId from this response and an empty flow number. mCorpSerno is only set
        // here by an earlier "1" result, so it can be null.
        AccountConfirmFragment.add(mFragment.getBaseActivity(), resultCode, mIdCardName, mIdCardID, mBankAccount, mPhone, dataBean.mediumId, mCorpSerno, "");
      } else if ("3".equals(resultCode)) {
        SignCompleteFragment.add(mFragment.getBaseActivity(), 13);
      } else {
        mFragment.showToast(data.msg);
      }
    } else {
      mFragment.showToast(data.msg);
    }
  }

  private ZXYH051Bean.DataBeanX.DataBean mZxyh051Data;

  /**
   * 开户
   */
  @Override
  public void onNext(boolean agree, String phone, String bankAccount, String bankName, String occupationType, String occupation, String address,
                     String idCardID, String idCardName, String frontBase64, String backBase64, String idcardValid, String faceBase64) {
    // Checks run in order, and the first failure shows its toast and returns before any field is
    // stored.
    if (!agree) {
      mFragment.showToast("请认真阅读并勾选开户协议!");
      return;
    }
    if (TextUtils.isEmpty(idCardID) || TextUtils.isEmpty(idCardName) || TextUtils.isEmpty(frontBase64) || TextUtils.isEmpty(backBase64) ||
        TextUtils.isEmpty(backBase64)) {
      mFragment.showToast("数据出错,未获取到相关的数据");
      return;
    }
    if (TextUtils.isEmpty(phone)) {
      mFragment.showToast("请输入绑定手机");
      return;
    }
    if (TextUtils.isEmpty(bankAccount)) {
      mFragment.showToast("请输入绑定账户");
      return;
    }
    if (TextUtils.isEmpty(bankName)) {
      mFragment.showToast("请选择银行名称");
      return;
    }
    if (TextUtils.isEmpty(occupationType)) {
      mFragment.showToast("请选择职业类型");
      return;
    }

    if (TextUtils.isEmpty(address)) {
      mFragment.showToast("请输入联系地址");
      return;
    }

    // Fields are assigned only after every check has passed.
    mPhone = phone;

    mBankAccount = bankAccount;
    mBankName = bankName;
    mOccupation = occupation;
    mAddress = address;
    mIdCardID = idCardID;
    mIdCardName = idCardName;
    mFrontBase64 = frontBase64;
    mBackBase64 = backBase64;
    mIdCardValid = idcardValid;
    mFaceBase64 = faceBase64;

    mUserId = getSharedPreferences("key_usrid");

    // 调试包使用固定的测试数据
    if (BuildUtils.isDebug()) {
      mIdCardName = "测试用户";
      mIdCardID = "110101199001010000";
      mBankAccount = "6200000000000000000";
      mPhone = "13800000000";
    }
    // Starts the chain; every later step is triggered from onSuccess.
    perform050(mBankAccount, mIdCardID, mIdCardName);
  }

  /** 银行卡签约 */
  private void perform003(String creator, String crdtNo, String filename, String upload, String base64) {
    // Clearing mMap keeps keys from the previous request in the chain out of this one.
    mMap.clear();
    mMap.put("userid", mUserId);
    mMap.put("Cst_Nm", creator);
    mMap.put("Crdt_TpCd", "1010");
    mMap.put("Crdt_No", crdtNo);
    mMap.put("Sign_OrCd", "441000000");
    // File_Nm and Upload_FlNm get the front and back file names returned by DSK051, and the face
    // image is sent as base64.
    mMap.put("File_Nm", filename);
    mMap.put("Upload_FlNm", upload);
    mMap.put("base64_Ecrp_Txn_Inf", base64);

    createModel(ZXYH003Bean.class, true).loadDataEncode("zjzl/zxyh/DSS003", mMap);
  }

  /** 银行卡签约申请 */
  private void perform050(String bankAccount, String idCode, String accName) {
    mMap.clear();
    mMap.put("userid", mUserId);
    mMap.put("bankAccount", bankAccount);
    mMap.put("idCode", idCode);
    mMap.put("idType", "1010");
    mMap.put("accName", accName);

    createModel(ZXYH050Bean.class, true).loadDataEncode("zjzl/zxyh/DSK050", mMap);
  }

  /** 银行卡开户申请 */
  private void perform051(String corpSerno, String bankAccount, String idCode, String accName, String mobile,
                          String occupation, String address, String signDate, String validityPeriod,
                          String idPaSide, String idPbSide, String uniqueCode) {
    mMap.clear();
    mMap.put("userid", mUserId);
    mMap.put("corpSerno", corpSerno);
    mMap.put("bankAccount", bankAccount);
    mMap.put("idCode", idCode);
    mMap.put("accName", accName);
    mMap.put("mobile", mobile);
    mMap.put("occupation", occupation);
    mMap.put("idType", "1010");
    mMap.put("address", address);
    mMap.put("signDate", signDate);
    mMap.put("validityPeriod", validityPeriod);
    mMap.put("idPASide", idPaSide);
    mMap.put("idPBSide", idPbSide);
    mMap.put("uniqueCode", uniqueCode);

    createModel(ZXYH051Bean.class, true).loadDataEncode("zjzl/zxyh/DSK051", mMap);
  }

  /**
   * 银行卡账户注册状态查询
   */
  private void perform053(String corpSerno) {
    // Called again for each polling round with the same serial number from parse050.
    mMap.clear();
    mMap.put("userid", mUserId);
    mMap.put("origCorpSerno", corpSerno);

    createModel(ZXYH053Bean.class, true).loadDataEncode("zjzl/zxyh/DSK053", mMap);
  }

  /**
   * 实名身份验证发送验证码APP
   */
  private void perform054(String corpSerno, String mobile, String channelFlag) {
    mMap.clear();
    mMap.put("userid", mUserId);
    mMap.put("origCorpSerno", corpSerno);
    mMap.put("type", 1);
    mMap.put("mobile", mobile);
    mMap.put("channelFlag", channelFlag);

    createModel(BaseBean.class).loadDataEncode("zjzl/zxyh/DSK054", mMap);
  }
}
