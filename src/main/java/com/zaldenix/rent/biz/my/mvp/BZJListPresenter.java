/*
 * Loads deposit order history in two steps. onLoad asks the base presenter for the user's
 * contract, and the personal-contract callback then queries deposit orders with that contract's
 * number and id number. onSuccess routes replies by API path: a non-empty list goes to the view.
 * An empty list, a failed check, a unit contract, a failed contract load or a network error each
 * end in onLoadError.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.my.entity.BZJHistoryBean;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BZJListPresenter extends BaseFragmentPresenter<BZJListContact.View> implements BZJListContact.Presenter {

    public BZJListPresenter(BZJListContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String api, BaseBean bean) {
        super.onSuccess(api, bean);
        // Only the deposit query is handled here; every other API is left to the base class call
        // above.
        if ("zjzl/bzj/GIHSSDepositQueryOrders".equals(api)) {
            if (CodeUtils.checkSuccess(bean)) {
                BZJHistoryBean bzjBean = (BZJHistoryBean) bean;
                List<BZJHistoryBean.DataBean.DatelistBean> datalist = bzjBean.data.datalist;
                if (datalist != null && datalist.size() > 0) {
                    mFragment.onUpdateUI(datalist);
                } else {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                }
            } else {
                mFragment.onLoadError(bean.msg);
            }
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);
        // mMap is a field reused across requests; clearing it drops keys left by earlier calls so
        // they are not sent with this query.
        mMap.clear();
        CommonModel model = createModel(BZJHistoryBean.class);
        mMap.put("zjhm", dataBean.zjhm);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("htbh", dataBean.htbh);
        // The start of the range is fixed, and the end below is today's date, so the window widens
        // each day the screen is used.
        mMap.put("qsri","2019-06-01");
        // Locale.US keeps the digits in ASCII whatever the device locale is, so the server gets a
        // yyyy-MM-dd string.
        mMap.put("jzrq", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        model.loadData("zjzl/bzj/GIHSSDepositQueryOrders",mMap);
    }

    @Override
    protected void onUnitContractLoadSuccess(UnitContractBean.DataBean.ListBean bean) {
        super.onUnitContractLoadSuccess(bean);
        // Deposit orders are queried by a personal contract; a company has none to show.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        mFragment.onLoadError(msg);
    }

    @Override
    public void onLoad() {
        // The contract loader answers through onPersonalContractLoadSuccess,
        // onUnitContractLoadSuccess or onContractLoadFail; only the personal path issues the
        // deposit query.
        loadCommonContract(false);
    }

    @Override
    public void onError(String api, String msg) {
        super.onError(api, msg);
        // Errors from every API routed here show the retry prompt rather than msg.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
