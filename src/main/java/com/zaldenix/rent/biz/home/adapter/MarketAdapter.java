/*
 * Binds a HomeBean list item into a layout chosen by the caller. It loads the first image and
 * copies name, address, rent, type and area description straight into text views, with no
 * fallbacks or formatting.
 */
package com.zaldenix.rent.biz.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

public class MarketAdapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The layout given here must contain all six view ids that convert uses.
     */
    public MarketAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.DataBean.ListBean item) {
        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.images), holder.getView(R.id.url_img));
        holder.setText(R.id.name_tv, item.name);
        holder.setText(R.id.size_tv, item.address);
        // moneyRent is shown as it arrives. An empty value leaves the price blank instead of
        // showing a placeholder.
        holder.setText(R.id.price_tv, item.moneyRent);
        holder.setText(R.id.type_tv, item.type);
        holder.setText(R.id.area_tv, item.areaDes);
    }
}
