/*
 * Binds each entry of a paged message list into a row of the item_me_message_content layout,
 * filling in the title, the body and the insert time. The base adapter receives the list passed to
 * the constructor and calls convert once for each row it binds.
 */
package com.zaldenix.rent.biz.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.message.entity.MessageContentListBean;

import java.util.List;

public class MessageContentAdapter extends BaseQuickAdapter<MessageContentListBean.DataBean.ListBean, BaseViewHolder> {

    public MessageContentAdapter(List<MessageContentListBean.DataBean.ListBean> data) {
        super(R.layout.item_me_message_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageContentListBean.DataBean.ListBean item) {
        helper.setText(R.id.title_tv, item.title)
                .setText(R.id.content_tv, item.content)
                .setText(R.id.time_tv, item.inserttime);
    }
}
