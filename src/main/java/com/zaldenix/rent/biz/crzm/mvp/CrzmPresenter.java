/*
 * Loads records for the cached user card ID and phone, then hands the view a one-element list
 * holding the first record. When the response fails, when data is empty, or when the request
 * errors, it reports a message through onLoadError instead.
 */
package com.zaldenix.rent.biz.crzm.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.crzm.entity.CrzmBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class CrzmPresenter extends BaseFragmentPresenter<CrzmContract.View> implements CrzmContract.Presenter {

    public CrzmPresenter(CrzmContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String tag, BaseBean objBean) {
        if (CodeUtils.checkSuccess(objBean)) {
            List<CrzmBean.DataBean> data = ((CrzmBean) objBean).data;
            if (data != null && data.size() > 0) {
                // A new list holding only data.get(0) is passed, so the view sees at most one
                // record even when the server returns several.
                List<CrzmBean.DataBean> sfData = new ArrayList<>();
                sfData.add(data.get(0));
                mFragment.onUpdateUI(sfData);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(objBean.msg);
        }
    }

    @Override
    public void onLoad() {
        // mMap is shared request state from the base presenter; both keys are overwritten on each
        // call, so a repeated load sends the current card ID and phone.
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("lxdh",getPhone());
        createModel(CrzmBean.class).loadData("zjzl/a/app/czrInfo/getLscrz", mMap);
    }

    @Override
    public void onError(String tag, String msg) {
        super.onError(tag, msg);
        // After the base class handles the error, the view gets the click-to-retry text rather
        // than the raw msg.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
