/*
 * Changes the withheld bank card on the user's own contract through a chain of callbacks. onLoad
 * loads and shows the personal contract, and onSendSms requests a code. onCommit2 checks the form,
 * stores the card, and validates the code. A valid code starts performSSQRegister, after which
 * onAuthSuccess builds the agreement and onSSQTemplateCreateSuccess swaps this page for a web
 * page. mBankCard and mPhone must be set by onCommit2 before onAuthSuccess runs.
 */
package com.zaldenix.rent.biz.pay.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.entity.BankCard;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 修改代扣银行卡Presenter：校验短信验证码后签署代扣授权书，签署完成后由结果页修改银行卡
 */
public class EditBankInfoPresenter extends BaseFragmentPresenter<EditBankInfoContract.View> implements EditBankInfoContract.Presenter {

    /**
     * Filled only by onCommit2 once every field passes; read later by onAuthSuccess and handed on
     * to the web page.
     */
    private BankCard mBankCard;
    private String mPhone;

    public EditBankInfoPresenter(EditBankInfoContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean bean) {
        super.onSuccess(url, bean);
        // Only the two SMS paths are handled here; any other reply gets nothing beyond
        // super.onSuccess.
        switch (url) {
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
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // A failed contract query shows a retry state on the page, while any other failed request
        // only shows its message as a toast.
        if ("zjzl/a/info/zjLogin/GIHSSContQuery".equals(url)) {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        } else {
            mFragment.showToast(msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean bean) {
        super.onPersonalContractLoadSuccess(bean);
        mFragment.onUpdateUI(bean);
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        mFragment.onLoadError(msg);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // The agreement combines the card from mBankCard, the phone typed on the form, and the
        // contract name, number and address from the cache.
        String json = ContractHelper.genBankJson(mBankCard.ssyh, CacheHelper.getContractName(), CacheHelper.getContractBH(),
                CacheHelper.getContractAddress(), mBankCard.xm, mPhone, mBankCard.yhkkh, mBankCard.zjhm);
        // The template is created for the cached login phone; the form phone mPhone goes only into
        // the JSON.
        createSSQTemplate(CacheHelper.getPhone(),
                mFragment.getBaseActivity().getString(R.string.pay_bank_agreement), json, "B", "userSign");
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String url) {
        super.onSSQTemplateCreateSuccess(url);
        BaseActivity activity = mFragment.getBaseActivity();
        // 签署完成后网页页面打开结果页(类型17)，由其修改银行卡
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        bundle.putString("KEY_TITLE", activity.getString(R.string.fun_tenant_edit_bank));
        bundle.putInt("KEY_TYPE", 17);
        bundle.putParcelable("bankCard", mBankCard);
        mFragment.onRemoveCurrent();
        WebViewFragment.add(activity, bundle);
    }

    @Override
    public void onCommit2(String xm, String zjhm, String yhzhmc, String yhzhhm, String yhkyr, String yzm) {
        // Fields are checked in form order, and the first failure shows its toast and sends
        // nothing. The phone must be exactly 11 characters, so an empty value or 12 digits are
        // both rejected.
        if (TextUtils.isEmpty(xm)) {
            mFragment.showToast(R.string.pay_input_card_name);
            return;
        }
        if (TextUtils.isEmpty(zjhm)) {
            mFragment.showToast(R.string.pay_input_card_id);
            return;
        }
        if (TextUtils.isEmpty(yhzhmc)) {
            mFragment.showToast(R.string.pay_select_bank);
            return;
        }
        if (TextUtils.isEmpty(yhzhhm)) {
            mFragment.showToast(R.string.pay_input_bank_card);
            return;
        }
        if (TextUtils.isEmpty(yhkyr) || yhkyr.length() != 11) {
            mFragment.showToast(R.string.pay_input_right_phone);
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            mFragment.showToast(R.string.pay_input_sms_code);
            return;
        }
        mBankCard = new BankCard();
        mBankCard.xm = xm;
        mBankCard.zjhm = zjhm;
        mBankCard.ssyh = yhzhmc;
        mBankCard.yhkkh = yhzhhm;
        mPhone = yhkyr;

        // mMap is shared by every request of this presenter, so it is cleared before the two
        // validation parameters go in.
        mMap.clear();
        mMap.put("phone", yhkyr);
        mMap.put("code", yzm);
        createModel(BaseBean.class, true).loadData("zjzl/appSMS/validateSMS", mMap);
    }

    /**
     * 修改的是本人合同的代扣银行卡，页面不传入代扣记录
     */
    @Override
    public void onLoad(PydkBean.DataBean data) {
        // The PydkBean data is ignored and false goes to loadPersonalContract; the result returns
        // through onPersonalContractLoadSuccess or onContractLoadFail.
        loadPersonalContract(false);
    }

    @Override
    public void onSendSms(String phone) {
        mMap.clear();
        mMap.put("phone", phone);
        createModel(BaseBean.class, true).loadData("zjzl/appSMS/sendSMS", mMap);
    }

    @Override
    public void onDestroy() {
        onCancel();
    }
}
