/*
 * Pairs the reservation screen with its presenter. onLoad answers with onUpdateUI or onErrorText,
 * and onRemove, given a row position, answers with onChangedAdapter carrying the shortened list.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.my.entity.ReserveBean;

import java.util.List;

public class ReserveContract {

    public interface View extends BaseContract.BaseView{
        void onUpdateUI(List<ReserveBean.DataBean.ListBean> list);

        void onErrorText(String message);

        void onChangedAdapter(List<ReserveBean.DataBean.ListBean> reserves);
    }

    public interface Presenter {
        void onLoad();

        void onRemove(int position);
    }



}
