/*
 * Loads the records tied to the cached phone from zjzl/appBuckle/list and hands a non-empty list
 * to the view; an empty list shows the no-data text, a failed response shows the server message
 * and a request failure shows the retry text.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class PydkPresenter extends BaseFragmentPresenter<PydkContact.View>
        implements PydkContact.Presenter {

    public PydkPresenter(PydkContact.View view) {
        super(view);
    }


    @Override
    public void onSuccess(String api, BaseBean result) {
        // Every result is cast to PydkBean without checking the API path, since onLoad issues the
        // only request here; super is not called.
        if (CodeUtils.checkSuccess(result)) {
            PydkBean bean = (PydkBean) result;
            List<PydkBean.DataBean> list = bean.data;
            if (list != null && list.size() > 0) {
                mFragment.onUpdateUI(list);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string
                        .text_no_data));
            }
        } else {
            mFragment.onLoadError(result.msg);
        }
    }

    @Override
    public void onLoad() {
        CommonModel model = createModel(PydkBean.class);
        mMap.put("dkPhone", CacheHelper.getPhone());
        model.loadData("zjzl/appBuckle/list", mMap);
    }

    @Override
    public void onError(String api, String error) {
        super.onError(api, error);
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string
                .text_click_retry));
    }
}
