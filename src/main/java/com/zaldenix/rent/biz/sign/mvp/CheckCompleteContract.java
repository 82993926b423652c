/*
 * Pairs the check-in completion view, refreshed through onUpdateUI, with a presenter that updates
 * check status and loads a list.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class CheckCompleteContract {
    public interface View extends BaseContract.BaseView {
        void onUpdateUI();
    }

    public interface Presenter {
        void updateCheckStatus();
        void onXlList();
    }
}
