/*
 * View and presenter contract for a screen that loads a list and shows its records.
 */
package com.zaldenix.rent.biz.sign.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.sign.entity.PydkBean;

import java.util.List;

public class PydkContact {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<PydkBean.DataBean> list);

    }

    public interface Presenter {

        void onLoad();

    }

}
