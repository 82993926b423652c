/*
 * Shows the check-in menu as a list. Its entries come from ListConstant.getListRzdj(), and tapping
 * an entry opens the next screen in the same activity, chosen by the entry's title string resource
 * id.
 */
package com.zaldenix.rent.biz.checkin;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.sign.CheckConfirmFragment;

import java.util.List;

/**
 * 入住登记
 * */
public class RzdjFragment extends RecyclerViewFragment {

    public static void add(BaseActivity activity){
        activity.addFragment(new RzdjFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("入住登记");
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListRzdj();
    }

    @Override
    protected void performItemClickListener(ItemFunction entity) {
        // The switch dispatches on the title resource id, not the list position. An entry whose id
        // matches neither case does nothing.
        switch (entity.getFunTitleId()){
            case R.string.fun_check_in:
                CheckConfirmFragment.add(mActivity);
                break;
            case R.string.fun_tenant_rzwj:
                ContractListFragment.add(mActivity);
                break;
        }
    }
}
