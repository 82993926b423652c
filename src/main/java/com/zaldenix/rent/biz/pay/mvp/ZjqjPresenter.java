/*
 * Drives the arrears payment screen. After the inherited contract hook supplies a contract,
 * contracts whose bzdxlx is "0" or "1" are refused with a message. Other contracts trigger a Z022
 * query whose data goes straight to the view. Tapping pay stores the channel and asks the base
 * payment presenter to create an order, and its success and failure come back through the two pay
 * hooks and are forwarded to the view.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseZJPayPresenter;
import com.zaldenix.rent.biz.pay.entity.Z022Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

public class ZjqjPresenter extends BaseZJPayPresenter<ZjqjContract.View> implements ZjqjContract.Presenter {
    public ZjqjPresenter(ZjqjContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String requestPath, BaseBean baseBean) {
        super.onSuccess(requestPath, baseBean);
        if ("zjzl/SK/json/Z022".equals(requestPath)) {//租金退租欠款金额查询
            parseZ022(baseBean);
        }
    }

    @Override
    protected void onPayFail(String charge) {
        // The charge argument is not passed on; the view only learns that payment failed.
        mFragment.onPayFail();
    }

    @Override
    protected void onPaySuccess(String amount, String orderNo) {
        mFragment.onPaySuccess(amount, orderNo);
    }

    /**
     * 解析Z022查询租金欠款金额
     */
    private void parseZ022(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z022Bean z022Bean = (Z022Bean) baseBean;
            Z022Bean.DataBean data = z022Bean.data;
            mFragment.onUpdateUI(data);
        } else {
            // Unlike ZjListPresenter, a failed Z022 shows the server's msg as a load error instead
            // of falling back to Z023.
            mFragment.onLoadError(baseBean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        // The refusal message says household-registration family contracts cannot yet be paid
        // online; no Z022 request is sent in that case.
        if ("0".equals(data.bzdxlx) || "1".equals(data.bzdxlx)) {
            mFragment.onLoadError("户籍家庭合同暂不支持线上缴纳");
        } else {
            //请求租金退租欠款金额查询
            performZ022(CacheHelper.getUserCardID(), CacheHelper.getAppKey(), CacheHelper.getUserName(), data.htbh);
        }
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        mFragment.onLoadError(msg);
    }

    @Override
    public void onError(String requestPath, String reason) {
        super.onError(requestPath, reason);
        switch (requestPath) {
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
            case "zjzl/SK/json/Z022"://租金退租欠款金额查询
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    @Override
    public void onEnterPayment(int payChannel, String htbh) {
        // The channel is stored before the order request is sent; the "3" here is where this
        // screen differs from ZjyjPresenter, which passes "2".
        mPayChannel = payChannel;
        performCreateDdbh(CacheHelper.getUserName(), CacheHelper.getUserCardID(),"3",
                htbh,"","", CacheHelper.getPhone(), CacheHelper.getAppKey());
    }

    /**
     * 请求查询租金退租欠款金额
     */
    private void performZ022(String userCardID,String appKey,String userName, String htbh) {
        mMap.clear();
        mMap.put("zjhm", userCardID);
        mMap.put("appKey", appKey);
        mMap.put("xm", userName);
        mMap.put("htbh", htbh);
        CommonModel model = createModel(Z022Bean.class);
        model.loadData("zjzl/SK/json/Z022",mMap);
    }
}
