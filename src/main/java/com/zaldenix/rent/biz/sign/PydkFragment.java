/*
 * Shows a list of items from the presenter in a vertical RecyclerView; tapping an item opens
 * RentBuckleFragment with that item. Loading starts in initView and again on retry, and onUpdateUI
 * swaps in a fresh adapter for each result.
 */
package com.zaldenix.rent.biz.sign;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.RentBuckleFragment;
import com.zaldenix.rent.biz.sign.adapter.PydkAdapter;
import com.zaldenix.rent.biz.sign.entity.PydkBean;
import com.zaldenix.rent.biz.sign.mvp.PydkContact;
import com.zaldenix.rent.biz.sign.mvp.PydkPresenter;

import java.util.List;

public class PydkFragment extends BaseFragment<PydkPresenter> implements PydkContact.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    public static void add(BaseActivity activity) {
        activity.addFragment(new PydkFragment());
    }

    @Override
    protected PydkPresenter initPresenter() {
        return new PydkPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_trdk);
        // The layout manager is set before loading starts, so the adapter set later can lay out
        // its rows.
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
    public void onUpdateUI(List<PydkBean.DataBean> list) {
        onLoadSuccess();
        PydkAdapter pydkAdapter = new PydkAdapter(list);
        // The listener reads from the same list the adapter was built with, so a position maps
        // straight to its item; for example, position 0 opens the first entry.
        pydkAdapter.setOnItemClickListener((adapter, view, position) -> {
            PydkBean.DataBean dataBean = list.get(position);
            RentBuckleFragment.add(mActivity,dataBean);
        });
        mRecyclerView.setAdapter(pydkAdapter);
    }
}
