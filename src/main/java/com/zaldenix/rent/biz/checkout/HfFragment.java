/*
 * Shows a list screen titled 换房 whose rows come from ListConstant.getListHf. List setup is left to
 * RecyclerViewFragment.initView, which runs before the title is set.
 */
package com.zaldenix.rent.biz.checkout;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

public class HfFragment extends RecyclerViewFragment {

    public static void add(BaseActivity activity) {
        activity.addFragment(new HfFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("换房");
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListHf();
    }

    @Override
    protected void performItemClickListener(ItemFunction listFunItem) {
        // Every row opens the same prompt dialog, whichever item was tapped. The dialog's confirm
        // button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage(R.string.text_wait_develop)
                .setPositiveButton(R.string.text_confirm, null)
                .show();
    }
}
