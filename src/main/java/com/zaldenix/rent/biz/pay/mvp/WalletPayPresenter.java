/*
 * Pays an order from the user's wallet account using an SMS code. onLoad fetches the account list.
 * parseUserInfo keeps the first account in mInfoBean and requests its balance, which parse058
 * formats and shows. onSendCode and onCommit both need mInfoBean, so they only show a toast until
 * loading has found an account. Every request rebuilds the shared mMap and goes through
 * loadDataEncode, and onSuccess routes each reply by its endpoint.
 */
package com.zaldenix.rent.biz.pay.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zxyh.entity.UserInfoBean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH058Bean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYHZ50Bean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.DoubleUtil;

import java.util.List;

public class WalletPayPresenter extends BaseFragmentPresenter<WalletPayContract.View> implements WalletPayContract.Presenter {

    /**
     * First account from the user-info reply. It stays null until parseUserInfo succeeds with a
     * non-empty list, and the balance, SMS and pay requests all read it.
     */
    private UserInfoBean.DataBean mInfoBean;
    /**
     * Order id from the last onCommit, reported with the pay reply. A second commit before that
     * reply replaces it.
     */
    private String mOrderID;

    public WalletPayPresenter(WalletPayContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        // super.onSuccess is not called, so replies get only the handling below, and other
        // endpoints are ignored.
        switch (url) {
            case "zjzl/zxyh/getZxyhUserInfo":
                parseUserInfo(baseBean);
                break;
            case "zjzl/zxyh/DSK058":
                parse058(baseBean);
                break;
            case "zjzl/zxyh/DSK054":
                parse054(baseBean);
                break;
            case "zjzl/zxyh/SJSZ50":
                parseZ50(baseBean);
                break;
        }
    }

