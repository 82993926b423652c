/*
 * Builds a two-kind filter list in which each Filter's item type picks a title row (1) or a
 * selectable option row (2). Both layouts bind their text to title_tv. Option rows switch text
 * colour and background by isCheck, so a checked option gets white text on the shape_home_tag_bg5
 * background, and an unchecked one gets color666666 on shape_home_tag_bg.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.Filter;

import java.util.List;

public class MarketFilterMoreAdapter extends BaseMultiItemQuickAdapter<Filter, BaseViewHolder> {

    public MarketFilterMoreAdapter(List<Filter> data) {
        super(data);
        // 1: 标题, 2: 选项
        addItemType(1, R.layout.item_market_filter_title);
        addItemType(2, R.layout.item_market_filter_des);
    }

    @Override
    protected void convert(BaseViewHolder helper, Filter item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.title_tv ,item.name);
                break;
            case 2:
                TextView textView = helper.getView(R.id.title_tv);
                // Both the colour and the background are set in each branch, because a reused
                // holder would otherwise keep the styling from its previous item.
                if (item.isCheck){
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_home_tag_bg5));
                }else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color666666));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_home_tag_bg));
                }
                textView.setText(item.name);
                break;
            // Items of any other type get an inflated row with nothing bound.
            default:
                break;
        }
    }
}
