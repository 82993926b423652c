/*
 * Binds each home-list entry into an item_home_tab2 row. The row holds a rounded thumbnail, the
 * name, a room count, the address and the detail text, plus three tag badges that are shown or
 * hidden from the entry's fields.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;

import java.util.List;

public class Tab2Adapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {
    public Tab2Adapter(List<HomeBean.DataBean.ListBean> data) {
        super(R.layout.item_home_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.url_img);
        // The corner radius is 3dp converted to pixels for the screen density, and the icon path
        // goes through BuildUtils.getImageUrl before loading.
        GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(item.imagesIcon), imageView, DeviceUtil.dip2px(mContext, 3));
        // The number is joined to the suffix 套房, so a number of 12 shows as 12套房.
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.num_tv, item.number+"套房")
                .setText(R.id.address_tv, item.address)
                .setText(R.id.detail_tv, item.detail);
        // setGone shows the view on true and sets it GONE on false. The first badge needs a
        // non-empty vr, while the metro and bus badges need their field to equal "1".
        helper.setGone(R.id.tag1_tv, !TextUtils.isEmpty(item.vr));
        helper.setGone(R.id.tag2_tv, "1".equals(item.metro));
        helper.setGone(R.id.tag3_tv, "1".equals(item.bus));
    }
}
