/*
 * Shows one list screen. During view setup it asks the presenter to load. When the presenter calls
 * back through onUpdateUI, the load-status view is marked successful and a new BZJHistoryAdapter
 * is put on the RecyclerView. A failed load can be retried, which repeats the same presenter
 * request.
 */
package com.zaldenix.rent.biz.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.my.adapter.BZJHistoryAdapter;
import com.zaldenix.rent.biz.my.entity.BZJHistoryBean;
import com.zaldenix.rent.biz.my.mvp.BZJListContact;
import com.zaldenix.rent.biz.my.mvp.BZJListPresenter;

import java.util.List;

public class BZJListFragment extends BaseFragment<BZJListPresenter> implements BZJListContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Adds a new instance to the given activity, with no arguments.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new BZJListFragment());
    }

    @Override
    protected BZJListPresenter initPresenter() {
        return new BZJListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("保证金账单");
        // The layout manager must be set before any adapter arrives, because a RecyclerView
        // without one lays out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad();
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<BZJHistoryBean.DataBean.DatelistBean> dataBeanList){
        onLoadSuccess();
        BZJHistoryAdapter bzjHistoryAdapter = new BZJHistoryAdapter(dataBeanList);
        mRecyclerView.setAdapter(bzjHistoryAdapter);
    }
}
