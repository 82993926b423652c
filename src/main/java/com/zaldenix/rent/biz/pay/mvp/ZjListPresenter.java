/*
 * Loads the figure shown on the rent list screen as one signed number. load() queries the
 * contract, and when the inherited contract hook delivers it, the contract is cached and Z022 asks
 * for arrears. Arrears above zero reach the view as a negative value. Otherwise, or if Z022 fails,
 * Z023 is requested and its yjjeye balance is shown as a positive value, with 0 shown for a failed
 * contract load or Z023. All requests share the inherited mMap, and network errors on the three
 * paths show a retry message.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.entity.Z022Bean;
import com.zaldenix.rent.biz.pay.entity.Z023Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

public class ZjListPresenter extends BaseFragmentPresenter<ZjListContract.View> implements ZjListContract.Presenter {
    public ZjListPresenter(ZjListContract.View fragment) {
        super(fragment);
    }

    /**
     * Set before Z022 is sent, so parseZ022 can read htbh from it when it falls back to Z023.
     */
    private PersonalContractBean.DataBean mContractData;//缓存合同信息，用于Z022无欠款或失败时请求Z023

    @Override
    public void onSuccess(String requestPath, BaseBean baseBean) {
        super.onSuccess(requestPath, baseBean);
        // Paths other than Z022 and Z023 get no extra handling here.
        switch (requestPath) {
            case "zjzl/SK/json/Z022":
                parseZ022(baseBean);
                break;
            case "zjzl/SK/json/Z023":
                parseZ023(baseBean);
                break;
        }
    }

    /**
     * 解析Z023结算接口，刷新UI
     */
    private void parseZ023(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z023Bean z023Bean = (Z023Bean) baseBean;
            // A successful Z023 with yjjeye "2000" shows 2000.0, while a failed one shows 0.
            double yjjeye = Double.parseDouble(z023Bean.data.yjjeye);
            mFragment.onUpdateUI(yjjeye);
        } else {
            mFragment.onUpdateUI(0);
        }
    }

    /**
     * 解析Z022查询欠款金额，大于0时以负数刷新UI，否则请求Z023
     */
    private void parseZ022(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z022Bean z022Bean = (Z022Bean) baseBean;
            double qzzje = Double.parseDouble(z022Bean.data.qzzje);
            // For qzzje "150.5" the view gets -150.5, so a negative value means money owed; zero
            // or negative arrears fall through to the Z023 balance.
            if (qzzje > 0) {
                mFragment.onUpdateUI(-qzzje);
            } else {
                performZ023(CacheHelper.getUserCardID(), CacheHelper.getAppKey(), CacheHelper.getUserName(), mContractData.htbh);
            }
        } else {
            // A failed Z022 still moves on to Z023 rather than showing an error.
            performZ023(CacheHelper.getUserCardID(), CacheHelper.getAppKey(), CacheHelper.getUserName(), mContractData.htbh);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        // Cached before performZ022 so the Z023 fallback uses the same contract number.
        mContractData = data;
        performZ022(CacheHelper.getUserCardID(), CacheHelper.getAppKey(), CacheHelper.getUserName(), data.htbh);
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        // Without a contract no Z022 or Z023 is sent, so the view is set to 0.
        mFragment.onUpdateUI(0);
    }

    @Override
    public void onError(String requestPath, String reason) {
        super.onError(requestPath, reason);
        switch (requestPath) {
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
            case "zjzl/SK/json/Z022":
            case "zjzl/SK/json/Z023":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    /**
     * 请求结算接口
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

    /**
     * 请求查询欠款金额
     */
    private void performZ022(String userCardID, String appKey, String userName, String htbh) {
        mMap.clear();
        mMap.put("zjhm", userCardID);
        mMap.put("appKey", appKey);
        mMap.put("xm", userName);
        mMap.put("htbh", htbh);
        CommonModel model = createModel(Z022Bean.class);
        model.loadData("zjzl/SK/json/Z022", mMap);
    }

    @Override
    public void load() {
        // Clearing matters here: this request sets only appKey and zjhm, so xm and htbh left by an
        // earlier Z022 or Z023 would otherwise be sent too.
        mMap.clear();
        CommonModel model2 = createModel(PersonalContractBean.class, true);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        model2.loadDataEncode("zjzl/a/info/zjLogin/GIHSSContQuery", mMap);
    }
}
