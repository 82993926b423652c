/*
 * Binds each listing's name and address as text and loads its imagesIcon into url_img through
 * GlideUtils, after BuildUtils.getImageUrl resolves the address.
 */
package com.zaldenix.rent.biz.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class PolicyRecycleAdapter extends BaseQuickAdapter<HousingBean.DataBean.GZfListBean, BaseViewHolder> {
    public PolicyRecycleAdapter(List<HousingBean.DataBean.GZfListBean> data) {
        super(R.layout.item_home_policy_h, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.GZfListBean item) {
        helper.setText(R.id.name_tv, item.name).setText(R.id.address_tv, item.address);
        // The image is reloaded on every bind, so a reused row does not keep the previous item's
        // picture.
        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.imagesIcon), helper.getView(R.id.url_img));
    }
}
