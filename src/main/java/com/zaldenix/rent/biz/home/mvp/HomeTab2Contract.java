package com.zaldenix.rent.biz.home.mvp;

import com.baidu.mapapi.model.LatLng;
import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;

import java.util.List;

/**
 * Function ：电子地图数据接口
 */
public class HomeTab2Contract {

    /**
     * onUpdateUI's coordinate list can be shorter than the data list, because the presenter drops
     * points with a zero latitude or longitude, so indexes do not line up. onShowError is passed
     * string resource ids.
     */
    public interface View extends BaseContract.BaseView {

        /**
         * 更新UI
         *
         * @param list 数据集合
         * @param positions 坐标集合
         */
        void onUpdateUI(List<HomeBean.DataBean.ListBean> list, List<LatLng> positions);

        /**
         * 显示异常视图
         *
         * @param messageResId 提示文字的字符串资源id
         */
        void onShowError(int messageResId);

        /**
         * 刷新失败
         */
        void onRefreshFail();
        /**
         * HomeTab2Presenter calls this only with a non-empty list.
         */
        void setBanner(List<Tab5BannerBean.DataBean.ListBean> bannerList);
    }

    public interface Presenter {

        /**
         * 加载初始数据
         * @param area  区 字典表码
         * @param type 房源类型
         */
        void load(String area, String type);
        /**
         * 加载轮播图
         */
        void loadBanner();
    }
}
