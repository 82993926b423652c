/*
 * Binds each feedback record to one row. The title joins the subject with a suffix for the
 * record's kind, and a placeholder stands in when no answer is present.
 */
package com.zaldenix.rent.biz.function.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.function.entity.FeedbackBean;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean.DataBean.ListBean, BaseViewHolder> {
    public FeedbackAdapter(List<FeedbackBean.DataBean.ListBean> data) {
        super(R.layout.item_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean.DataBean.ListBean item) {
        // A type of 0 adds the 建议 suffix and any other value, such as 1, adds 投诉; a null or empty
        // answer shows 待回复 instead.
        helper.setText(R.id.title_tv, item.subject + (item.type == 0 ? "（建议）" : "（投诉）"))
                .setText(R.id.name_tv, item.name)
                .setText(R.id.phone_tv, item.phone)
                .setText(R.id.xqmc_tv, item.xqmc)
                .setText(R.id.address_tv, item.address)
                .setText(R.id.content_tv, item.content)
                .setText(R.id.answer_tv, TextUtils.isEmpty(item.answer) ? "待回复" : item.answer);
    }
}
