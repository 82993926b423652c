/*
 * Pairs a presenter that loads on request with a view that shows the returned bank account entries
 * as a list.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;

import java.util.List;

/**
 * 代扣银行卡MVP
 */

public class DkyhkContract {

    public interface Presenter {
        void onLoad();
    }

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(List<BuckleBean.DataBean> buckles);
    }
}
