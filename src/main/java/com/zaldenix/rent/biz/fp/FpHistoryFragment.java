/*
 * Shows the invoice history list and opens an invoice's document when a row is tapped. initView
 * sets the layout manager and asks the presenter to load, and the result arrives in onUpdateUI,
 * which marks loading done and installs a fresh adapter. Because load status is registered, a
 * failed load can be retried through onRetryLoad, which repeats the same presenter call.
 */
package com.zaldenix.rent.biz.fp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.fp.adapter.FpHistoryAdapter;
import com.zaldenix.rent.biz.fp.entity.Z037Bean;
import com.zaldenix.rent.biz.fp.mvp.FpHistoryContract;
import com.zaldenix.rent.biz.fp.mvp.FpHistoryPresenter;

import java.util.List;

public class FpHistoryFragment extends BaseFragment<FpHistoryPresenter> implements FpHistoryContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static void add(BaseActivity activity) {
        activity.addFragment(new FpHistoryFragment());
    }

    @Override
    protected FpHistoryPresenter initPresenter() {
        return new FpHistoryPresenter(this);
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
    public void initView() {
        super.initView();
        setTitle("开票历史");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI(List<Z037Bean.DataBean.DatalistBean> invoiceList) {
        onLoadSuccess();
        // Each update builds a new adapter, and the click lambda reads from the invoiceList of
        // that same update, so a position always indexes the list the adapter displays.
        FpHistoryAdapter adapter = new FpHistoryAdapter(invoiceList);
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            Z037Bean.DataBean.DatalistBean datalistBean = invoiceList.get(position);
            // The item's url is passed as both of the first two string arguments.
            PDFFragment.add(mActivity,datalistBean.url,datalistBean.url,true,"我的发票");
        }));
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_margin10;
    }


}
