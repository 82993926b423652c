/*
 * Binds reservation records to item_my_reserve rows, taking every displayed value from the nested
 * sywyInfo object. The image goes through BuildUtils.getImageUrl and GlideUtils, and the name,
 * area, address, rent and type are shown as text.
 */
package com.zaldenix.rent.biz.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.entity.ReserveBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class ReserveAdapter extends BaseQuickAdapter<ReserveBean.DataBean.ListBean, BaseViewHolder> {

    public ReserveAdapter(List<ReserveBean.DataBean.ListBean> data) {
        super(R.layout.item_my_reserve, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveBean.DataBean.ListBean item) {
        // Items without sywyInfo have their image and text cleared, so a recycled row does not
        // keep what the item it showed before set.
        if (item.sywyInfo == null) {
            GlideUtils.into(mContext, "", helper.getView(R.id.url_img));
            helper.setText(R.id.name_tv, "");
            helper.setText(R.id.size_tv, "");
            helper.setText(R.id.area_tv, "");
            helper.setText(R.id.price_tv, "");
            helper.setText(R.id.type_tv, "");
            // The early return also skips addOnClickListener for cancel_btn on this bind.
            return;
        }
        String imageUrl = BuildUtils.getImageUrl(item.sywyInfo.images);
        GlideUtils.into(mContext, imageUrl, helper.getView(R.id.url_img));

        helper.setText(R.id.name_tv, item.sywyInfo.name);
        // A null or empty acreage shows 面积暂无; a value such as "60" shows "60 ㎡".
        if (TextUtils.isEmpty(item.sywyInfo.acreage)) {
            helper.setText(R.id.size_tv, "面积暂无");
        } else {
            helper.setText(R.id.size_tv, item.sywyInfo.acreage + " ㎡");
        }
        helper.setText(R.id.area_tv, item.sywyInfo.address);
        // Rent and type are shown as the raw strings from sywyInfo, with no code-to-label mapping
        // like the one the other adapters use.
        helper.setText(R.id.price_tv, item.sywyInfo.rent);
        helper.setText(R.id.type_tv, item.sywyInfo.type);

        helper.addOnClickListener(R.id.cancel_btn);
    }
}
