/*
 * Renders floor tabs from TabTitle items in the item_detail_tab layout, styling each tab by its
 * status flag. The style is read from status on every bind, so a change to status shows only after
 * the item is bound again.
 */
package com.zaldenix.rent.biz.detail.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.entity.TabTitle;
import com.zaldenix.rent.util.L;

import java.util.List;

public class NumAdapter extends BaseQuickAdapter<TabTitle, BaseViewHolder> {

    public NumAdapter(@Nullable List<TabTitle> data) {
        super(R.layout.item_detail_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabTitle item) {
        LinearLayout rootLl = helper.getView(R.id.root_ll);
        TextView contentTv = helper.getView(R.id.content_tv);
        contentTv.setText(item.title);
        // Logs on every bind, including each re-bind after a refresh.
        L.d("convert");
        // A status of true gets color333333 text on a white background; false gets color999999
        // text on colorf3f3f3.
        if (item.status) {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.color333333));
            rootLl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.color999999));
            rootLl.setBackgroundColor(mContext.getResources().getColor(R.color.colorf3f3f3));
        }
    }
}
