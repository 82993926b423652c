/*
 * Binds unit contract query results, the Z026Bean data list entries, to item_query_unitcontract
 * rows, showing htbh, yxxmmc, zts, zjzmj and yzj.
 */
package com.zaldenix.rent.biz.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.entity.Z026Bean;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class UnitQueryAdapter extends BaseQuickAdapter<Z026Bean.DataBean.DatalistBean, BaseViewHolder> {

    public UnitQueryAdapter(List<Z026Bean.DataBean.DatalistBean> data) {
        super(R.layout.item_query_unitcontract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Z026Bean.DataBean.DatalistBean item) {

        // These fields go through StringUtils.formatEmpty, while ContractAdapter and QueryAdapter
        // call formatEmpty2. As in QueryAdapter, title_tv shows htbh.
        helper.setText(R.id.title_tv, StringUtils.formatEmpty(item.htbh))
                .setText(R.id.xqmc_tv, StringUtils.formatEmpty(item.yxxmmc))
                .setText(R.id.number_tv, StringUtils.formatEmpty(item.zts))
                .setText(R.id.jzmj_tv, StringUtils.formatEmpty(item.zjzmj))
                .setText(R.id.yzj_tv, StringUtils.formatEmpty(item.yzj));

    }
}
