/*
 * Declares the presenter's load trigger and the view callback that receives the list of KgmjlBean
 * records to display.
 */
package com.zaldenix.rent.biz.znms.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.znms.entity.KgmjlBean;

import java.util.List;

public class KgmjlContract {
    public interface Presenter {

        void onLoad();
    }

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(List<KgmjlBean.DataBean.RecordsBean> list);
    }
}
