/*
 * Binds notice entries into the same item_me_message_content row layout used for messages, showing
 * the title, content and insert time. The other fields of a notice, such as phone, are not read
 * here.
 */
package com.zaldenix.rent.biz.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.message.entity.NoticesBean;

import java.util.List;

public class NotifyContentAdapter extends BaseQuickAdapter<NoticesBean.DataBean.ListBean, BaseViewHolder> {

    public NotifyContentAdapter(List<NoticesBean.DataBean.ListBean> data) {
        super(R.layout.item_me_message_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticesBean.DataBean.ListBean item) {
        helper.setText(R.id.title_tv, item.title)
                .setText(R.id.content_tv, item.content)
                .setText(R.id.time_tv, item.inserttime);
    }
}
