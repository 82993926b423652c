/*
 * Declares the feedback screen's contract: the presenter loads xqmc names and submits the form,
 * and the view receives those names or a success callback.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

import java.util.List;

/**
 * 意见反馈契约
 */

public class FeedbackContract {

    public interface View extends BaseContract.BaseView{
        void onShowXqmc(List<String> xqmcList);

        void onFeedbackSuccess();
    }

    public interface Presenter{
        void getXqmcList();

        void onCommit(String type, String subject, String content, String address, String phone, String xqmc);
    }
}
