/*
 * Pairs the decoration list screen with its presenter. The presenter's onLoad leads to one of the
 * view's two callbacks: a list to show or a message to display.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.my.entity.DecorationBean;

import java.util.List;

public class DecorationContract {

    public interface View extends BaseContract.BaseView{
        void onUpdateUI(List<DecorationBean.DataBean.ListBean> list);

        void onErrorText(String message);
    }

    public interface Presenter {
        void onLoad();
    }

}
