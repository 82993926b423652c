/*
 * Pairs the presenter's single load trigger with the view callback that receives the records;
 * errors reach the view through onLoadError, inherited from BaseContract.BaseView.
 */
package com.zaldenix.rent.biz.crzm.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.crzm.entity.CrzmBean;

import java.util.List;

public class CrzmContract {
    public interface Presenter{
        void onLoad();
    }
    public interface  View extends BaseContract.BaseView{
        void onUpdateUI(List<CrzmBean.DataBean> sfData);
    }
}
