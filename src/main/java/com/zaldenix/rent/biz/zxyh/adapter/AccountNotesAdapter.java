/*
 * Binds each account record to a row of item_account_notes. It shows the amount, maps the type
 * code to a label, and rewrites the raw date and time into a display form before setting the time
 * text.
 */
package com.zaldenix.rent.biz.zxyh.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zxyh.entity.ZXYH059Bean;

import java.util.List;

public class AccountNotesAdapter extends BaseQuickAdapter<ZXYH059Bean.DataBeanX.DataBean.ListBean, BaseViewHolder> {
    public AccountNotesAdapter(List<ZXYH059Bean.DataBeanX.DataBean.ListBean> data) {
        super(R.layout.item_account_notes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXYH059Bean.DataBeanX.DataBean.ListBean item) {
        helper.setText(R.id.time_tv, item.busiDate + " " + item.busiTime);
        helper.setText(R.id.amount_tv, item.amount);
        // A type of "1" shows 充值 and "2" shows 提现. Anything else, including null or an unknown
        // code, shows 消费, as the field's own comment describes.
        if ("1".equals(item.type)) {
            helper.setText(R.id.type_tv, "充值");
        } else if ("2".equals(item.type)) {
            helper.setText(R.id.type_tv, "提现");
        } else {
            helper.setText(R.id.type_tv, "消费");
        }

        // Only a date that contains "/" is kept, with each slash turned into "-": "a/b/c" becomes
        // "a-b-c". A non-empty date without a slash ends up as an empty string rather than its raw
        // value.
        String busiDate = "";
        if (!TextUtils.isEmpty(item.busiDate) && item.busiDate.contains("/")) {
            busiDate = item.busiDate.replace("/", "-");
        }
        String busiTime = "";
        // A six-character time is split into pairs: "123456" becomes "12:34:56". Any other length
        // gives an empty time, so the row then shows only the date followed by a space.
        if (!TextUtils.isEmpty(item.busiTime) && item.busiTime.length() == 6) {
            busiTime = item.busiTime.substring(0, 2) + ":" + item.busiTime.substring(2, 4) + ":" + item.busiTime.substring(4);
        }
        helper.setText(R.id.time_tv, busiDate + " " + busiTime);
    }
}
