/*
 * Declares the calls between the record list screen and its presenter: the presenter starts a
 * load, and the view receives the loaded records.
 */
package com.zaldenix.rent.biz.zyfw.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.zyfw.entity.ZyfwListBean;

import java.util.List;

public class ZyfwNotesContact {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<ZyfwListBean.DataBean> list);

    }

    public interface Presenter {
        void onLoad();
    }
}
