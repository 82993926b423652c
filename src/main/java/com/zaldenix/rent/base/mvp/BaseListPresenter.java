/*
 * Sorts every network reply by URL: the list reply becomes view calls, and other replies pass to
 * BaseFragmentPresenter. isRefresh is derived from mPage, so a refresh needs mPage set back to 1
 * before the request.
 */
package com.zaldenix.rent.base.mvp;

import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表 Presenter：子类按 mPage/mNum 请求 getListUrl() 的数据，结果在这里分发给列表页面。
 * 第 1 页刷新整个列表，之后的页追加；每页成功后 mPage 加 1。
 */
public abstract class BaseListPresenter extends BaseFragmentPresenter<BaseListContract.View> {
    /**
     * 当前页码，从 1 开始
     */
    protected int mPage = 1;
    /**
     * 每页条数
     */
    protected int mNum = 10;

    public BaseListPresenter(BaseListContract.View view) {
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
        // A failed code leaves mPage unchanged, so the next request asks for the same page again.
        if (!CodeUtils.checkSuccess(data)) {
            mFragment.showToast(data.msg);
            mFragment.onError(isRefresh);
            return;
        }
        // The cast assumes the reply for getListUrl was parsed as HomeBean; a null data or list
        // becomes an empty list.
        HomeBean.DataBean bean = ((HomeBean) data).data;
        List<HomeBean.DataBean.ListBean> list = bean == null || bean.list == null ? new ArrayList<>() : bean.list;
        if (isRefresh) {
            mFragment.onUpdate(list);
        } else {
            mFragment.addData(list);
        }
        // 最后一页或不满一页时没有更多数据
        if (bean == null || bean.lastPage || list.size() < mNum) {
            // Example with mNum 10: a page of 7 rows, or lastPage set to true, stops loading more,
            // while a full page of 10 keeps it open.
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
            mFragment.onError(mPage == 1);
        }
    }
}
