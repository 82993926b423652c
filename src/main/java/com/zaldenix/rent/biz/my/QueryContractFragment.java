/*
 * Lists contracts in a single RecyclerView that can be filled from either of two result types. The
 * presenter loads data and calls back onUpdateUI with personal contract entries or onUpdateUnitUI
 * with unit entries. Whichever arrives sets its own adapter and replaces any adapter set before.
 * Rows have no click handling here.
 */
package com.zaldenix.rent.biz.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.my.adapter.QueryAdapter;
import com.zaldenix.rent.biz.my.adapter.UnitQueryAdapter;
import com.zaldenix.rent.biz.my.entity.Z026Bean;
import com.zaldenix.rent.biz.my.mvp.QueryContract;
import com.zaldenix.rent.biz.my.mvp.QueryContractPresenter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;

import java.util.List;

public class QueryContractFragment extends BaseFragment<QueryContractPresenter> implements QueryContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * newInstance and add each create a fresh fragment; only add also places it on the given
     * activity.
     */
    public static QueryContractFragment newInstance(){
        return new QueryContractFragment();
    }

    public static void add(BaseActivity activity) {
        activity.addFragment(new QueryContractFragment());
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected QueryContractPresenter initPresenter() {
        return new QueryContractPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }

    @Override
    public void initView() {
        // Base setup runs first, and here the layout manager is set before the load starts.
        super.initView();
        setTitle("合同查询");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.onLoad();
    }

    @Override
    protected void onRetryLoad() {
        // After the base handling, retry repeats the same load as initView.
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<PersonalContractBean.DataBean> data) {
        onLoadSuccess();
        // A new adapter is built on every call and replaces whatever the list showed before.
        QueryAdapter queryAdapter = new QueryAdapter(data);
        mRecyclerView.setAdapter(queryAdapter);
    }

    @Override
    public void onUpdateUnitUI(List<Z026Bean.DataBean.DatalistBean> data) {
        // Marks loading done the same way as onUpdateUI; only the entry and adapter types differ.
        onLoadSuccess();
        UnitQueryAdapter queryAdapter = new UnitQueryAdapter(data);
        mRecyclerView.setAdapter(queryAdapter);
    }

}
