/*
 * Contract for rating a repair: onCommit sends an id, a score and text, and the view adds no
 * callbacks.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

/**
 * 报修评价
 */

public class RepairEvaluationContract {

    public interface View extends BaseContract.BaseView{

    }

    public interface Presenter{
        void onCommit(String id, int score, String content);
    }
}
