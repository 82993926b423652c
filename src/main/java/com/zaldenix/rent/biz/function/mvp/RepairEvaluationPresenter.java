/*
 * Submits a repair rating and handles the reply. onCommit puts the id, score and text into the
 * shared map and posts it. On a success code, onSuccess adds the completion screen to the host
 * activity; otherwise it shows the server's message as a toast.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.function.RepairCompleteFragment;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 报修评价
 */

public class RepairEvaluationPresenter extends BaseFragmentPresenter<RepairEvaluationContract.View> implements RepairEvaluationContract.Presenter {

    public RepairEvaluationPresenter(RepairEvaluationContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean model) {
        if (CodeUtils.checkSuccess(model)){
            RepairCompleteFragment.add(mFragment.getBaseActivity());
        }else {
            mFragment.showToast(model.msg);
        }
    }

    @Override
    public void onCommit(String id, int score, String content) {
        mMap.put("id", id);
        // yhpj and yhpjnr are the request field names that carry the score and the text.
        mMap.put("yhpj", score);
        mMap.put("yhpjnr", content);
        createModel(BaseBean.class, true).loadData("zjzl/a/app/sendRepairYhpj", mMap);
    }
}
