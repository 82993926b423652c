/*
 * Binds each VR listing into an item_home_vr row with its image, name and detail text.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.VRBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class VRAdapter extends BaseQuickAdapter<VRBean.DataBean.VrsBean.ListBean, BaseViewHolder> {
    public VRAdapter(List<VRBean.DataBean.VrsBean.ListBean> data) {
        super(R.layout.item_home_vr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VRBean.DataBean.VrsBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.url_img);
        // This adapter calls the three-argument GlideUtils.into, with no rounding radius or
        // drawable argument. The image path still goes through BuildUtils.getImageUrl.
        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.images), imageView);
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.detail_tv, item.detail);
    }
}
