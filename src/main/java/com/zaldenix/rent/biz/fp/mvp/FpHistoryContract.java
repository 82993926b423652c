/*
 * Contract for the history screen: the presenter loads through onLoad, and the view receives a
 * non-empty list through onUpdateUI or an error through onLoadError.
 */
package com.zaldenix.rent.biz.fp.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.fp.entity.Z037Bean;

import java.util.List;

public class FpHistoryContract {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<Z037Bean.DataBean.DatalistBean> data);
    }

    public interface Presenter {
        /**
         *  开票历史查询
         */
        void onLoad();
    }
}
