/*
 * Fills each item_me_contract row with a contract's title, village, htbh, name and end date. Every
 * value passes through StringUtils.formatEmpty2 first, and BaseQuickAdapter calls convert once per
 * bound row.
 */
package com.zaldenix.rent.biz.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.MyContractBean;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<MyContractBean.DataBean, BaseViewHolder> {

    public ContractAdapter(List<MyContractBean.DataBean> data) {
        super(R.layout.item_me_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractBean.DataBean item) {
        // setText returns the holder, so the five calls chain. All five run on every bind, which
        // replaces whatever text a recycled row showed before.
        helper.setText(R.id.title_tv, StringUtils.formatEmpty2(item.title))
                .setText(R.id.xqmc_tv, StringUtils.formatEmpty2(item.village))
                .setText(R.id.htbh_tv, StringUtils.formatEmpty2(item.htbh))
                .setText(R.id.name_tv, StringUtils.formatEmpty2(item.name))
                .setText(R.id.date_tv, StringUtils.formatEmpty2(item.endDate));
    }
}
