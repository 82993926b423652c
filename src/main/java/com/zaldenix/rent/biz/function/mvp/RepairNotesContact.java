/*
 * Declares the contract for the repair-records list: the presenter loads it and the view shows the
 * records.
 */
package com.zaldenix.rent.biz.function.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;

import java.util.List;

public class RepairNotesContact {

    public interface View extends BaseContract.BaseView{
        void onUpdateUI(List<RepairNotesBean.DataBean> notesList);
    }

    public interface Presenter{
        void onLoad();
    }
}
