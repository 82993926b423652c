/*
 * Binds each listing item's address, and its acreage with a square-metre unit appended, into a row
 * whose layout id the caller supplies; no initial data is passed.
 */
package com.zaldenix.rent.biz.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean;

public class DetailPolicyInfoAdapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {

    public DetailPolicyInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_address, item.address)
                .setText(R.id.tv_acreage, item.acreage + "平方米");
    }
}