    private void parseZ50(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            ZXYHZ50Bean.DataBean data = ((ZXYHZ50Bean) baseBean).data;
            // The amount reported comes from the server reply, not from the totalMoney passed to
            // onCommit.
            mFragment.onPaySuccess(data.Ahn_TxnAmt, mOrderID);
        } else {
            mFragment.showToast(baseBean.msg);
        }
    }

    private void parse054(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            mFragment.sendSuccess();
        } else {
            mFragment.showToast(baseBean.msg);
        }
    }

    private void parse058(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            ZXYH058Bean.DataBeanX data = ((ZXYH058Bean) baseBean).data;
            // The balance sits one level deeper, at data.data, and DoubleUtil.formatAmount formats
            // it before display.
            mFragment.updateUI(mInfoBean, DoubleUtil.formatAmount(data.data.accountBalance));
        } else {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        }
    }

    private void parseUserInfo(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            List<UserInfoBean.DataBean> dataBeans = ((UserInfoBean) baseBean).data;
            // A null or empty list and a failed reply both lead to the same prompt to open a
            // wallet first.
            if (dataBeans == null || dataBeans.size() <= 0) {
                mFragment.onLoadError("您还没有钱包账号,请跳转到我的钱包页面进行开通");
                return;
            }
            mInfoBean = dataBeans.get(0);
            perform058(mInfoBean.mediumId);
        } else {
            mFragment.onLoadError("您还没有钱包账号,请跳转到我的钱包页面进行开通");
        }
    }

    @Override
    public void onError(String url, String exception) {
        super.onError(url, exception);
        // Only failures while loading the account or the balance replace the screen with a retry
        // prompt. SMS and pay failures go only to the base handler.
        switch (url) {
            case "zjzl/zxyh/getZxyhUserInfo":
            case "zjzl/zxyh/DSK058":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    @Override
    public void onLoad() {
        performQueryUserInfo();
    }

    private void perform058(String mediumId) {
        mMap.clear();
        mMap.put("mediumId", mediumId);
        mMap.put("userid", getSharedPreferences("key_usrid"));
        createModel(ZXYH058Bean.class).loadDataEncode("zjzl/zxyh/DSK058", mMap);
    }

    @Override
    public void onSendCode() {
        if (mInfoBean == null) {
            mFragment.showToast("没有查询到账号信息");
            return;
        }

        perform054(mInfoBean.corpSerno, mInfoBean.mobile, mInfoBean.mediumId, mInfoBean.CstAccNo, mInfoBean.bankAccount);
    }

    @Override
    public void onCommit(String smsCode, String orderId, String totalMoney, int smy_cd) {
        if (TextUtils.isEmpty(smsCode)) {
            mFragment.showToast("请填写手机验证码");
            return;
        }

        if (mInfoBean == null) {
            mFragment.showToast("没有查询到账号信息");
            return;
        }

        mOrderID = orderId;

        // One timestamp feeds both the date and the time fields, so they always describe the same
        // instant, even around midnight.
        long currentTimeMillis = System.currentTimeMillis();
        // The account's idCode is sent under channelFlag. The product name is picked from smy_cd:
        // 1 gives one label and any other value gives the other.
        performSJSZ50(mInfoBean.SvcID, mInfoBean.CstAccNo, "06", "0"
                , mInfoBean.idCode, smsCode, orderId, "0295"
                , totalMoney, "156", "1", DateUtil.timeStamp2Date(String.valueOf(currentTimeMillis), "yyyyMMdd"),
                DateUtil.timeStamp2Date(String.valueOf(currentTimeMillis), "HHmmss")
                , "6500", mInfoBean.mobile, smy_cd == 1 ? "租金" : "保证金");
    }

    private void perform054(String corpSerno, String mobile, String mediumId, String cstAccNp, String bankAccount) {
        mMap.clear();
        mMap.put("userid", getSharedPreferences("key_usrid"));
        mMap.put("origCorpSerno", corpSerno);
        // type is sent as the number 5, not as a string.
        mMap.put("type", 5);
        mMap.put("mobile", mobile);
        mMap.put("mediumId", mediumId);
        mMap.put("bankAccount", bankAccount);
        // The CstAccNo value is sent under channelFlag in this request.
        mMap.put("channelFlag", cstAccNp);
        createModel(BaseBean.class, true).loadDataEncode("zjzl/zxyh/DSK054", mMap);
    }

    /**
     * Like the other requests, mMap is cleared first, so no entries from an earlier request are sent.
     */
    private void performQueryUserInfo() {
        mMap.clear();
        mMap.put("userid", getSharedPreferences("key_usrid"));
        createModel(UserInfoBean.class).loadDataEncode("zjzl/zxyh/getZxyhUserInfo", mMap);
    }

    private void performSJSZ50(String Svc_ID, String Cst_AccNo, String Acct_Type, String Pswd_Flg, String channelFlag, String SMS_Vld_CD
            , String Order_ID, String Smy_Cd, String Ahn_TxnAmt, String CcyCd, String CshEx_Cd, String Acpt_Lnd_Txn_Dt
            , String Acpt_Lnd_Txn_Tm, String TrdPt_Pltfrm_OrCd, String MobileNo, String productName) {
        mMap.clear();
        mMap.put("userid", getSharedPreferences("key_usrid"));
        mMap.put("Svc_ID", Svc_ID);
        mMap.put("Cst_AccNo", Cst_AccNo);
        mMap.put("Acct_Type", Acct_Type);
        mMap.put("Pswd_Flg", Pswd_Flg);
        mMap.put("channelFlag", channelFlag);
        mMap.put("SMS_Vld_CD", SMS_Vld_CD);
        mMap.put("Order_ID", Order_ID);
        mMap.put("Smy_Cd", Smy_Cd);
        mMap.put("Ahn_TxnAmt", Ahn_TxnAmt);
        mMap.put("CcyCd", CcyCd);
        mMap.put("CshEx_Cd", CshEx_Cd);
        mMap.put("Acpt_Lnd_Txn_Dt", Acpt_Lnd_Txn_Dt);
        mMap.put("Acpt_Lnd_Txn_Tm", Acpt_Lnd_Txn_Tm);
        mMap.put("TrdPt_Pltfrm_OrCd", TrdPt_Pltfrm_OrCd);
        mMap.put("MobileNo", MobileNo);
        mMap.put("Product_Name", productName);
        // Of the requests in this class, only the pay request adds appKey, taken from CacheHelper.
        mMap.put("appKey", CacheHelper.getAppKey());
        createModel(ZXYHZ50Bean.class, true).loadDataEncode("zjzl/zxyh/SJSZ50", mMap);
    }

}
