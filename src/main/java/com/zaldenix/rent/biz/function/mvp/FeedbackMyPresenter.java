/*
 * Loads the current user's feedback list and passes the outcome to the view. onLoad posts the
 * cached user id to the list path, and the reply comes back through onSuccess or onError. A
 * non-empty list goes to onUpdateUI. A failed code, a null or empty list, or a request error each
 * reach onLoadError with a message instead.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.function.entity.FeedbackBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

/**
 * 我的意见反馈
 */

public class FeedbackMyPresenter extends BaseFragmentPresenter<FeedbackMyContact.View> implements FeedbackMyContact.Presenter{

    public FeedbackMyPresenter(FeedbackMyContact.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean model) {
        if (CodeUtils.checkSuccess(model)){
            FeedbackBean feedbackBean = (FeedbackBean) model;

            List<FeedbackBean.DataBean.ListBean> data = feedbackBean.data.list;
            // Null and zero-size lists are treated alike, and both show the no-data text.
            if (data != null && data.size() > 0){
                mFragment.onUpdateUI(data);
            }else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        }else {
            mFragment.onLoadError(model.msg);
        }
    }

    @Override
    public void onLoad() {
        // Cleared first because mMap is shared, so no keys from an earlier request travel with
        // this one.
        mMap.clear();
        CommonModel model = createModel(FeedbackBean.class);
        mMap.put("userId", CacheHelper.getUserId());
        model.loadData("zjzl/appSuggest/list", mMap);
    }

    @Override
    public void onError(String url, String errorMsg) {
        super.onError(url, errorMsg);
        // After the base handling, the view gets the retry text as its load-error message.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
