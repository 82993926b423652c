/*
 * Loads the user's repair records and passes them to the view. onLoad posts the cached user id,
 * and the reply arrives in onSuccess or onError. A non-empty list goes to onUpdateUI. A failed
 * code, a null or empty list, or a request error each reach onLoadError with a message.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class RepairNotesPresenter extends BaseFragmentPresenter<RepairNotesContact.View> implements RepairNotesContact.Presenter {

    public RepairNotesPresenter(RepairNotesContact.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean model) {
        if (CodeUtils.checkSuccess(model)){
            List<RepairNotesBean.DataBean> notesList = ((RepairNotesBean) model).data;
            if (notesList != null && notesList.size() > 0){
                mFragment.onUpdateUI(notesList);
            }else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        }else {
            mFragment.onLoadError(model.msg);
        }
    }

    @Override
    public void onLoad() {
        CommonModel model = createModel(RepairNotesBean.class);
        // The key is lowercase userid here, while the feedback list request uses userId.
        mMap.put("userid", CacheHelper.getUserId());
        model.loadData("zjzl/a/app/repairType", mMap);
    }

    @Override
    public void onError(String url, String errorMsg) {
        super.onError(url, errorMsg);
        // After the base handling, the view gets the retry text as its load-error message.
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }
}
