/*
 * Declares the presenter's single load trigger and the view callback that receives one DcdlBean
 * data item.
 */
package com.zaldenix.rent.biz.znms.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.znms.entity.DcdlBean;

public class DcdlContract {
    public interface Presenter {
        void onLoad();
    }

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(DcdlBean.DataBean dataBean);
    }
}
