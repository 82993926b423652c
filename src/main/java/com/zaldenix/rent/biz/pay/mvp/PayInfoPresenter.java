/*
 * Shows rent payment details for the user's contract and starts payment. The base class loads the
 * personal contract and calls onPersonalContractLoadSuccess. That method stores the contract and,
 * unless blocked, requests the pay information. parsePayInfoQuery keeps the reply and sends it to
 * the view together with the contract. onEnterPayment then either creates an order from the stored
 * reply or, if an order number and amount are already held, goes straight to the pay desk.
 */
package com.zaldenix.rent.biz.pay.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseZJPayPresenter;
import com.zaldenix.rent.biz.pay.entity.Z003AndZ006Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

public class PayInfoPresenter extends BaseZJPayPresenter<PayInfoContract.View> implements PayInfoContract.Presenter {

    private PersonalContractBean.DataBean mContractData;
    private Z003AndZ006Bean.DataBean mPayZ003Data;

    public PayInfoPresenter(PayInfoContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        // Base handling runs first for every reply, before the pay-info branch below.
        super.onSuccess(url, baseBean);
        switch (url) {
            case "zjzl/zjjn/z003Andz006":
                parsePayInfoQuery(baseBean);
                break;
        }
    }

    @Override
    protected void onPayFail(String msg) {
        mFragment.onPayFail();
    }

    @Override
    protected void onPaySuccess(String payAmount, String orderId) {
        mFragment.onPaySuccess(payAmount, orderId);
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);

        this.mContractData = dataBean;
        boolean flag = BuildUtils.isDebug();
        // In release builds, contracts with bzdxlx "0" or "1" stop here with an error. Debug
        // builds skip this check and go on to the query.
        if (!flag && ("0".equals(mContractData.bzdxlx) || "1".equals(mContractData.bzdxlx))) {
            mFragment.onLoadError("户籍家庭合同暂不支持线上缴纳");
            return;
        }
        performPayInfoQuery(CacheHelper.getUserCardID(), CacheHelper.getPhone(), CacheHelper.getAppKey(), CacheHelper.getUserName());
    }

    @Override
    protected void onContractLoadFail(String mss) {
        super.onContractLoadFail(mss);
        mFragment.onLoadError(mss);
    }

    private void parsePayInfoQuery(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z003AndZ006Bean.DataBean data = ((Z003AndZ006Bean) baseBean).data;
            // Kept for onEnterPayment, which refuses to pay while this is null.
            mPayZ003Data = data;
            mFragment.onUpdateUI(mContractData, data);
            // A non-empty ddbh additionally triggers onExistWaitOrder after the view is updated.
            if (!TextUtils.isEmpty(data.ddbh)) {
                mFragment.onExistWaitOrder();
            }
        } else {
            mFragment.onLoadError(baseBean.msg);
        }
    }

    @Override
    public void onError(String url, String exception) {
        super.onError(url, exception);
        switch (url) {
            case "zjzl/zjjn/z003Andz006":
            // The pay query and the contract query both feed the first screen, so their failures
            // fall back to a retry prompt.
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    private void performPayInfoQuery(String zjhm, String phone, String appKey, String userName) {
        mMap.clear();
        mMap.put("zjhm", zjhm);
        mMap.put("phone", phone);
        mMap.put("appKey", appKey);
        mMap.put("xm", userName);
        createModel(Z003AndZ006Bean.class).loadData("zjzl/zjjn/z003Andz006", mMap);
    }

    @Override
    public void onDestroyView() {
        release();
    }

    @Override
    public void onEnterPayment(int payChannel) {
        this.mPayChannel = payChannel;

        // With no stored reply the call ends in a toast. If mOrderId or mDdje is missing,
        // performCreateDdbh is called with the reply's yzj, zjqsrq and zlqxz. If both are held,
        // enterPayDesk is called.
        if (mPayZ003Data != null) {
            if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mDdje)) {
                //创建订单
                performCreateDdbh(CacheHelper.getUserName(), CacheHelper.getUserCardID(), "1", String.valueOf(mPayZ003Data.yzj)
                        , mPayZ003Data.zjqsrq, mPayZ003Data.zlqxz, CacheHelper.getPhone(), CacheHelper.getAppKey());
            } else {
                //进入付款中心
                enterPayDesk(mOrderId, mDdje);
            }
        } else {
            mFragment.showToast("租金缴交查询z003Andz006暂无数据");
        }
    }
}
