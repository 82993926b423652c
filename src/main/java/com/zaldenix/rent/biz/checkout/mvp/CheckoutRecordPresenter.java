/*
 * Loads the checkout record for the current contract, turns its audit status into a state and a
 * tip for the view, and starts the signing step. The base class delivers the contract, which is
 * stored in mContractData. performQuery then requests appLease/info, and parseCheckOutInfo stores
 * the lease in mLease and updates the view. onNext starts registration. After onAuthSuccess builds
 * the signing template from mLease, onSSQTemplateCreateSuccess opens the returned URL. mLease must
 * therefore be loaded before onNext is used.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkout.entity.CheckOutBean;
import com.zaldenix.rent.biz.checkout.entity.Z032Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.CheckoutBestSign;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class CheckoutRecordPresenter extends BaseFragmentPresenter<CheckoutRecordContract.View> implements CheckoutRecordContract.Presenter {

    private CheckOutBean.DataBean.LeaseBean mLease;
    private PersonalContractBean.DataBean mContractData;


    public CheckoutRecordPresenter(CheckoutRecordContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        super.onSuccess(url, baseBean);
        switch (url) {
            case "zjzl/appLease/info":
                parseCheckOutInfo(baseBean);
                break;
        }
    }

    private void parseCheckOutInfo(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            CheckOutBean checkOutBean = (CheckOutBean) baseBean;
            CheckOutBean.DataBean data = checkOutBean.data;
            // These defaults stay when the auditing value matches none of the branches, for
            // example "4" or null.
            int state = 0;
            String tip = "";
            mLease = data.lease;
            if("0".equals(mLease.auditing) || "1".equals(mLease.auditing)||"2".equals(mLease.auditing)){
                state = 0;
                tip = "正在审核";
            }else if("3".equals(mLease.auditing)){//退房完成
                state = 3;
                tip = "退房已完成";
            }else if ("5".equals(mLease.auditing) || "6".equals(mLease.auditing)) {
                state = 0;
                tip = "审核不通过,需重新申请";
            }

            // the latest audit step overrides the state derived from the lease status
            List<CheckOutBean.DataBean.DatalistBean> datalist = data.datalist;
            // Only the first entry is examined. If the list is empty, or its shhj matches no
            // branch, the values from auditing are kept. For example, auditing "3" with shhj
            // "tfcz" skips the tfcz branch and keeps state 3.
            if(datalist!=null && datalist.size()>0){
                CheckOutBean.DataBean.DatalistBean datalistBean = datalist.get(0);
                if("cwcs".equals(datalistBean.shhj) || "cwfh".equals(datalistBean.shhj)){
                    state = 1;
                    tip = datalistBean.shjg;
                }else if("ajfbcs".equals(datalistBean.shhj) || "ajfbfh".equals(datalistBean.shhj)){
                    state = 0;
                    tip = datalistBean.shjg;
                }else if("tfcz".equals(datalistBean.shhj) && !"3".equals(mLease.auditing)){
                    state = 2;
                    tip = "待确认";
                }else if((TextUtils.isEmpty(datalistBean.shhj) || "initiator".equals(datalistBean.shhj)) && "2".equals(mLease.auditing)){
                    if("0".equals(mLease.zhlx)){
                        state = 1;
                        tip = "正在审核中";
                    }else if ("1".equals(mLease.zhlx)){
                        state = 0;
                        tip = "正在审核中";
                    }
                }
            }
            // The text is cut at its first space, so "A B" becomes "A". mLease is changed in
            // place, so later template building sees the shortened value.
            if(!TextUtils.isEmpty(mLease.createDate) && mLease.createDate.contains(" ")){
                mLease.createDate = mLease.createDate.split(" ")[0];
            }
            mFragment.onUpdateUI(mLease,state,tip);
        }else{
            mFragment.onLoadError(baseBean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        mContractData = data;
        performQuery();
    }

    @Override
    protected void onContractLoadFail(String message) {
        super.onContractLoadFail(message);
        mFragment.onLoadError(message);
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        switch (url){
            case "zjzl/appLease/info":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    @Override
    public void onNext() {
        // The user's name, card ID and phone come from the cache, not from mContractData.
        performSSQRegister(CacheHelper.getUserName(),CacheHelper.getUserCardID(),CacheHelper.getPhone(),true);
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String url) {
        super.onSSQTemplateCreateSuccess(url);
        // The current fragment is removed before the web view opens, and the web view gets the
        // value 20.
        mFragment.onRemoveCurrent();
        WebViewFragment.add(mFragment.getBaseActivity(), url, "退房办理及房屋移交表", 20);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // mLease must already hold the record from parseCheckOutInfo, because the template JSON is
        // built from it.
        CheckoutBestSign checkoutBestSign = new CheckoutBestSign(mLease);
        createSSQTemplate(CacheHelper.getPhone(),"退房办理及房屋移交表",checkoutBestSign.getJson(),"I","userSign");

    }

    private void performQuery() {
        // appKey comes from the cache, while the identity fields come from the contract that was
        // just loaded.
        mMap.clear();
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("xm", mContractData.xm);
        mMap.put("zjhm", mContractData.zjhm);
        mMap.put("htbh", mContractData.htbh);
        createModel(CheckOutBean.class).loadData("zjzl/appLease/info", mMap);
    }

    private void performZ032() {
        mMap.clear();
        mMap.put("zjhm", mContractData.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("htbh", mContractData.htbh);
        mMap.put("xm", mContractData.xm);
        createModel(Z032Bean.class).loadData("zjzl/appReplacRoom/Z032", mMap);
    }

    private void performZ035(){
        mMap.clear();
        mMap.put("zjhm", mContractData.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("htbh", mContractData.htbh);
        mMap.put("xm", mContractData.xm);
        mMap.put("sftykf", 1);
        createModel(BaseBean.class).loadData("zjzl/appReplacRoom/Z035", mMap);
    }
}
