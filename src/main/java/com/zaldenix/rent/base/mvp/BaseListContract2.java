/*
 * The same paged-list callbacks as BaseListContract, typed for HomeBean2 items and driven by
 * BaseListPresenter2.
 */
package com.zaldenix.rent.base.mvp;

import com.zaldenix.rent.biz.home.entity.HomeBean2;

import java.util.List;

public class BaseListContract2 {
    public interface View extends BaseContract.BaseView {
        /**
         * 第一页数据（刷新）
         */
        void onUpdate(List<HomeBean2.DataBean.ItemsBean> list);

        /**
         * 下一页数据（加载更多）
         */
        void addData(List<HomeBean2.DataBean.ItemsBean> list);

        void loadMoreEnd();

        void loadMoreComplete();

        /**
         * isRefresh is true when the failed request was for page 1, as the presenter works it out
         * from mPage.
         */
        void onError(boolean isRefresh);

        /**
         * 查询前校验输入，默认通过
         */
        default boolean onVerify() {
            return true;
        }
    }
}
