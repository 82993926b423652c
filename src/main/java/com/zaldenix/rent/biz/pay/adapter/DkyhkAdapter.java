/*
 * Binds each BuckleBean.DataBean in a list to one row of the item_dkyhk_note layout, copying five
 * string fields into five text views, each first passed through StringUtils.formatEmpty2.
 */
package com.zaldenix.rent.biz.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.entity.BuckleBean;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class DkyhkAdapter extends BaseQuickAdapter<BuckleBean.DataBean, BaseViewHolder> {


    public DkyhkAdapter(List<BuckleBean.DataBean> data) {
        super(R.layout.item_dkyhk_note, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BuckleBean.DataBean item) {
        // setText returns the same holder, so all five fields of one row are set in a single
        // chain.
        helper.setText(R.id.xm_tv, StringUtils.formatEmpty2(item.jkrmc))
                .setText(R.id.zjhm_tv, StringUtils.formatEmpty2(item.jkrzjhm))
                .setText(R.id.yh_tv, StringUtils.formatEmpty2(item.ssyh))
                .setText(R.id.yhkID_tv, StringUtils.formatEmpty2(item.yhkkh))
                .setText(R.id.cjsj_tv, StringUtils.formatEmpty2(item.cjsj));

    }
}
