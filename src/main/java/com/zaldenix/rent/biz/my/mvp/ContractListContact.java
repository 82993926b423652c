/*
 * MVP contract for the contract list: onLoad fetches contracts, onRefresh filters the loaded ones
 * again by category without a request, and the view receives each resulting list.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.MyContractBean;

import java.util.List;

public class ContractListContact {

    public interface View extends BaseContract.BaseView{

        void onUpdateUI(List<MyContractBean.DataBean> beanList);

    }

    public interface Presenter{

        void onLoad(int type);

        void onRefresh(int action);
    }
}
