/*
 * Declares both sides of the signing screen: the view receives the loaded record, error texts and
 * face-auth failures, and the presenter loads data, starts signing and releases pending work.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.sign.entity.SignWaitBean;

public class SignWaitContract {

    public interface Presenter {
        /**
         * 数据加载
         */
        void onLoad();

        /**
         * 生成电子合同
         */
        void onGenSign();

        /**
         * Cancels pending delayed retries; call it once the fragment view is gone.
         */
        void onDestroyView();
    }


    public interface View extends BaseContract.BaseView {

        void onSignQueryReadError(String msg);

        void onUpdateUI(SignWaitBean.DataBean data);

        void onErrorText(String error);

        void onFaceAuthFail(String desc);
    }
}
