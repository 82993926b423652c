/*
 * Pairs a presenter that is only told to load with a view that receives the Z039 data bean to
 * show.
 */
package com.zaldenix.rent.biz.zlba.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.zlba.Z039Bean;

/**
 * 备案历史记录 contract
 */
public class BaHistoryContract {

    public interface Presenter {
        void onLoad();
    }

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(Z039Bean.DataBean dataBean);
    }
}
