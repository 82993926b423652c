/*
 * Renders one row for each message category. The category code picks an icon and a fixed title, an
 * unread badge appears only when there is something unread, and the latest message title and time
 * fill the rest of the row.
 */
package com.zaldenix.rent.biz.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.message.entity.MessageTitleBean;

import java.util.List;

public class MessageTitleAdapter extends BaseQuickAdapter<MessageTitleBean.DataBean, BaseViewHolder> {

    public MessageTitleAdapter(List<MessageTitleBean.DataBean> data) {
        super(R.layout.item_me_message_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTitleBean.DataBean item) {

        ImageView imgView = helper.getView(R.id.icon_img);

        // The constant is on the left, so a null type falls through instead of throwing. Any code
        // not listed, null included, gets the generic icon and title.
        if ("wybx".equals(item.type)) {
            imgView.setImageResource(R.drawable.icon_message_wybx);
            helper.setText(R.id.title_tv, "物业报修");
        } else if ("ht".equals(item.type)) {
            imgView.setImageResource(R.drawable.icon_message_ht);
            helper.setText(R.id.title_tv, "合同签约");
        } else if ("htts".equals(item.type)) {
            imgView.setImageResource(R.drawable.icon_message_fw);
            helper.setText(R.id.title_tv, "服务消息");
        } else {
            imgView.setImageResource(R.drawable.icon_message_qt);
            helper.setText(R.id.title_tv, "其他");
        }

        TextView countView = helper.getView(R.id.message_tv);

        // Zero hides the badge with GONE, so it takes no space in the row. Any other count, for
        // example 3, shows the text "3".
        if (item.unread == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(item.unread));
        }

        helper.setText(R.id.content_tv, item.lastMessageTitle)
                .setText(R.id.time_tv, item.lastTime);
    }
}
