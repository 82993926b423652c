/*
 * Lists message categories and opens the matching content list when one is tapped. initView starts
 * the load, and onUpdateUI builds the adapter with a click handler. That handler clears the item's
 * unread count, redraws the list and opens MessageContentListFragment with the item's type and
 * total. This view only calls onLoad, and the contract's notice callback is empty here.
 */
package com.zaldenix.rent.biz.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.message.adapter.MessageTitleAdapter;
import com.zaldenix.rent.biz.message.entity.MessageTitleBean;
import com.zaldenix.rent.biz.message.entity.NoticesBean;
import com.zaldenix.rent.biz.message.mvp.MessageTypeListContact;
import com.zaldenix.rent.biz.message.mvp.MessageTypeListPresenter;

import java.util.List;

public class MessageTypeListFragment extends BaseFragment<MessageTypeListPresenter> implements MessageTypeListContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void add(BaseActivity activity) {
        activity.addFragment(new MessageTypeListFragment());
    }

    @Override
    protected MessageTypeListPresenter initPresenter() {
        return new MessageTypeListPresenter(this);
    }

    public static MessageTypeListFragment newInstance() {
        return new MessageTypeListFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarGone();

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
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onUpdateUI(List<MessageTitleBean.DataBean> list) {
        onLoadSuccess();
        MessageTitleAdapter mAdapter = new MessageTitleAdapter(list);
        // The handler reads from the same list the adapter shows, so the clicked position maps
        // straight to its item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageTitleBean.DataBean bean = list.get(position);

            // The unread count is cleared only locally, and notifyDataSetChanged redraws the rows
            // before the content list opens.
            bean.unread = 0;
            adapter.notifyDataSetChanged();

            // bean.total becomes the pageSize argument of the content list.
            MessageContentListFragment.add(mActivity, bean.type, bean.total);
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onUpdateNoticesUI(List<NoticesBean.DataBean.ListBean> list) {

    }
}
