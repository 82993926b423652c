/*
 * Lists entries loaded by DkyhkPresenter and lets the user pick one to edit in
 * EditBankInfoFragment. Loading starts in initView and again on retry, and onUpdateUI builds a
 * fresh adapter on each result. Choosing an item closes this screen and opens the editor with the
 * selected bean.
 */
package com.zaldenix.rent.biz.pay;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.adapter.DkyhkAdapter;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.biz.pay.mvp.DkyhkContract;
import com.zaldenix.rent.biz.pay.mvp.DkyhkPresenter;

import java.util.List;

public class DkyhkFragment extends BaseFragment<DkyhkPresenter> implements DkyhkContract.View {

    public static void add(BaseActivity activity) {
        activity.addFragment(new DkyhkFragment());
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    protected DkyhkPresenter initPresenter() {
        return new DkyhkPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_dkyhk);
        // The layout manager is set before loading so the adapter attached in onUpdateUI can lay
        // out at once.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<BuckleBean.DataBean> list) {
        onLoadSuccess();
        DkyhkAdapter adapter = new DkyhkAdapter(list);
        // position indexes the same list passed to the adapter, so the captured list and the
        // displayed rows stay in step.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // This screen is removed before the editor is added.
            removeFragment();
            BuckleBean.DataBean bean = list.get(position);
            EditBankInfoFragment.add(mActivity, bean);
        });
        mRecyclerView.setAdapter(adapter);
    }
}
