/*
 * Binds PolicyModulesBean list items into the shared item_home_info row layout. detail_tv is
 * always hidden, and only the title, tag and the date part of publishDate are shown. No image is
 * loaded, so url_img keeps whatever the layout gives it.
 */
package com.zaldenix.rent.biz.info.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;

import java.util.List;

public class HomeInfo2Adapter extends BaseQuickAdapter<HousingBean.DataBean.PolicyModulesBean.ListBeanXX, BaseViewHolder> {

    public HomeInfo2Adapter(List<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> listBeans) {
        super(R.layout.item_home_info,listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.PolicyModulesBean.ListBeanXX item) {
        helper.getView(R.id.detail_tv).setVisibility(View.GONE);
        helper.setText(R.id.name_tv,item.policyTitle)
                .setText(R.id.tag_tv,item.remarks);
        String publishDate = item.publishDate;
        helper.setText(R.id.time_tv,"");
        if (!TextUtils.isEmpty(publishDate)){
            String[] split = publishDate.split(" ");
            if (split.length > 1){
                helper.setText(R.id.time_tv,"发布时间: "+split[0]);
            }
        }
        // new_img is shown only at layout position 0 and is explicitly hidden elsewhere, so a
        // recycled first row never carries it to another position.
        helper.getView(R.id.new_img).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
