/*
 * List screen for home-living services: items come from ListConstant.getListJjfw, and tapping one
 * opens its menu URL in a web view titled with the item's title string.
 */
package com.zaldenix.rent.biz.service;

import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.web.WebViewFragment;

import java.util.List;

public class JjfwFragment extends RecyclerViewFragment {


    public static void add(BaseActivity activity) {
        activity.addFragment(new JjfwFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("居家生活");
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListJjfw();
    }

    @Override
    protected void performItemClickListener(ItemFunction item) {
        // Items of type 1 do nothing when tapped.
        if (item.getItemType() == 1) {
            return;
        }
        WebViewFragment.add(mActivity, item.getMenuUrl(), false, getString(item.getFunTitleId()));
    }
}
