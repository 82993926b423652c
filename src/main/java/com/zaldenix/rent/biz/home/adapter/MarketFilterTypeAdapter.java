/*
 * Lists filter choices with their names in des_tv, showing select_img only for checked items.
 */
package com.zaldenix.rent.biz.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.Filter;

import java.util.List;

public class MarketFilterTypeAdapter extends BaseQuickAdapter<Filter, BaseViewHolder> {

    public MarketFilterTypeAdapter(List<Filter> data) {
        super(R.layout.item_market_filter_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Filter item) {
        helper.setText(R.id.des_tv ,item.name);
        // BaseViewHolder.setVisible hides with INVISIBLE, so the icon keeps its space when
        // unchecked.
        helper.setVisible(R.id.select_img , item.isCheck);
    }
}
