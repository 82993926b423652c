package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * View callbacks and Presenter entry points for the first home tab.
 */
public class HomeTab1Contract {

    public interface View extends BaseContract.BaseView {

        /**
         * 更新UI
         * @param list             住保要闻
         * @param sywyList         居住证
         * @param marketBeans      市场化人才用房
         * @param banner           轮播图
         * @param bottomImageBeans 底部图片
         * @param infoBeans        最新政策
         * @param modulesBeans     政策汇编
         * @param policyInfoList1  通用政策
         * @param afficheList      今日办件
         * @param afficheList1     公共公告
         */
        void onUpdateUI(List<HousingBean.DataBean.GZfListBean> list, List<HousingBean.DataBean.SywyListBean> sywyList,
                        List<MarketListBean.DataBean.ListBean> marketBeans, List<HousingBean.DataBean.ImageBean> banner,
                        List<HousingBean.DataBean.BottomImageBean> bottomImageBeans,
                        ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> infoBeans,
                        ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> modulesBeans,
                        ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInfoList1,
                        ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList,
                        ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList1);

        /**
         * This overload takes MarketResourceInfo rows. It is separate from marketBeans in the
         * ten-argument onUpdateUI, which carries MarketListBean rows.
         */
        void onUpdateUI(List<MarketResourceInfo> list);

        void onRecommendAddCzrInfo();

        /**
         * Takes the same five list types, in the same order, as the last five parameters of
         * onUpdateUI, so these sections can be refreshed on their own.
         */
        void onUpdateUICount3(ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInforsList,
                              ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> policyModulesList,
                              ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> policyInforsList2,
                              ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList,
                              ArrayList<HousingBean.DataBean.AfficheBean.ListBean> afficheList2);
    }

    /**
     * onMoreInfo takes an int type whose values are set by the implementing presenter.
     */
    public interface Presenter {

        /**
         * 加载初始数据
         */
        void onLoad();

        /**
         * 查看更多
         */
        void onMoreInfo(int type);

    }
}
