/*
 * Renders each market info item as an icon and title row, drawing the title in color333333 when
 * the item is checked and in color999999 otherwise.
 */
package com.zaldenix.rent.biz.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.entity.MarketInfo;

import java.util.List;

public class MarketInfoAdapter extends BaseQuickAdapter<MarketInfo, BaseViewHolder> {

    public MarketInfoAdapter(List<MarketInfo> data) {
        super(R.layout.item_market_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfo item) {
        helper.setImageResource(R.id.icon_img, item.resourceId)
                .setText(R.id.title_tv, item.title);
        // The color is set on every bind, because rows are recycled and would otherwise keep a
        // previous item's color.
        helper.setTextColor(R.id.title_tv, item.isChecked ?
                mContext.getResources().getColor(R.color.color333333) :
                mContext.getResources().getColor(R.color.color999999));
    }
}
