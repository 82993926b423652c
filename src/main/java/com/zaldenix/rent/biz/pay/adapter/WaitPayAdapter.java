/*
 * Holds a list of unpaid orders and a creation-time string for a row layout that the caller
 * chooses. convert binds nothing, so each row shows only what that layout itself defines.
 */
package com.zaldenix.rent.biz.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.biz.pay.entity.PayInfoBean;

import java.util.List;

public class WaitPayAdapter extends BaseQuickAdapter<PayInfoBean.DataBeanX.UnpaidDdInfoListBean, BaseViewHolder> {

    private String mCreateTime;

    public WaitPayAdapter(int layoutResId, List<PayInfoBean.DataBeanX.UnpaidDdInfoListBean> data, String createTime) {
        super(layoutResId, data);
        mCreateTime = createTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayInfoBean.DataBeanX.UnpaidDdInfoListBean item) {
    }
}
