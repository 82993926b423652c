/*
 * Base for fragments that show a pull-to-refresh list of HomeBean2 items in an MRecyclerView, with
 * a retry text view for failures and empty results. initView takes the adapter and optional header
 * from the subclass and routes item clicks, refresh and load-more to the abstract hooks; refresh
 * calls onLoadData with true and load-more calls it with false. The presenter reports back through
 * onUpdate, addData, loadMoreEnd, loadMoreComplete and onError. Load-more is kept off while a
 * refresh runs and enabled again once it ends.
 */
package com.zaldenix.rent.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseListContract2;
import com.zaldenix.rent.base.mvp.BaseListPresenter2;
import com.zaldenix.rent.biz.home.entity.HomeBean2;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.widget.MRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseListFragment2<T extends BaseQuickAdapter, P extends BaseListPresenter2> extends LazyFragment<P> implements BaseListContract2.View {

    @BindView(R.id.mrecycler_view)
    protected MRecyclerView mRecyclerView;
    @BindView(R.id.retry_tv)
    protected TextView mRetryTv;

    protected Disposable mDisposable;

    protected T mAdapter;

    @Override
    public void initView() {
        super.initView();

        // The adapter is built first, since every later step in initView configures it; a null
        // return would fail at the next adapter call.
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

        // Click positions include header rows, so the header count is subtracted to give a data
        // index: with one header, the first data row reports 1 and becomes 0.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position)
                -> onItemClickListener(mAdapter, view, position - mAdapter.getHeaderLayoutCount()));

        // Load-more requests the next page from the same URL as a refresh, passing isRefresh
        // false.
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
    public void onUpdate(List<HomeBean2.DataBean.ItemsBean> list) {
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
        // The retry view is shown only for a failed refresh; a failed load-more marks the
        // load-more footer as failed. Both cases stop the spinner and re-enable load-more.
        if (isRefresh) {
            mRetryTv.setVisibility(View.VISIBLE);
        } else {
            mAdapter.loadMoreFail();
        }
        mRecyclerView.setRefreshState(false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void addData(List<HomeBean2.DataBean.ItemsBean> list) {
        // Appends a page after the rows already shown, leaving the refresh state as it is.
        mAdapter.addData(list);
    }

    @Override
    @OnClick(value = {R.id.retry_tv})
    public void onClick(View view) {
        // Load-more stays disabled until onUpdate or onError re-enables it, so a page request
        // cannot overlap the reload.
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
