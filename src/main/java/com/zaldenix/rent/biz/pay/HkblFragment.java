/*
 * Shows the repayment supplement menu as a list of function items and opens a different screen for
 * each. RecyclerViewFragment builds the list from createData and passes taps to
 * performItemClickListener. It needs no presenter.
 */
package com.zaldenix.rent.biz.pay;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.sign.PydkFragment;

import java.util.List;

/**
 * 还款补录
 */
public class HkblFragment extends RecyclerViewFragment {

    public static void add(BaseActivity activity) {
        activity.addFragment(new HkblFragment());
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_hkbl);
    }

    @Override
    protected List<ItemFunction> createData() {
        // Menu content comes from ListConstant, so items are added or removed there rather than
        // here.
        return ListConstant.getListHkbl();
    }

    @Override
    protected void performItemClickListener(ItemFunction item) {
        // Items are told apart by their title string resource id.
        int id = item.getFunTitleId();
        switch (id) {
            case R.string.fun_tenant_trdk:
                PydkFragment.add(mActivity);
                break;
            case R.string.fun_tenant_dkwj:
                // Opens the contract list with the argument 1.
                ContractListFragment.add(mActivity, 1);
                break;
            case R.string.fun_tenant_hkbl:
                // An item titled like this screen opens RentBuckleFragment; ids with no case here
                // do nothing.
                RentBuckleFragment.add(mActivity);
                break;
        }
    }
}
