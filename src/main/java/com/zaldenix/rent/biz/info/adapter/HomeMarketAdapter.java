/*
 * Binds SywyListBean items into item_home_tab32 cards. Each card shows a rounded image, name and
 * address, a per-month rent or a fixed negotiable text, and the area with its description. Three
 * tag views are shown or hidden per item.
 */
package com.zaldenix.rent.biz.info.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;

import java.util.List;

public class HomeMarketAdapter extends BaseQuickAdapter<HousingBean.DataBean.SywyListBean, BaseViewHolder> {

    public HomeMarketAdapter(List<HousingBean.DataBean.SywyListBean> data) {
        super(R.layout.item_home_tab32, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.SywyListBean item) {
        // The corner radius is 3 dp, converted to pixels for the current screen density.
        GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(item.images), helper.getView(R.id.url_img), DeviceUtil.dip2px(mContext, 3.0f));
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.address_tv, item.address);
        // An empty rent, or any value containing "面议", shows the fixed negotiable text. Otherwise
        // the unit is appended, so "3000" becomes "3000 元/月".
        if (!TextUtils.isEmpty(item.rent) && !item.rent.contains("面议")) {
            helper.setText(R.id.price_tv, item.rent + " 元/月");
        } else {
            helper.setText(R.id.price_tv, "租金面议");
        }
        helper.setText(R.id.num_tv, item.acreage + "㎡    " + item.areaDes);
        // setGone(id, true) shows the view and false hides it. So tag1_tv appears when vr is
        // non-empty, and tag2_tv and tag3_tv only when metro or bus is exactly "1".
        helper.setGone(R.id.tag1_tv, !TextUtils.isEmpty(item.vr));
        helper.setGone(R.id.tag2_tv, "1".equals(item.metro));
        helper.setGone(R.id.tag3_tv, "1".equals(item.bus));
    }
}
