/*
 * Binds PolicyModulesBean.ListBeanXX rows into item_home_info with the detail text always hidden.
 * Each row shows its title, tag and a date-only publish time, and the first row also gets a new
 * badge.
 */
package com.zaldenix.rent.biz.home1.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;

import java.util.List;

public class HomeInfo2Adapter extends BaseQuickAdapter<HousingBean.DataBean.PolicyModulesBean.ListBeanXX, BaseViewHolder> {

    public HomeInfo2Adapter(@Nullable List<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> data) {
        super(R.layout.item_home_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.PolicyModulesBean.ListBeanXX item) {
        // No detail text is set for this bean type, so the view is hidden on every bind.
        helper.getView(R.id.detail_tv).setVisibility(View.GONE);

        helper.setText(R.id.name_tv, item.policyTitle)
                .setText(R.id.tag_tv, item.remarks);

        String publishDate = item.publishDate;
        if (!TextUtils.isEmpty(publishDate)) {
            // Shows only the date part before the first space. Values without a space are
            // shown whole.
            String[] publishDateArray = publishDate.split(" ");
            helper.setText(R.id.time_tv, "发布时间: " + publishDateArray[0]);
        } else {
            // Cleared so a recycled row doesn't show a previous row's date.
            helper.setText(R.id.time_tv, "");
        }

        View newImg = helper.getView(R.id.new_img);
        // The badge shows only at layout position 0.
        newImg.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
