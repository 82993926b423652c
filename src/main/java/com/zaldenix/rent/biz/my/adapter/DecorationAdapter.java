/*
 * Binds decoration listings to item_decorationapply rows. Each row shows an image loaded through
 * GlideUtils, the listing's name, summary and address, and a phone field that can be tapped.
 */
package com.zaldenix.rent.biz.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.entity.DecorationBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class DecorationAdapter extends BaseQuickAdapter<DecorationBean.DataBean.ListBean, BaseViewHolder> {

    public DecorationAdapter(List<DecorationBean.DataBean.ListBean> data) {
        super(R.layout.item_decorationapply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecorationBean.DataBean.ListBean item) {
        // BuildUtils.getImageUrl turns the raw image field into the URL that is loaded into
        // url_img.
        String imgUrl = BuildUtils.getImageUrl(item.image);
        ImageView imageView = helper.getView(R.id.url_img);
        GlideUtils.into(mContext, imgUrl, imageView);

        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.detail_tv, item.summary)
                .setText(R.id.area_tv, item.address)
                .setText(R.id.phone_tv, item.phone);
        // Registers phone_tv as a child click target, so taps on it reach the
        // OnItemChildClickListener set on this adapter rather than the row's item click.
        helper.addOnClickListener(R.id.phone_tv);
    }
}
