/*
 * Pairs the rent bill screen with a presenter that loads bills for one order status and passes the
 * resulting list to onUpdateUI.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.pay.entity.OrderHistoryBean;

import java.util.List;

/**
 * 租金账单MVP
 */
public class OrderHistoryContract {

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(List<OrderHistoryBean.DataBean.DatelistBean> data);
    }

    public interface Presenter {
        /**
         * @param status 订单状态，5为全部
         */
        void onLoad(int status);
    }
}
