/*
 * Pairs the market listing screen with its presenter: the presenter loads filtered houses and
 * search keywords, and answers through onUpdateUI, onShowError and onUpdateSearch.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.biz.home.entity.MarketSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function ：市场化房源列表数据接口
 */
public class HomeTab3Contract {

    public interface View extends BaseContract.BaseView {

        /**
         * 更新列表
         */
        void onUpdateUI(List<MarketListBean.DataBean.ListBean> list);

        /**
         * 显示异常视图
         *
         * @param errorTipRes 提示文字id
         */
        void onShowError(int errorTipRes);

        /**
         * 更新搜索关键字
         */
        void onUpdateSearch(ArrayList<MarketSearchBean.DataBean> data);
    }

    /**
     * load takes all ten filters as Strings, longitude and latitude included, so callers must
     * format numbers themselves; loadSearch takes no arguments.
     */
    public interface Presenter {

        /**
         * 按筛选条件加载房源
         */
        void load(String area, String type, String houseType, String longitude, String latitude,
                  String orientations, String lift, String metro, String decorate, String name);

        /**
         * 加载搜索关键字
         */
        void loadSearch();
    }
}
