/*
 * Reuses the market row layout to show policy-housing entries from HomeBean items. It loads the
 * icon image, shows the name and address, and shows the unit count with a suite suffix in a gray
 * size field. The category tag is hidden but still takes up its space.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

public class PolicyAdapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {

    public PolicyAdapter() {
        super(R.layout.item_home_market);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.DataBean.ListBean item) {
        TextView size_tv = holder.getView(R.id.size_tv);
        // The color is set on every bind, so any recycled row that shares this layout also gets
        // the gray size text.
        size_tv.setTextColor(mContext.getResources().getColor(R.color.colorb7b7b7));

        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.imagesIcon), holder.getView(R.id.url_img));
        // The number is concatenated with the suite suffix. For example, "12" becomes "12套房".
        holder.setText(R.id.name_tv, item.name)
                .setText(R.id.size_tv, item.number + "套房")
                .setText(R.id.area_tv, item.address);
        // INVISIBLE rather than GONE keeps the tag's space, so the row lines up with market rows
        // that use the same layout.
        holder.getView(R.id.tag_tv).setVisibility(View.INVISIBLE);
    }
}
