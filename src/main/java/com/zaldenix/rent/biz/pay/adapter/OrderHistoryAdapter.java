/*
 * Renders order-history entries as rows of item_order_history. For each item, convert maps the
 * string status and integer type codes to fixed labels, fixes the amount up before formatting it,
 * and picks a payment-channel label from zfbs. Each call writes all seven text views it touches,
 * so a recycled row never keeps values from the item it showed before.
 */
package com.zaldenix.rent.biz.pay.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.entity.OrderHistoryBean;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class OrderHistoryAdapter extends BaseQuickAdapter<OrderHistoryBean.DataBean.DatelistBean, BaseViewHolder> {


    public OrderHistoryAdapter(List<OrderHistoryBean.DataBean.DatelistBean> data) {
        super(R.layout.item_order_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderHistoryBean.DataBean.DatelistBean item) {

        String ddje = item.ddje;
        // An amount with a leading dot such as ".5" becomes "0.5" before formatPayment. ddje has
        // to be non-null here, or startsWith throws.
        if (ddje.startsWith(".")) {
            ddje = "0" + ddje;
        }
        // Any ddzt other than "1" or "0", null included, falls through to the "已取消" label.
        if ("1".equals(item.ddzt)) {
            helper.setText(R.id.status_tv, "已支付");
        } else if ("0".equals(item.ddzt)) {
            helper.setText(R.id.status_tv, "待支付");
        } else {
            helper.setText(R.id.status_tv, "已取消");
        }

        helper.setText(R.id.order_tv, item.ddbh)
                .setText(R.id.payment_tv, StringUtils.formatPayment(ddje))
                .setText(R.id.time_tv, StringUtils.formatEmpty(item.zjqsrq) + " 到 " + StringUtils.formatEmpty(item.zjjzrq))
                .setText(R.id.create_tv, item.ddscsj);

        //1：月租金，3：欠租，4：预缴
        TextView mTypeTv = helper.getView(R.id.type_tv);
        if (1 == item.zjlx) {
            mTypeTv.setText("月租金");
        } else if (3 == item.zjlx) {
            mTypeTv.setText("欠租");
        } else if (4 == item.zjlx) {
            mTypeTv.setText("预缴");
        } else {
            // Type codes other than 1, 3 and 4 show whatever formatEmpty returns for null.
            mTypeTv.setText(StringUtils.formatEmpty(null));
        }

        // Null or empty zfbs shows "其他", and "WX" in any letter case shows "微信支付". Every other
        // non-empty value shows "龙支付".
        if (TextUtils.isEmpty(item.zfbs)) {
            helper.setText(R.id.channel_tv, "其他");
        } else {
            if ("WX".equalsIgnoreCase(item.zfbs)) {
                helper.setText(R.id.channel_tv, "微信支付");
            } else {
                helper.setText(R.id.channel_tv, "龙支付");
            }
        }
    }
}
