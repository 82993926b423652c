/*
 * Declares the contract for the user's own feedback list: the presenter loads it and the view
 * shows the resulting items.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.FeedbackBean;

import java.util.List;

/**
 * 我的意见反馈
 */

public class FeedbackMyContact {

    public interface View extends BaseContract.BaseView{
        void onUpdateUI(List<FeedbackBean.DataBean.ListBean> reportList);
    }

    public interface Presenter{
        void onLoad();
    }
}
