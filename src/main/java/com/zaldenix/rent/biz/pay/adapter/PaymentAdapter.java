/*
 * Fills each unpaid-order row of item_pay_info with a month heading, the amount after a currency
 * sign, and the rental interval. It then shows an expiry line and a type label only when
 * invalidTime is non-zero. getMonth builds the heading from the start date, or from cjsj when the
 * start date is empty or has no dash.
 */
package com.zaldenix.rent.biz.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.entity.PayInfoBean;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

/**
 * 待缴费账单
 */
public class PaymentAdapter extends BaseQuickAdapter<PayInfoBean.DataBeanX.UnpaidDdInfoListBean, BaseViewHolder> {

    public PaymentAdapter(List<PayInfoBean.DataBeanX.UnpaidDdInfoListBean> data) {
        super(R.layout.item_pay_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayInfoBean.DataBeanX.UnpaidDdInfoListBean item) {
        String month = getMonth(item.zjqsrq, item.cjsj);
        // Unlike in OrderHistoryAdapter, ddje is shown as it arrives, without formatPayment or
        // leading-dot handling.
        helper.setText(R.id.date_tv, month)
                .setText(R.id.amount_tv, "¥ " + item.ddje)
                .setText(R.id.interval_tv, StringUtils.formatEmpty(item.zjqsrq) + " - " + StringUtils.formatEmpty(item.zjjzrq));

        TextView mInvalidTv = helper.getView(R.id.invalid_tv);
        TextView mTypeTv = helper.getView(R.id.type_tv);

        // An invalidTime of 0 means there is no expiry. In that case the expiry label is hidden
        // and type_tv stays empty.
        mTypeTv.setText("");
        if (0 != item.invalidTime) {
            mInvalidTv.setVisibility(View.VISIBLE);
            // The numeric timestamp is turned into text and handed to DateUtil.timeStamp2Date with
            // a null pattern. The type label below is filled only for codes 1, 3 and 4 and stays
            // empty for any other code.
            mInvalidTv.setText(String.format("失效时间: %s", DateUtil.timeStamp2Date(String.valueOf(item.invalidTime), null)));
            if (1 == item.zjlx) {
                mTypeTv.setText("月租金");
            } else if (3 == item.zjlx) {
                mTypeTv.setText("欠租");
            } else if (4 == item.zjlx) {
                mTypeTv.setText("预缴");
            }
        } else {
            mInvalidTv.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the text before the last dash and appends the bill suffix, so a start date "A-B-C"
     * gives "A-B待缴费账单". It returns an empty string when neither argument is non-empty and contains
     * a dash.
     */
    private String getMonth(String zjqsrq, String cjsj) {
        if (!TextUtils.isEmpty(zjqsrq) && zjqsrq.contains("-")) {
            return zjqsrq.substring(0, zjqsrq.lastIndexOf("-")) + "待缴费账单";
        } else if (!TextUtils.isEmpty(cjsj) && cjsj.contains("-")) {
            return cjsj.substring(0, cjsj.lastIndexOf("-")) + "待缴费账单";
        }
        return "";
    }

}
