/*
 * Shows the user's past feedback as a vertical list. initView sets the layout manager and asks the
 * presenter to load. The presenter delivers the items to onUpdateUI, which marks the load as
 * successful and installs an adapter. Because isRegisterLoadStatus returns true, the base class's
 * load-status handling is used, and a retry loads again.
 */
package com.zaldenix.rent.biz.function;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.function.adapter.FeedbackAdapter;
import com.zaldenix.rent.biz.function.entity.FeedbackBean;
import com.zaldenix.rent.biz.function.mvp.FeedbackMyContact;
import com.zaldenix.rent.biz.function.mvp.FeedbackMyPresenter;

import java.util.List;

public class FeedbackMyFragment extends BaseFragment<FeedbackMyPresenter> implements FeedbackMyContact.View {

    public static void add(BaseActivity activity) {
        activity.addFragment(new FeedbackMyFragment());
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected FeedbackMyPresenter initPresenter() {
        return new FeedbackMyPresenter(this);
    }

    @Override
    public void initView() {
        // The base setup runs before the title is set and the load starts.
        super.initView();
        setTitle("我的反馈");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // The retry starts the same load as the first display, after the base class has done its
        // retry handling.
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<FeedbackBean.DataBean.ListBean> dataList) {
        // Each call builds a new adapter, so new data replaces the whole list instead of being
        // appended to it.
        onLoadSuccess();

        FeedbackAdapter adapter = new FeedbackAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }
}
