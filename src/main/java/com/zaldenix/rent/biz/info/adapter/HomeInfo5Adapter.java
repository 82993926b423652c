/*
 * Binds the same AfficheBean item type as HomeInfo4Adapter into item_home_info rows. The only
 * difference is that the label field, not remarks, fills tag_tv. Title, content, the date line and
 * the position-0 new_img are handled the same way.
 */
package com.zaldenix.rent.biz.info.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;

import java.util.List;

public class HomeInfo5Adapter extends BaseQuickAdapter<HousingBean.DataBean.AfficheBean.ListBean, BaseViewHolder> {

    public HomeInfo5Adapter(List<HousingBean.DataBean.AfficheBean.ListBean> list) {
        super(R.layout.item_home_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.AfficheBean.ListBean item) {
        helper.setText(R.id.name_tv, item.title)
                .setText(R.id.detail_tv, item.content)
                .setText(R.id.tag_tv, item.label);
        String publishDate = item.publishDate;
        // Reset before parsing, so a recycled row never keeps an earlier item's date when this
        // item's value is empty or has no space.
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
