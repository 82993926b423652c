/*
 * Loads the user's zxyh account record and then its balance, and opens the amount, notes or
 * account-opening screens. onLoad asks for the user info. A successful reply with at least one
 * record keeps the first record in mInfoBean and requests DSK058 for its mediumId, and that reply
 * sets the shown balance. A reply that is not successful, or that has no records, shows a
 * formatted zero. Failed requests are retried through onError with one counter, mCount, shared by
 * both request paths.
 */
package com.zaldenix.rent.biz.zxyh.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zxyh.AccountNotesFragment;
import com.zaldenix.rent.biz.zxyh.AmountChangeFragment;
import com.zaldenix.rent.biz.zxyh.OCRFragment;
import com.zaldenix.rent.biz.zxyh.entity.UserInfoBean;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH058Bean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DoubleUtil;
import com.zaldenix.rent.util.L;

import java.util.List;

public class WalletPresenter extends BaseFragmentPresenter<WalletContact.View> implements WalletContact.Presenter {
    /**
     * Null until a user-info reply carries a record; AmountChange and queryNotes depend on it.
     */
    private UserInfoBean.DataBean mInfoBean;
    private boolean mIsExistAccount;
    /**
     * Retry count shared by both request paths; only a successful user-info reply resets it to 0.
     */
    private int mCount;

    public WalletPresenter(WalletContact.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        switch (url) {
            case "zjzl/zxyh/getZxyhUserInfo":
                parseUserInfo(baseBean);
                break;
            case "zjzl/zxyh/DSK058":
                parse058(baseBean);
                break;
        }
    }

    private void parse058(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            // The balance sits two levels deep, in data.data.accountBalance.
            ZXYH058Bean.DataBeanX data = ((ZXYH058Bean) baseBean).data;
            mFragment.updateAmount(DoubleUtil.formatAmount(data.data.accountBalance));
        } else {
            mFragment.updateAmount(DoubleUtil.formatAmount(0));
        }
    }

    private void parseUserInfo(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            // Resetting here gives the DSK058 request that follows its own three retries.
            mCount = 0;
            UserInfoBean userInfoBean = (UserInfoBean) baseBean;
            List<UserInfoBean.DataBean> data = userInfoBean.data;
            if (data != null && data.size() > 0) {
                mIsExistAccount = true;
                //存在账户，查询余额
                mInfoBean = data.get(0);
                perform058(mInfoBean.mediumId);
                return;
            }else {
                mFragment.updateAmount(DoubleUtil.formatAmount(0));
            }
        } else {
            mFragment.updateAmount(DoubleUtil.formatAmount(0));
        }
    }

    @Override
    public void onError(String tag, String message) {
        // The base error handling runs first, and the retries below are added after it.
        super.onError(tag, message);
        switch (tag) {
            case "zjzl/zxyh/getZxyhUserInfo":
                // With mCount starting at 0, the request is resent at most three times (counts 0,
                // 1 and 2); after that, errors are left alone.
                if (mCount < 3){
                    performQueryUserInfo();
                    mCount++;
                }
                break;
            case "zjzl/zxyh/DSK058":
                L.d("重试中...");
                // Balance retries need a stored record. Without one nothing is resent and mCount
                // stays as it is.
                if (mCount < 3) {
                    if (mInfoBean != null){
                        perform058(mInfoBean.mediumId);
                        mCount++;
                    }
                }
                break;

        }
    }

    @Override
    public void onLoad() {
        performQueryUserInfo();
    }

    @Override
    public void AmountChange(boolean isAdd) {
        // The stored record's fields fill the amount screen's arguments. Without a record, the
        // user is told to open an account first.
        if (mInfoBean != null) {
            AmountChangeFragment.add(mFragment.getBaseActivity(), isAdd, mInfoBean.mobile,
                    mInfoBean.mediumId, mInfoBean.corpSerno, mInfoBean.idCode,
                    mInfoBean.bankAccount, mInfoBean.bankName);
        } else {
            mFragment.showToast("请先开户!");
        }
    }

    @Override
    public void queryNotes() {
        if (mInfoBean != null) {
            AccountNotesFragment.add(mFragment.getBaseActivity(), mInfoBean.mediumId);
        } else {
            mFragment.showToast("请先开户!");
        }
    }

    @Override
    public void createAccount() {
        // Account opening needs no stored record, so it is always offered.
        OCRFragment.add(mFragment.getBaseActivity());
    }

    private void performQueryUserInfo() {
        mMap.clear();
        mMap.put("userid", getUserId());
        createModel(UserInfoBean.class, true).loadDataEncode("zjzl/zxyh/getZxyhUserInfo", mMap);
    }

    private void perform058(String cardNo) {
        mMap.clear();
        mMap.put("mediumId", cardNo);
        mMap.put("userid", getUserId());
        createModel(ZXYH058Bean.class, true).loadDataEncode("zjzl/zxyh/DSK058", mMap);
    }

    /**
     * Unlike RechargePresenter, this always reads the stored id, with no debug override.
     */
    private String getUserId() {
        return getSharedPreferences("key_usrid");
    }
}
