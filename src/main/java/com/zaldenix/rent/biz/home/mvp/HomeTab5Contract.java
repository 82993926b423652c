package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.CountBean;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;

import java.util.List;

/**
 * Function ：应用中心数据接口
 */
public class HomeTab5Contract {

    /**
     * The View gets counts, banners and alerts only through these callbacks. The no-banner case
     * has its own onBannerEmpty, and calendarCount travels apart from countBean.
     */
    public interface View extends BaseContract.BaseView {

        /**
         * 更新UI
         * @param countBean
         * @param calendarCount
         */
        void onUpdateCount(CountBean.DataBean countBean, int calendarCount);

        /**
         * 轮播图填充
         * @param bannerList
         */
        void onUpdateBanner(List<Tab5BannerBean.DataBean.ListBean> bannerList);

        /**
         * 获取消息未读数量
         * @param count
         */
        void onUpdateMessageCount(int count);

        /**
         * 签约到期提醒
         */
        void onAlertSign();

        /**
         * 居住证网页
         */
        void onAlertCheckin();
        void onAlertRzblMessage(String message);

        /**
         * 轮播图为空
         */
        void onBannerEmpty();

        /**
         * 人脸核验
         */
        void onFaceTestAlert();
    }

    /**
     * onFaceTestSave and onFaceTestGet work as a pair: what one posts to the server, the other
     * reads back. isPass sets the stored flag, and a flag of 0 brings up the second
     * face-verification prompt.
     */
    public interface Presenter {

        /**
         * 加载申请数据
         */
        void onLoad();

        /**
         * 查询未读消息数量
         * @param justLoggedIn 是否刚登录（为真时绑定个推）
         */
        void onQueryMessageCount(boolean justLoggedIn);

        /**
         * 人脸核验-提交到服务器
         *
         * @param faceId    人脸识别id
         * @param result    未使用
         * @param idCard    身份证号（未使用）
         * @param isPass    是否核验通过
         */
        void onFaceTestSave(String faceId, String result, String idCard, boolean isPass);

        /**
         * 人脸核验-从服务器获取
         * @param justLoggedIn 是否刚登录（为真时绑定个推）
         */
        void onFaceTestGet(boolean justLoggedIn);

        /**
         * 查询数量
         */
        void onQueryCount();
    }
}
