/*
 * Fetches the VR viewing list and routes the reply to the view. A list with entries goes to
 * onUpdateUI, and anything else goes to onLoadError with a message.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.VRBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

/**
 * Loads the VR viewing list. Failures and an empty list go to the screen's load-status view.
 */
public class VRListPresenter extends BaseFragmentPresenter<VRListFragmentContract.View>
        implements VRListFragmentContract.Presenter {

    public VRListPresenter(VRListFragmentContract.View view) {
        super(view);
    }

    @Override
    public void onLoad() {
        // The reply arrives later in onSuccess or onError under this same path string, so the path
        // must match the checks there.
        createModel(VRBean.class).loadData("zjzl/app/vrs", mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        super.onSuccess(url, data);
        // Replies for other paths reach this callback too; they get only the base class handling.
        if ("zjzl/app/vrs".equals(url)) {
            if (CodeUtils.checkSuccess(data)) {
                VRBean.DataBean bean = ((VRBean) data).data;
                // A null data, vrs or list, or a list of size zero, shows the no-data text instead
                // of an empty list.
                if (bean != null && bean.vrs != null && bean.vrs.list != null && bean.vrs.list.size() > 0) {
                    mFragment.onUpdateUI(bean.vrs.list);
                } else {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                }
            } else {
                mFragment.onLoadError(data.msg);
            }
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        if ("zjzl/app/vrs".equals(url)) {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        }
    }
}
