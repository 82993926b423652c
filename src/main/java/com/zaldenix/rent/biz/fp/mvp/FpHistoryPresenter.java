/*
 * Requests the Z037 history with the cached card ID and app key, and turns the reply into a list
 * for the view or an error message. A non-empty datalist goes to onUpdateUI. A successful reply
 * with null data or an empty list shows the no-data text. A failed code shows the reply's msg, and
 * onError shows the click-to-retry text.
 */
package com.zaldenix.rent.biz.fp.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.fp.entity.Z037Bean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

public class FpHistoryPresenter extends BaseFragmentPresenter<FpHistoryContract.View> implements FpHistoryContract.Presenter {

    public FpHistoryPresenter(FpHistoryContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        super.onSuccess(url, data);
        if (url.equals("zjzl/SK/json/Z037")) {
            if (CodeUtils.checkSuccess(data)) {
                // The cast relies on onLoad having created the model with Z037Bean.class.
                Z037Bean.DataBean dataBean = ((Z037Bean)data).data;
                if (dataBean != null) {
                    if (dataBean.datalist != null && dataBean.datalist.size() > 0) {
                        mFragment.onUpdateUI(dataBean.datalist);
                        return;
                    }
                }
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            } else {
                mFragment.onLoadError(data.msg);
            }
        }
    }

    @Override
    public void onLoad() {
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("appKey", CacheHelper.getAppKey());
        createModel(Z037Bean.class).loadData("zjzl/SK/json/Z037", mMap);
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
