/*
 * Binds PolicyInforsBean list items into item_home_info rows of a RecyclerView, loading each
 * item's photo through GlideUtils and filling title, content, tag and a date line. A flag passed
 * at construction can hide the detail view on every bind. Only the row at layout position 0 shows
 * new_img.
 */
package com.zaldenix.rent.biz.info.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class HomeInfo1Adapter extends BaseQuickAdapter<HousingBean.DataBean.PolicyInforsBean.ListBean, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor and false otherwise, in which case convert leaves
     * detail_tv's visibility as the layout or an earlier bind left it.
     */
    private boolean isHideContent;


    public HomeInfo1Adapter(List<HousingBean.DataBean.PolicyInforsBean.ListBean> data) {
        super(R.layout.item_home_info, data);
    }

    public HomeInfo1Adapter(List<HousingBean.DataBean.PolicyInforsBean.ListBean> data, boolean isHideContent) {
        super(R.layout.item_home_info, data);
        this.isHideContent = isHideContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.PolicyInforsBean.ListBean item) {
        if (isHideContent) {
            helper.getView(R.id.detail_tv).setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.url_img);
        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.policyPhotoUrl), imageView);
        helper.setText(R.id.name_tv, item.policyTitle)
                .setText(R.id.detail_tv, item.policyContent)
                .setText(R.id.tag_tv, item.remarks);
        String publishDate = item.publishDate;
        // Cleared first because rows are recycled. A publishDate of "X Y" splits into two parts
        // and shows the fixed publish-time label followed by "X". A value with no space, such as
        // "X", gives one part and leaves the time blank.
        helper.setText(R.id.time_tv, "");
        if (!TextUtils.isEmpty(publishDate)) {
            String[] split = publishDate.split(" ");
            if (split.length > 1) {
                helper.setText(R.id.time_tv, "发布时间: " + split[0]);
            }
        }
        helper.getView(R.id.new_img).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
