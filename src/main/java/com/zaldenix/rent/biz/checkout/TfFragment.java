/*
 * Menu screen that lists the items from ListConstant.getListTf and opens another fragment when one
 * is tapped: the fun_tenant_tf item opens CheckoutFragment and the fun_tenant_tfjl item opens
 * CheckoutRecordFragment.
 */
package com.zaldenix.rent.biz.checkout;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

public class TfFragment extends RecyclerViewFragment {

    /**
     * Entry point that pushes a new instance onto the given activity through addFragment.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new TfFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("退房");
    }

    @Override
    protected void performItemClickListener(ItemFunction function) {
        // Dispatch is keyed on the item's title string resource id, and an id not listed here does
        // nothing.
        switch (function.getFunTitleId()) {
            case R.string.fun_tenant_tf:
                CheckoutFragment.add(mActivity);
                break;
            case R.string.fun_tenant_tfjl:
                CheckoutRecordFragment.add(mActivity);
                break;
        }
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListTf();
    }
}
