/*
 * MVP contract for the deposit history screen: onLoad starts the query, and the view receives only
 * a non-empty list of orders.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.my.entity.BZJHistoryBean;

import java.util.List;

public class BZJListContact {

    public interface View extends BaseContract.BaseView{

        void onUpdateUI(List<BZJHistoryBean.DataBean.DatelistBean> datalist);
    }

    public interface Presenter{

        void onLoad();
    }
}
