/*
 * Lets the user pick orders to invoice for a given type and shows the running total. add stores
 * the type in the arguments, and initView reads it, sets the title and asks the presenter to load
 * the orders, which come back through onUpdateUI. Selection state is kept by FpListPresenter: row
 * taps call checkedItem, the select-all checkbox calls onSelectAll, and counts and amounts reach
 * the screen through onUpdateSelectedOrder. next_btn hands over to the presenter's next step.
 */
package com.zaldenix.rent.biz.fp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.fp.adapter.FpCreateAdapter;
import com.zaldenix.rent.biz.fp.entity.History;
import com.zaldenix.rent.biz.fp.mvp.FpListContract;
import com.zaldenix.rent.biz.fp.mvp.FpListPresenter;
import com.zaldenix.rent.util.DoubleUtil;

import java.util.List;

public class FpListFragment extends BaseFragment<FpListPresenter> implements FpListContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    AppCompatCheckBox mCheckbox;
    @BindView(R.id.payment_tv)
    TextView mPaymentTv;
    private FpCreateAdapter mAdapter;
    private int mType;
    /**
     * Holds the last loaded list; until onUpdateUI runs it is null and onUpdateSelectedOrder
     * leaves the select-all checkbox alone.
     */
    private List<History> mHistories;

    public static void add(BaseActivity activity, int value) {
        FpListFragment fpListFragment = new FpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", value);
        fpListFragment.setArguments(bundle);
        activity.addFragment(fpListFragment);
    }

    @Override
    protected FpListPresenter initPresenter() {
        return new FpListPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoadHistory(mType);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            if (mType == 0) {
                setTitle("租金开票");
                // Only type 0 fills the summary with zero orders and 0.0 before loading;
                // mHistories is still null at this point, so the checkbox is not touched.
                onUpdateSelectedOrder(0,0.0);
            } else {
                setTitle("保证金开票");
            }
            mPresenter.onLoadHistory(mType);
        } else {
            removeFragment();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

    }


    @OnClick({R.id.checkbox, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                mPresenter.onSelectAll(mCheckbox.isChecked());
                // onSelectAll can change every row, so the whole list is redrawn rather than a
                // single item.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.next_btn:
                mPresenter.next();
                break;
        }
    }


    @Override
    public void onUpdateUI(List<History> historyList) {
        onLoadSuccess();
        mHistories = historyList;
        mAdapter = new FpCreateAdapter(historyList);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            mPresenter.checkedItem(position);
            // Only the tapped row is redrawn after the presenter has handled it.
            mAdapter.notifyItemChanged(position);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fplist;
    }

    @Override
    public void onUpdateSelectedOrder(int orderCount, double amount) {
        // For 2 orders the label reads "¥ ", then the formatted amount, a line break and "2个订单".
        mPaymentTv.setText("¥ " + DoubleUtil.formatAmount(amount) + "\n" + orderCount + "个订单");
        if (mHistories != null)
            mCheckbox.setChecked(orderCount == mHistories.size());
    }


}
