/*
 * Shows a list of records in a vertical RecyclerView. initView sets the title and layout manager
 * and asks the presenter to load. The presenter answers through onUpdateUI, which marks loading
 * done and installs a new adapter, and retry repeats the same load.
 */
package com.zaldenix.rent.biz.crzm;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.crzm.adapter.CrzmAdapter;
import com.zaldenix.rent.biz.crzm.entity.CrzmBean;
import com.zaldenix.rent.biz.crzm.mvp.CrzmContract;
import com.zaldenix.rent.biz.crzm.mvp.CrzmPresenter;

import java.util.List;

/**
 * 描述: 出入证明列表
 */

public class CrzmFragment extends BaseFragment<CrzmPresenter> implements CrzmContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void add(BaseActivity baseActivity) {
        baseActivity.addFragment(new CrzmFragment());
    }

    @Override
    protected CrzmPresenter initPresenter() {
        return new CrzmPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("出入证明");

        // The layout manager is set before the load starts, so the list can lay out rows as soon
        // as onUpdateUI sets an adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad();

    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<CrzmBean.DataBean> datas) {
        onLoadSuccess();
        // Each update creates a new adapter, so a retry replaces the list instead of adding to it.
        CrzmAdapter adapter = new CrzmAdapter(datas);
        mRecyclerView.setAdapter(adapter);
    }

}
