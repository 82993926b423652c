package com.zaldenix.rent.biz.reserve.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

/**
 * Pairs the view and presenter of the viewing-reservation screen; the presenter reports back only
 * through these callbacks.
 */
public class ReserveTimeContract {
    public interface View extends BaseContract.BaseView {
        /**
         * 显示弹窗
         */
        void onShowDialog();
    }

    public interface Presenter {
        /**
         * 提交
         *
         * @param fyId      房源ID
         * @param project   项目
         * @param homeType  居室
         * @param viewTime  看房时间
         * @param remarks   备注
         * @param inConTime 期望入住时间
         */
        void onCommit(String fyId, String project, String homeType, String viewTime,
                      String remarks, String inConTime);
    }
}
