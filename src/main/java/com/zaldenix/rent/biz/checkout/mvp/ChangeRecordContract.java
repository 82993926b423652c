package com.zaldenix.rent.biz.checkout.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.checkout.entity.ChangeBean;
import com.zaldenix.rent.biz.checkout.entity.Z032Bean;

public class ChangeRecordContract {

    public interface Presenter {
        void onNext(int position);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * progress runs from 0 to 3; progressText is the text shown for that step.
         */
        void onUpdateUI(ChangeBean.DataBean.ReplacRoomBean replacRoom, int progress, String progressText);
        /**
         * Called only after the Z032 query, which runs only at step 2.
         */
        void onShowLh(Z032Bean.DataBean bean);
    }
}
