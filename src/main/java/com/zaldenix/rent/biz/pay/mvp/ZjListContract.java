/*
 * Contract where the presenter's load ends with the view receiving one double, allSum.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;

public class ZjListContract {

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(double allSum);
    }

    public interface Presenter {
        void load();
    }
}
