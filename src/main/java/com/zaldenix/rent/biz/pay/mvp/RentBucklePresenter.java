/*
 * Sets up rent withholding, either on the user's own card or by asking another person to withhold.
 * onLoad stores the optional record from another person and queries that person's bank account or
 * the user's own; the result, or null, goes to onUpdateUI. When isChecked is true, onCommit sends
 * only a bind request. Otherwise it validates the card form, stores mBankCard and mPhone, and
 * checks the SMS code. A valid code leads to onAuthSuccess, which builds the agreement, and then
 * to onSSQTemplateCreateSuccess, which hands the card and record to a web page.
 */
package com.zaldenix.rent.biz.pay.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DateUtil;

/**
 * 划扣办理Presenter：本人代扣先校验短信验证码，再签署代扣授权书，签署完成后由结果页绑定银行卡；
 * 他人代扣只向代扣人发起申请
 */
public class RentBucklePresenter extends BaseFragmentPresenter<RentBuckleContract.View> implements RentBuckleContract.Presenter {

    /**
     * 他人发起的代扣记录，本人代扣时为null
     */
    private PydkBean.DataBean mPydkData;
    /**
     * Set only in onCommit once all card fields pass; read by onAuthSuccess and
     * onSSQTemplateCreateSuccess.
     */
    private BankCard mBankCard;
    private String mPhone;

    public RentBucklePresenter(RentBuckleContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean bean) {
        super.onSuccess(url, bean);
        switch (url) {
            case "zjzl/SK/GIHSSQueryBankAccount":
                // 未绑定过银行卡时由用户填写
                mFragment.onUpdateUI(CodeUtils.checkSuccess(bean) ? ((BuckleBean) bean).data : null);
                break;
            case "zjzl/appSMS/sendSMS":
                if (CodeUtils.checkSuccess(bean)) {
                    mFragment.onSmsSuccess();
                } else {
                    mFragment.showToast(bean.msg);
                }
                break;
            case "zjzl/appSMS/validateSMS":
                if (CodeUtils.checkSuccess(bean)) {
                    // 电子签约注册及人脸核身，通过后在onAuthSuccess中生成代扣授权书
                    performSSQRegister(CacheHelper.getUserName(), CacheHelper.getUserCardID(), CacheHelper.getPhone(), true);
                } else {
                    mFragment.showToast(bean.msg);
                }
                break;
            // Ends the flow started by performBind: success shows a toast and removes the page,
            // and failure shows the server message.
            case "zjzl/appBuckle/bind":
                if (CodeUtils.checkSuccess(bean)) {
                    mFragment.showToast(R.string.pay_pydk_apply_success);
                    mFragment.onRemove();
                } else {
                    mFragment.showToast(bean.msg);
                }
                break;
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // Only a failed account query leaves a retry state; other failures are shown as toasts.
        if ("zjzl/SK/GIHSSQueryBankAccount".equals(url)) {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        } else {
            mFragment.showToast(msg);
        }
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // With a record from another person, the name and address come from that record and the
        // contract number is empty; otherwise all three come from the cache.
        String name = mPydkData != null ? mPydkData.czrName : CacheHelper.getUserName();
        String htbh = mPydkData != null ? "" : CacheHelper.getContractBH();
        String address = mPydkData != null ? mPydkData.czrAddress : CacheHelper.getContractAddress();
        String json = ContractHelper.genBankJson(mBankCard.ssyh, name, htbh, address, mBankCard.xm, mPhone,
                mBankCard.yhkkh, mBankCard.zjhm);
        createSSQTemplate(CacheHelper.getPhone(),
                mFragment.getBaseActivity().getString(R.string.pay_bank_agreement), json, "B", "userSign");
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String url) {
        super.onSSQTemplateCreateSuccess(url);
        BaseActivity activity = mFragment.getBaseActivity();
        // 签署完成后网页页面打开结果页(类型2)，由其绑定银行卡并更新代扣记录
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        bundle.putString("KEY_TITLE", activity.getString(R.string.fun_tenant_hkbl));
        bundle.putInt("KEY_TYPE", 2);
        bundle.putParcelable("bankCard", mBankCard);
        // mPydkData is null for the user's own withholding, so dkData is then null in the bundle.
        bundle.putParcelable("dkData", mPydkData);
        mFragment.onRemove();
        WebViewFragment.add(activity, bundle);
    }

    @Override
    public void onLoad(PydkBean.DataBean data) {
        // Kept for onAuthSuccess and the web page; null means the user's own withholding.
        mPydkData = data;
        mMap.clear();
        // 他人代扣时查询出账人合同的代扣银行卡
        mMap.put("xm", data != null ? data.czrName : CacheHelper.getUserName());
        mMap.put("zjhm", data != null ? data.czrCertNo : CacheHelper.getUserCardID());
        mMap.put("appKey", CacheHelper.getAppKey());
        // The reply arrives in onSuccess under this path, which calls onUpdateUI on success and on
        // failure codes, or in onError, which shows a retry state.
        createModel(BuckleBean.class).loadDataEncode("zjzl/SK/GIHSSQueryBankAccount", mMap);
    }

    @Override
    public void onDestroy() {
        onCancel();
    }

    @Override
    public void onSendSms(String phone) {
        mMap.clear();
        mMap.put("phone", phone);
        createModel(BaseBean.class, true).loadData("zjzl/appSMS/sendSMS", mMap);
    }

    @Override
    public void onCommit(boolean isChecked, String cardName, String cardId, String bankName, String bankCard,
                         String phone, String dkrXm, String dkrPhone, String smsCode) {
        // When isChecked is true, the card fields and SMS code are ignored and only the
        // withholder's name and phone are checked.
        if (isChecked) {
            performBind(dkrXm, dkrPhone);
            return;
        }
        if (TextUtils.isEmpty(cardName)) {
            mFragment.showToast(R.string.pay_input_card_name);
            return;
        }
        if (TextUtils.isEmpty(cardId)) {
            mFragment.showToast(R.string.pay_input_card_id);
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            mFragment.showToast(R.string.pay_select_bank);
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            mFragment.showToast(R.string.pay_input_bank_card);
            return;
        }
        // Length is the only phone check, so any 11 characters pass.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            mFragment.showToast(R.string.pay_input_right_phone);
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            mFragment.showToast(R.string.pay_input_sms_code);
            return;
        }
        mBankCard = new BankCard();
        mBankCard.xm = cardName;
        mBankCard.zjhm = cardId;
        mBankCard.ssyh = bankName;
        mBankCard.yhkkh = bankCard;
        mPhone = phone;

        // mMap is shared across requests, so it is cleared before the two validation parameters go
        // in.
        mMap.clear();
        mMap.put("phone", phone);
        mMap.put("code", smsCode);
        createModel(BaseBean.class, true).loadData("zjzl/appSMS/validateSMS", mMap);
    }

