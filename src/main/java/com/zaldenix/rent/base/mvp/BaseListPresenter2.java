/*
 * Routes replies by URL: the list reply becomes onUpdate or addData plus an end-of-list signal,
 * and other URLs go to BaseFragmentPresenter.
 */
package com.zaldenix.rent.base.mvp;

import com.zaldenix.rent.biz.home.entity.HomeBean2;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 BaseListPresenter 相同的分页逻辑，列表数据为 HomeBean2 的 items（无 lastPage，不满一页即为最后一页）
 */
public abstract class BaseListPresenter2 extends BaseFragmentPresenter<BaseListContract2.View> {
    /**
     * 当前页码，从 1 开始
     */
    protected int mPage = 1;
    /**
     * 每页条数
     */
    protected int mNum = 10;

    public BaseListPresenter2(BaseListContract2.View view) {
        super(view);
    }

    /**
     * 列表接口地址，返回结果按它认出列表数据
     */
    protected abstract String getListUrl();

    @Override
    public void onSuccess(String url, BaseBean data) {
        if (!getListUrl().equals(url)) {
            super.onSuccess(url, data);
            return;
        }
        boolean isRefresh = mPage == 1;
        if (!CodeUtils.checkSuccess(data)) {
            // A failure leaves mPage as it is, so retrying loads the same page.
            mFragment.showToast(data.msg);
            mFragment.onError(isRefresh);
            return;
        }
        HomeBean2.DataBean bean = ((HomeBean2) data).data;
        // A null data or items becomes an empty list, which also stops loading more.
        List<HomeBean2.DataBean.ItemsBean> list = bean == null || bean.items == null ? new ArrayList<>() : bean.items;
        if (isRefresh) {
            mFragment.onUpdate(list);
        } else {
            mFragment.addData(list);
        }
        // With mNum 10 and 20 items in all, pages 1 and 2 are full, so page 3 is requested and
        // returns 0 rows before loadMoreEnd.
        if (list.size() < mNum) {
            mFragment.loadMoreEnd();
        } else {
            mFragment.loadMoreComplete();
        }
        mPage++;
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        if (getListUrl().equals(url)) {
            mFragment.showToast(msg);
            // Only errors for the list URL reach the view; isRefresh stays true while page 1 has
            // not loaded.
            mFragment.onError(mPage == 1);
        }
    }
}
