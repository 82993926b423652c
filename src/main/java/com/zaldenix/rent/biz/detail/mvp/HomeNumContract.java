/*
 * Couples a floor tab view with a presenter: loadTitle fetches the tabs for an info id,
 * loadContent fetches the rooms of one floor, and each result is pushed back through the matching
 * view callback.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.detail.entity.TabTitle;
import com.zaldenix.rent.biz.home.entity.HomeBean;

import java.util.List;

public class HomeNumContract {

    public interface View extends BaseContract.BaseView {
        void onUpdateTitle(List<TabTitle> tabTitles);

        void onUpdateContent(List<HomeBean.DataBean.ListBean> lists);
    }

    public interface Presenter {
        void loadTitle(String infoId);

        void loadContent(String floor);
    }
}
