/*
 * Loads the user's withholding bank account and gives it to the view as a list. onLoad fills the
 * request with cached user details and sends it through the encoded loader. onSuccess wraps the
 * single returned record in a one-item list, and any failure shows an error page.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代扣银行卡Presenter
 */

public class DkyhkPresenter extends BaseFragmentPresenter<DkyhkContract.View> implements DkyhkContract.Presenter {

    public DkyhkPresenter(DkyhkContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String path, BaseBean bean) {
        // Any failure code is shown as no data. The path is not checked, since onLoad sends the
        // only request.
        if (CodeUtils.checkSuccess(bean)) {
            BuckleBean.DataBean data = ((BuckleBean) bean).data;
            List<BuckleBean.DataBean> buckles = new ArrayList<>();
            buckles.add(data);
            mFragment.onUpdateUI(buckles);
        } else {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

    @Override
    public void onLoad() {
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("appKey", CacheHelper.getAppKey());
        createModel(BuckleBean.class).loadDataEncode("zjzl/SK/GIHSSQueryBankAccount", mMap);
    }

    @Override
    public void onError(String path, String error) {
        super.onError(path, error);
        // Every network error, whatever the path, replaces the page with the retry message.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
