/*
 * Pairs the VR viewing list screen with its presenter, whose onLoad fetches the list and returns a
 * non-empty result through onUpdateUI.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.VRBean;

import java.util.List;

/**
 * Function ：VR看房列表数据接口
 */
public class VRListFragmentContract {

    public interface View extends BaseContract.BaseView {

        void onUpdateUI(List<VRBean.DataBean.VrsBean.ListBean> list);
    }

    public interface Presenter {

        void onLoad();
    }
}
