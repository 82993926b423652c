/*
 * Contract between the affordable-housing list screen and its presenter. The presenter loads by
 * district, type and area range, and the view gets rows or an error message resource.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.HomeBean;

import java.util.List;

/**
 * Function ：经济适用住房数据接口
 */
public class HomeTab4Contract {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<HomeBean.DataBean.ListBean> list);

        void onShowError(int messageResId);
    }

    public interface Presenter {
        void load(String area, String type, String acreageB, String acreageE);
    }
}
