/*
 * Base for fragments that show a pull-to-refresh list of HomeBean list items in an MRecyclerView,
 * with a retry text view for failures and empty results. initView takes the adapter and optional
 * header from the subclass and routes item clicks, refresh and load-more to the abstract hooks;
 * refresh calls onLoadData with true and load-more calls it with false. The presenter reports back
 * through onUpdate, addData, loadMoreEnd, loadMoreComplete and onError. Load-more is switched off
 * while a refresh runs and switched back on once the refresh ends.
 */
package com.zaldenix.rent.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseListContract;
import com.zaldenix.rent.base.mvp.BaseListPresenter;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.widget.MRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseListFragment<T extends BaseQuickAdapter, P extends BaseListPresenter> extends LazyFragment<P> implements BaseListContract.View {

    @BindView(R.id.mrecycler_view)
    protected MRecyclerView mRecyclerView;
    @BindView(R.id.retry_tv)
    protected TextView mRetryTv;

    protected Disposable mDisposable;

    protected T mAdapter;

    @Override
    public void initView() {
        super.initView();

        // The adapter is created before any other step, because every later line in initView
        // configures it; a null return would fail at the next adapter call.
        mAdapter = initAdapter();
        // 添加头布局
        if (initHeaderView() != null) {
            View headerView = initHeaderView();
            mAdapter.addHeaderView(headerView);
        }
        // 禁止自动加载更多
        mAdapter.setEnableLoadMore(false);
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView.getRecyclerView());

        // Adapter positions count header rows, so the header count is subtracted to get a data
        // index: with one header, tapping the first data row gives 1 - 1 = 0.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position)
                -> onItemClickListener(mAdapter, view, position - mAdapter.getHeaderLayoutCount()));

        // Load-more asks for the next page from the same URL as a refresh, with isRefresh false.
        mAdapter.setOnLoadMoreListener(() -> {
            onLoadData(getListUrl(), false);
        }, mRecyclerView.getRecyclerView());

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setOnRefreshListener(() -> onLoadData(getListUrl(), true));
    }

    protected abstract T initAdapter();

    protected abstract View initHeaderView();

    protected abstract String getListUrl();

    protected abstract void onLoadData(String url, boolean isRefresh);

    protected abstract void onItemClickListener(T adapter, View view, int position);

    /**
     * 懒加载，初始加载数据
     */
    @Override
    protected void loadData() {
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing();
        } else {
            L.d("mRecyclerView == null");
        }
    }

    @Override
    public void onUpdate(List<HomeBean.DataBean.ListBean> list) {
        if (list.size() > 0) {
            mRetryTv.setVisibility(View.GONE);       //隐藏页面重置按钮
        } else {
            mRetryTv.setText("暂时没有数据!");
            mRetryTv.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setRefreshState(false);
        mAdapter.setNewData(list);
        mAdapter.setEnableLoadMore(true);   //重新开启加载更多
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onError(boolean isRefresh) {
        // The retry view appears only when a refresh fails, and a failed load-more is marked as
        // failed. Either way the spinner stops and load-more is enabled again.
        if (isRefresh) {
            mRetryTv.setVisibility(View.VISIBLE);
        } else {
            mAdapter.loadMoreFail();
        }
        mRecyclerView.setRefreshState(false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void addData(List<HomeBean.DataBean.ListBean> list) {
        // Appends a page to the rows already shown, without touching the refresh state.
        mAdapter.addData(list);
    }

    @Override
    @OnClick(value = {R.id.retry_tv})
    public void onClick(View view) {
        // Load-more stays off until onUpdate or onError turns it back on, so a page request cannot
        // overlap the reload.
        if (view.getId() == R.id.retry_tv) {
            mRetryTv.setVisibility(View.GONE);       // 隐藏页面重置按钮
            mRecyclerView.setRefreshing();// 重新加载数据
            mAdapter.setEnableLoadMore(false); // 加载中禁止加载更多
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消RxJava的队列线程
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