    /**
     * 发起他人代扣：代扣人在代扣列表中看到本人的合同后为其办理
     */
    private void performBind(String dkrXm, String dkrPhone) {
        if (TextUtils.isEmpty(dkrXm)) {
            mFragment.showToast(R.string.pay_input_dkr_name);
            return;
        }
        // Same 11-character rule as the card holder's phone.
        if (TextUtils.isEmpty(dkrPhone) || dkrPhone.length() != 11) {
            mFragment.showToast(R.string.pay_input_dkr_phone);
            return;
        }
        mMap.clear();
        mMap.put("dkName", dkrXm);
        mMap.put("dkPhone", dkrPhone);
        // The account holder's details come from the cache, not the form, so the request describes
        // the logged-in user's contract.
        mMap.put("czrName", CacheHelper.getUserName());
        mMap.put("czrCertNo", CacheHelper.getUserCardID());
        mMap.put("czrAddress", CacheHelper.getContractAddress());
        mMap.put("czrPhone", CacheHelper.getPhone());
        // Contract dates are cached as timestamps and sent as strings in yyyy-MM-dd form.
        mMap.put("beginDate", DateUtil.timeStamp2Date(CacheHelper.getContractBeginDate(), "yyyy-MM-dd"));
        mMap.put("endDate", DateUtil.timeStamp2Date(CacheHelper.getContractEndDate(), "yyyy-MM-dd"));
        createModel(BaseBean.class, true).loadData("zjzl/appBuckle/bind", mMap);
    }
}
