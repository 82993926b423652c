/*
 * Shows the progress of a room-change request and collects the tenant's answer to a viewing. A
 * loaded contract triggers the info query. parseChangeInfo turns the auditing value and the first
 * audit record into a step and a text. Only step 2 makes a Z032 request before the view is
 * refreshed. onNext sends Z035 built from the Z032 reply. Depending on the branch taken, success
 * either shows a dialog or goes through signing registration, where onAuthSuccess builds the
 * viewing notice and onSSQTemplateCreateSuccess opens it.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkout.entity.ChangeBean;
import com.zaldenix.rent.biz.checkout.entity.CheckOutBean;
import com.zaldenix.rent.biz.checkout.entity.KftzBestSign;
import com.zaldenix.rent.biz.checkout.entity.Z032Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class ChangeRecordPresenter extends BaseFragmentPresenter<ChangeRecordContract.View> implements ChangeRecordContract.Presenter{

    /**
     * These fields carry the step from parseChangeInfo into parseZ032, which may replace only the
     * text.
     */
    private String mProgressDes;
    private int mProgress;
    /**
     * Recorded in onNext and read later by onAuthSuccess and onSSQTemplateCreateSuccess to build
     * and label the notice.
     */
    private boolean mIsAgreeChange;
    /**
     * Null until a Z032 reply succeeds. While it is null, onNext does nothing.
     */
    private Z032Bean.DataBean mZ032Data;

    public ChangeRecordPresenter(ChangeRecordContract.View fragment) {
        super(fragment);
    }

    private ChangeBean.DataBean.ReplacRoomBean mReplacRoom;
    private PersonalContractBean.DataBean mContractData;
    /**
     * True when onNext took the sftykf "1" branch. A successful Z035 then leads to signing
     * registration instead of the plain success dialog.
     */
    private boolean mIsChangeStatus;

    @Override
    public void onSuccess(String url, BaseBean bean) {
        super.onSuccess(url, bean);
        switch (url) {
            case "zjzl/appReplacRoom/info":
                parseChangeInfo(bean);
                break;
            case "zjzl/appReplacRoom/Z032":
                parseZ032(bean);
                break;
            case "zjzl/appReplacRoom/Z035":
                parseZ035(bean);
                break;
        }
    }

    private void parseZ035(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            if (mIsChangeStatus) {
                performSSQRegister(CacheHelper.getUserName(), CacheHelper.getUserCardID(), CacheHelper.getPhone(), true);
            } else {
                showSuccessDialog();
            }
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    private void showSuccessDialog() {
        // The dialog cannot be dismissed by tapping outside it. Only the confirm button closes it,
        // and that also removes the current fragment.
        new AlertDialog.Builder(mFragment.getBaseActivity()).setTitle(R.string.text_prompt).setCancelable(false).setMessage("提交成功")
                .setPositiveButton(R.string.text_confirm, (dialog, which) -> mFragment.onRemoveCurrent()).show();
    }

    private void parseZ032(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            Z032Bean z032Bean = (Z032Bean) bean;
            mZ032Data = z032Bean.data;
            // Keeps mProgress as is and replaces only the text before both view updates.
            if ("1".equals(mZ032Data.sftykf)) {
                mProgressDes = "看房中";
            }
            mFragment.onShowLh(mZ032Data);
            mFragment.onUpdateUI(mReplacRoom, mProgress, mProgressDes);
        } else {
            mFragment.onLoadError(bean.msg);
        }
    }

    private void parseChangeInfo(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            ChangeBean changeBean = (ChangeBean) bean;
            ChangeBean.DataBean data = changeBean.data;
            mReplacRoom = data.replacRoom; // 换房信息
            // Auditing values other than 0, 1, 2 and 5 leave mProgress and mProgressDes as they
            // were. On first use that is 0 and null.
            if ("0".equals(mReplacRoom.auditing) || "1".equals(mReplacRoom.auditing)) {
                mProgress = 0;
                mProgressDes = "正在审核中";
            } else if ("2".equals(mReplacRoom.auditing)) {
                mProgress = 3;
                mProgressDes = "换房已完成"; // 最后完成
            } else if ("5".equals(mReplacRoom.auditing)) {
                mProgress = 0;
                mProgressDes = "审核不通过,需要重新申请";
            }
            List<CheckOutBean.DataBean.DatalistBean> mCheckoutList = data.datalist;
            // Only the first audit record is read, and it can override the auditing step. For
            // example, auditing 1 with shhj ajfbfh and a shjg that contains 完成 moves to step 2.
            // The same shhj with auditing 2 keeps step 3.
            if (mCheckoutList != null && mCheckoutList.size() > 0) {
                CheckOutBean.DataBean.DatalistBean detailBean = mCheckoutList.get(0);
                if (!"initiator".equals(detailBean.shhj) && !"wxbcs".equals(detailBean.shhj)
                        && !"wxbfh".equals(detailBean.shhj)) {
                    if ("cwcs".equals(detailBean.shhj) || "cwfh".equals(detailBean.shhj)
                            || "ajfbcs".equals(detailBean.shhj)) {
                        mProgress = 1;
                        mProgressDes = detailBean.shjg;
                    } else if ("ajfbfh".equals(detailBean.shhj)) {
                        if (!"2".equals(mReplacRoom.auditing)) {
                            String info = detailBean.shjg;
                            if (!TextUtils.isEmpty(info) && info.contains("完成")) { // 转入状态2
                                mProgress = 2;
                                mProgressDes = "轮候中";
                            }
                        }
                    }
                } else {
                    mProgress = 0;
                    mProgressDes = detailBean.shjg;
                }
            }
            // Step 2 defers the view update until the Z032 reply arrives. The cache write below
            // happens after the request is sent, whichever branch runs.
            if (2 == mProgress) {
                performZ032();
            } else {
                mFragment.onUpdateUI(mReplacRoom, mProgress, mProgressDes);
            }
            CacheHelper.putChangeRoomData(data);
        } else {
            mFragment.onLoadError(bean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);
        mContractData = dataBean;
        // The contract must be kept before the query, because performQuery and later requests read
        // mContractData.
        performQuery();
    }

    @Override
    protected void onContractLoadFail(String errMsg) {
        super.onContractLoadFail(errMsg);
        mFragment.onLoadError(errMsg);
    }

    @Override
    public void onError(String url, String errMsg) {
        super.onError(url, errMsg);
        switch(url){
            case "zjzl/appReplacRoom/info":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
            case "zjzl/appReplacRoom/Z032":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    @Override
    public void onNext(int selection) {
        // When sftykf is "1", selection 0 sends kfjg 0 and selection 1 sends kfjg 1, and any other
        // value only shows a toast. Otherwise the request is sent only if fwzl is non-empty and a
        // selection was made. In that case the selection becomes sftykf and kfjg is left out.
        if (mZ032Data != null) {
            if ("1".equals(mZ032Data.sftykf)) {
                mIsChangeStatus = true;
                if (selection == 0) {
                    mIsAgreeChange = false;
                    performZ035(1, 0);
                } else if (1 == selection) {
                    mIsAgreeChange = true;
                    performZ035(1, 1);
                } else {
                    mFragment.showToast("请选择是否同意换房");
                }
            } else {
                if (!TextUtils.isEmpty(mZ032Data.fwzl)) {
                    mIsChangeStatus = false;
                    if (-1 == selection) {
                        mFragment.showToast("请选择是否同意看房");
                        return;
                    }
                    performZ035(selection, -1);
                }
            }
        }
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String shortUrl) {
        super.onSSQTemplateCreateSuccess(shortUrl);
        mFragment.onRemoveCurrent();
        // Closes this screen before opening the notice. Code 23 is used when the change was not
        // agreed and 24 when it was.
        WebViewFragment.add(mFragment.getBaseActivity(), shortUrl, "看房通知", !mIsAgreeChange ? 23 : 24);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Builds the notice from mZ032Data, so it depends on a Z032 reply having arrived before
        // onNext.
        KftzBestSign bestSign = new KftzBestSign(mZ032Data, mIsAgreeChange);
        createSSQTemplate(CacheHelper.getPhone(), "看房通知", bestSign.getJson(), "J", "userSign");
    }

    private void performQuery() {
        mMap.clear();
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("xm", mContractData.xm);
        mMap.put("zjhm", mContractData.zjhm);
        mMap.put("htbh", mContractData.htbh);
        createModel(ChangeBean.class).loadData("zjzl/appReplacRoom/info", mMap);
    }

    private void performZ032() {
        // Guards against a Z032 request before the contract has loaded. Debug builds send a fixed
        // htbh instead of the contract's own.
        if (mContractData == null) {
            return;
        }
        mMap.clear();
        mMap.put("zjhm", mContractData.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("htbh", BuildUtils.isDebug() ? "穗公租合字〔2020〕第9082号（珠江）" : mContractData.htbh);
        mMap.put("xm", mContractData.xm);
        createModel(Z032Bean.class).loadData("zjzl/appReplacRoom/Z032", mMap);
    }

    private void performZ035(int sftykf, int sfzmyy) {
        mMap.clear();
        mMap.put("zjhm", mContractData.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("htbh", mContractData.htbh);
        mMap.put("xm", mContractData.xm);
        mMap.put("sftykf", sftykf);
        // A -1 means no viewing result, so kfjg is left out of the request entirely.
        if (-1 != sfzmyy) {
            mMap.put("kfjg", sfzmyy);
        }
        createModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/Z035", mMap);
    }
}
