/*
 * Drives the deposit payment screen. When the inherited contract hook supplies a contract, release
 * builds refuse contracts whose bzdxlx is "0" or "1". Debug builds, and other contracts, go on to
 * a Z023 query whose data is handed to the view. Tapping pay stores the channel and asks the base
 * payment presenter to create an order, and the pay hooks forward its outcome to the view.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseZJPayPresenter;
import com.zaldenix.rent.biz.pay.entity.Z023Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

public class ZjyjPresenter extends BaseZJPayPresenter<ZjyjContract.View> implements ZjyjContract.Presenter {
    public ZjyjPresenter(ZjyjContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String requestPath, BaseBean baseBean) {
        super.onSuccess(requestPath, baseBean);
        // Only Z023 is handled here; other paths get only the superclass handling.
        switch (requestPath) {
            case "zjzl/SK/json/Z023"://代理结算
                parseZ023(baseBean);
                break;
        }
    }

    @Override
    protected void onPayFail(String charge) {
        mFragment.onPayFail();
    }

    @Override
    protected void onPaySuccess(String amount, String orderNo) {
        mFragment.onPaySuccess(amount, orderNo);
    }

    /**
     * 解析Z023结算接口
     */
    private void parseZ023(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z023Bean z023Bean = (Z023Bean) baseBean;
            Z023Bean.DataBean data = z023Bean.data;
            mFragment.onUpdateUI(data);
        } else {
            // On a failed Z023 the view still gets a bean, with yjjeye set to "0" and its other
            // fields left as the default constructor leaves them.
            Z023Bean.DataBean data = new Z023Bean.DataBean();
            data.yjjeye = "0";
            mFragment.onUpdateUI(data);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        //调试模式下不限制户籍家庭合同
        if (!BuildUtils.isDebug() && ("0".equals(data.bzdxlx) || "1".equals(data.bzdxlx))) {
            mFragment.onLoadError("户籍家庭合同暂不支持线上缴纳");
        } else {
            performZ023(CacheHelper.getUserCardID(), CacheHelper.getAppKey(), CacheHelper.getUserName(), data.htbh);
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
            // Z023 errors and contract query errors both show the retry text; other paths get only
            // the superclass handling.
            case "zjzl/SK/json/Z023"://代理结算
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    /**
     * 请求Z023代理结算接口
     */
    private void performZ023(String userCardID, String appKey, String userName, String htbh) {
        mMap.clear();
        mMap.put("zjhm", userCardID);
        mMap.put("appKey", appKey);
        mMap.put("xm", userName);
        mMap.put("htbh", htbh);
        CommonModel model = createModel(Z023Bean.class);
        model.loadData("zjzl/SK/json/Z023", mMap);
    }

    @Override
    public void onEnterPayment(int payChannel, String htbh) {
        // Same order request as ZjqjPresenter except for the literal "2" in place of "3".
        mPayChannel = payChannel;
        performCreateDdbh(CacheHelper.getUserName(), CacheHelper.getUserCardID(), "2",
                htbh, "", "", CacheHelper.getPhone(), CacheHelper.getAppKey());
    }
}
