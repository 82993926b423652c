/*
 * Shows one category of messages in a list. add packs the type and page size into the arguments,
 * and initView reads them back, starts the load and picks a title by type. onUpdateUI fills the
 * list when the presenter delivers it, and onRetryLoad reloads with the same type and size.
 */
package com.zaldenix.rent.biz.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.message.adapter.MessageContentAdapter;
import com.zaldenix.rent.biz.message.entity.MessageContentListBean;
import com.zaldenix.rent.biz.message.mvp.MessageContentListContact;
import com.zaldenix.rent.biz.message.mvp.MessageContentListPresenter;

import java.util.List;

public class MessageContentListFragment extends BaseFragment<MessageContentListPresenter> implements MessageContentListContact.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Read from the arguments in initView; they stay null and 0 when no arguments were set, and
     * onRetryLoad then passes those values.
     */
    private String mType;
    private int mPageSize;

    public static void add(BaseActivity activity, String type, int pageSize) {
        MessageContentListFragment fragment = new MessageContentListFragment();
        Bundle bundle = new Bundle();
        // The type is stored under the key "total", and initView reads the same key, so both sides
        // must change together.
        bundle.putString("total", type);
        bundle.putInt("pageSize", pageSize);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected MessageContentListPresenter initPresenter() {
        return new MessageContentListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        // Without arguments nothing loads, the list has no layout manager, and the title stays
        // unset.
        if (bundle != null) {
            mType = bundle.getString("total", "");
            mPageSize = bundle.getInt("pageSize", 0);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            mPresenter.onLoad(mType, mPageSize);

            // Each type code maps to a title; for example "ht" gives 合同签约, and any unknown, empty
            // or null type falls to 其他.
            if ("wybx".equals(mType)) {
                setTitle("物业报修");
            } else if ("ht".equals(mType)) {
                setTitle("合同签约");
            } else if ("htts".equals(mType)) {
                setTitle("服务消息");
            } else {
                setTitle("其他");
            }
        }
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad(mType, mPageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Each delivery marks the load as succeeded and builds a new adapter, replacing the previous
     * list rather than appending to it.
     */
    @Override
    public void onUpdateUI(List<MessageContentListBean.DataBean.ListBean> list) {
        onLoadSuccess();
        MessageContentAdapter mAdapter = new MessageContentAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
    }
}
