package com.zaldenix.rent.biz.zyfw.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

import java.util.List;

/**
 * 提交义工信息 接口类 通知染和呈现层的接口
 */
public class ZyfwContract {

    public interface View extends BaseContract.BaseView {

        /**
         * Gets the community names for the picker. Later calls receive the same cached list.
         */
        void onShowXqmc(List<String> data);

        /**
         * Called only when the user confirms the success dialog.
         */
        void onRemove();
    }

    public interface Presenter {

        /**
         * 提交数据
         * @param name
         * @param phone
         * @param birthday
         * @param xq
         * @param volunteerType
         * @param volunteerTypeOthers
         * @param serviceTime
         */
        void onCommit(String name, String phone, String birthday,
                      String xq, String volunteerType, String volunteerTypeOthers,
                      String serviceTime);

        /**
         * 获取小区列表
         */
        void getXqmcList();
    }
}
