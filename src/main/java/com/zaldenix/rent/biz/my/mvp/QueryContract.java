/*
 * MVP contract for the contract query screen: onLoad starts one of two lookups, answered through
 * onUpdateUI for a personal contract or onUpdateUnitUI for unit contract rows.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.my.entity.Z026Bean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class QueryContract {

    public interface Presenter{
        void onLoad();
    }

    public interface View extends BaseContract.BaseView{

        void onUpdateUI(List<PersonalContractBean.DataBean> contracts);

        void onUpdateUnitUI(List<Z026Bean.DataBean.DatalistBean> datalist);
    }
}
