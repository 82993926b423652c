/*
 * Pairs a check-in confirmation view, which shows a personal contract through onUpdateUI, with a
 * presenter offering onLoad and next.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

public class CheckConfirmContract {
    public interface View extends BaseContract.BaseView {
        void onUpdateUI(PersonalContractBean.DataBean data);
    }
    public interface Presenter {
        void onLoad();
        void next();
    }
}
