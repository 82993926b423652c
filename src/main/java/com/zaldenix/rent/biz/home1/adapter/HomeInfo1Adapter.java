/*
 * Binds PolicyInforsBean.ListBean rows into item_home_info: image, title, content, tag, a
 * date-only publish time and a badge on the first row. The two-argument constructor can hide the
 * content text for the whole list.
 */
package com.zaldenix.rent.biz.home1.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class HomeInfo1Adapter extends BaseQuickAdapter<HousingBean.DataBean.PolicyInforsBean.ListBean, BaseViewHolder> {

    /**
     * Set once in the constructor, so all rows of one adapter share it; convert only ever hides
     * detail_tv and never shows it.
     */
    private boolean isHideContent;

    public HomeInfo1Adapter(@Nullable List<HousingBean.DataBean.PolicyInforsBean.ListBean> data) {
        super(R.layout.item_home_info, data);
    }

    public HomeInfo1Adapter(@Nullable List<HousingBean.DataBean.PolicyInforsBean.ListBean> data, boolean isHideContent) {
        super(R.layout.item_home_info, data);
        this.isHideContent = isHideContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.PolicyInforsBean.ListBean item) {
        if (isHideContent) {
            helper.getView(R.id.detail_tv).setVisibility(View.GONE);
        }

        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.policyPhotoUrl),
                helper.getView(R.id.url_img));
        helper.setText(R.id.name_tv, item.policyTitle)
                .setText(R.id.detail_tv, item.policyContent)
                .setText(R.id.tag_tv, item.remarks);

        String publishDate = item.publishDate;
        // Cleared first because views are recycled, so a row without a usable date would otherwise
        // keep a previous row's time.
        helper.setText(R.id.time_tv, "");
        if (!TextUtils.isEmpty(publishDate)) {
            // Keeps only the part before the first space, e.g. "yyyy-MM-dd HH:mm:ss" shows as
            // "yyyy-MM-dd". A value with no space leaves time_tv blank.
            String[] publishDateArray = publishDate.split(" ");
            if (publishDateArray.length > 1) {
                helper.setText(R.id.time_tv, "发布时间: " + publishDateArray[0]);
            }
        }

        View newImg = helper.getView(R.id.new_img);
        // Only the row at layout position 0 shows the new badge, and the others hide it explicitly
        // because their views may be recycled.
        newImg.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
