/*
 * Binds each deposit history record to an item_bzj_history row. BaseQuickAdapter calls convert
 * once per bound row, and convert normalises the amount, maps the status and payment codes to
 * labels and fills the text views.
 */
package com.zaldenix.rent.biz.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.entity.BZJHistoryBean;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

/**
 * 实缴保证金
 */
public class BZJHistoryAdapter extends BaseQuickAdapter<BZJHistoryBean.DataBean.DatelistBean, BaseViewHolder> {

    public BZJHistoryAdapter(List<BZJHistoryBean.DataBean.DatelistBean> data) {
        super(R.layout.item_bzj_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BZJHistoryBean.DataBean.DatelistBean item) {

        // 单据金额
        String ddje = item.ddje;
        // An amount such as ".5" becomes "0.5" before formatPayment sees it; a null amount skips
        // this step and is passed on as null.
        if (ddje != null && ddje.startsWith(".")) {
            ddje = "0" + ddje;
        }
        // 单据状态 1：已支付，其他：已取消
        // 支付方式 空：其他，WX：微信，其余：龙支付
        if ("1".equals(item.ddzt)) {
            helper.setText(R.id.status_tv, "已支付");
        } else {
            helper.setText(R.id.status_tv, "已取消");
        }

        helper.setText(R.id.order_tv, item.ddbh)
                .setText(R.id.payment_tv, StringUtils.formatPayment(ddje))
                .setText(R.id.pay_tv, item.bzjjjsj)
                .setText(R.id.create_tv, item.ddscsj);

        // Null and "" both count as empty here. The WX match ignores case, so "wx" also shows
        // 微信支付.
        if (TextUtils.isEmpty(item.zfbs)) {
            helper.setText(R.id.channel_tv, "其他");
        } else if ("WX".equalsIgnoreCase(item.zfbs)) {
            helper.setText(R.id.channel_tv, "微信支付");
        } else {
            helper.setText(R.id.channel_tv, "龙支付");
        }
    }
}
