/*
 * Shows the items from ListConstant.getListZlba under the same title as ZlbaFragment. The items
 * come from createData, and a tap on any of them is reported to performItemClickListener.
 */
package com.zaldenix.rent.biz.zlba;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

public class ZlbaManageFragment extends RecyclerViewFragment {

    public static void add(BaseActivity activity) {
        activity.addFragment(new ZlbaManageFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_record);
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListZlba();
    }

    @Override
    protected void performItemClickListener(ItemFunction item) {
        // Each tap, whatever the item, shows the same prompt dialog; with a null listener, the
        // confirm button only closes it.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage(R.string.text_wait_develop)
                .setPositiveButton(R.string.text_confirm, null)
                .show();
    }
}
