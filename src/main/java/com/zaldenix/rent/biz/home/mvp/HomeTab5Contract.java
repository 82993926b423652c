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
     * onFaceTestSave and onFaceTestGet work as a pair: what one stores locally, the other reads
     * back. isFace and faceTest govern the second face-verification prompt.
     */
    public interface Presenter {

        /**
         * 加载申请数据
         */
        void onLoad();

        /**
         * 查询未读消息数量
         * @param isHide 是否弹出人脸核验弹窗
         */
        void onQueryMessageCount(boolean isHide);

        /**
         * 人脸核验-存储本地信息
         *
         * @param name      姓名
         * @param idCard    身份证号
         * @param megId     人脸识别id
         * @param isFace    是否人脸识别二次验证
         */
        void onFaceTestSave(String name, String idCard, String megId, boolean isFace);

        /**
         * 人脸核验-获取本地信息
         * @param faceTest 判断是否提示人脸验证二次弹窗
         */
        void onFaceTestGet(boolean faceTest);

        /**
         * 查询数量
         */
        void onQueryCount();
    }
}
