/*
 * Shows the notice list inside the message center pager and loads it through the lazy loadData
 * hook rather than in initView. It reuses MessageTypeListPresenter and its contract but only the
 * notice path: loadData and retry both call onLoadNotifyList, and onUpdateNoticesUI fills the
 * list. onUpdateUI, for categories, is empty here.
 */
package com.zaldenix.rent.biz.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.message.adapter.NotifyContentAdapter;
import com.zaldenix.rent.biz.message.entity.MessageTitleBean;
import com.zaldenix.rent.biz.message.entity.NoticesBean;
import com.zaldenix.rent.biz.message.mvp.MessageTypeListContact;
import com.zaldenix.rent.biz.message.mvp.MessageTypeListPresenter;

import java.util.List;

public class NotifyListFragment extends LazyFragment<MessageTypeListPresenter> implements MessageTypeListContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void add(BaseActivity activity) {
        activity.addFragment(new NotifyListFragment());
    }

    @Override
    protected MessageTypeListPresenter initPresenter() {
        return new MessageTypeListPresenter(this);
    }

    public static NotifyListFragment newInstance() {
        return new NotifyListFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarGone();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoadNotifyList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onUpdateUI(List<MessageTitleBean.DataBean> list) {

    }

    @Override
    public void onUpdateNoticesUI(List<NoticesBean.DataBean.ListBean> list) {
        onLoadSuccess();
        // Each delivery builds a new adapter that replaces any earlier one.
        NotifyContentAdapter mAdapter = new NotifyContentAdapter(list);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // With no presenter yet, this call does nothing.
        if (mPresenter != null) {
            mPresenter.onLoadNotifyList();
        }
    }
}
