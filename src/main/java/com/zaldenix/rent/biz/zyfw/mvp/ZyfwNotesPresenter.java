/*
 * Loads the current user's sign-up records and reports the outcome to the record list screen.
 * onLoad sends the user id to the volunteer query. The reply arrives in onSuccess or onError,
 * which either call onUpdateUI with a non-empty list or call onLoadError with a message.
 */
package com.zaldenix.rent.biz.zyfw.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.zyfw.entity.ZyfwListBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 义工服务 => 报名记录 逻辑处理层
 */
public class ZyfwNotesPresenter extends BaseFragmentPresenter<ZyfwNotesContact.View> implements ZyfwNotesContact.Presenter {

    public ZyfwNotesPresenter(ZyfwNotesContact.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(final String url, BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            // The cast holds because the model in onLoad was created for ZyfwListBean.
            ZyfwListBean bean = (ZyfwListBean) baseBean;
            if (bean.data != null && bean.data.size() > 0) {
                mFragment.onUpdateUI(bean.data);
            } else {
                // A successful reply with a null or empty list is shown as a no-data error rather
                // than as an empty list.
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(baseBean.msg);
        }
    }

    @Override
    public void onLoad() {
        CommonModel model = createModel(ZyfwListBean.class);
        mMap.put("userid", CacheHelper.getUserId());
        model.loadData("zjzl/volunteer/getVolunteer", mMap);
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
