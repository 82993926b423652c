/*
 * Fills a home-page market list row from a HomeBean list item. It chooses a category label from
 * the item's type code, loads the first image through the app's URL helper, and sets name,
 * address, rent and area text into the item_home_market layout.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

public class BusinessAdapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {

    public BusinessAdapter() {
        super(R.layout.item_home_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ListBean item) {
        // The literal is on the left of equals, so a null type is safe and falls through to the
        // final label. For example, "2" gives the parking-space label, while "4", "" or null all
        // give the commercial-complex label.
        if ("1".equals(item.type)) {
            helper.setText(R.id.tag_tv, "商业");
        } else if ("2".equals(item.type)) {
            helper.setText(R.id.tag_tv, "车位");
        } else if ("3".equals(item.type)) {
            helper.setText(R.id.tag_tv, "写字楼");
        } else {
            helper.setText(R.id.tag_tv, "商业综合体");
        }

        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.images), helper.getView(R.id.url_img));
        // An empty or null rent shows the negotiable-price label. The area always gets a
        // square-metre unit appended.
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.area_tv, item.address)
                .setText(R.id.price_tv, TextUtils.isEmpty(item.rent) ? "面议" : item.rent)
                .setText(R.id.size_tv, item.acreage + " ㎡");
    }
}
