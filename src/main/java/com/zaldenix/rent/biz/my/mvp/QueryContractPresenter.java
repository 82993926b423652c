/*
 * Shows the signed-in user's contract and picks the lookup by account kind. Personal users go
 * through the base presenter's contract loader, and its success callback wraps the one contract in
 * a list for the view. Other users trigger the Z026 query, built from the cached name, id number,
 * app key and certificate. Empty data, failed checks and load failures end in onLoadError.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.my.entity.Z026Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryContractPresenter extends BaseFragmentPresenter<QueryContract.View> implements QueryContract.Presenter {

    public QueryContractPresenter(QueryContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String api, BaseBean bean) {
        super.onSuccess(api, bean);
        // Only Z026 is parsed here; the personal contract reaches the view through
        // onPersonalContractLoadSuccess, which the base class calls.
        switch (api) {
            case "zjzl/SK/json/Z026":
                parseZ026(bean);
                break;
        }
    }

    private void parseZ026(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            Z026Bean z026Bean = (Z026Bean) bean;
            List<Z026Bean.DataBean.DatalistBean> datalist = z026Bean.data.datalist;
            if (datalist != null && datalist.size() > 0) {
                mFragment.onUpdateUnitUI(datalist);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(bean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);
        // The view takes a list, so the single contract becomes a one-element list.
        List<PersonalContractBean.DataBean> contracts = new ArrayList<>();
        contracts.add(dataBean);
        mFragment.onUpdateUI(contracts);
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        mFragment.onLoadError(msg);
    }

    @Override
    public void onLoad() {
        if (CacheHelper.isPersonUser()) {
            loadPersonalContract(false);
        } else {
            queryZ026();
        }
    }

    private void queryZ026() {
        //查询单位合同信息
        mMap.clear();
        // mMap is cleared first so that keys from earlier requests do not mix into the Z026 query.
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("appKey",CacheHelper.getAppKey());
        mMap.put("zzjgdm",CacheHelper.getCert());
        CommonModel model = createModel(Z026Bean.class);
        model.loadData("zjzl/SK/json/Z026",mMap);
    }

    @Override
    public void onError(String api, String msg) {
        super.onError(api, msg);
        // Errors from these two APIs show the retry prompt; errors from any other API leave the
        // view unchanged here.
        switch (api) {
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
            case "zjzl/SK/json/Z026":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }
}
