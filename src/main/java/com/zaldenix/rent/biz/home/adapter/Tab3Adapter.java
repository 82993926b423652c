/*
 * Fills the item_home_tab32 row for a market listing. The row holds a rounded image, the name, the
 * address, a rent price, an area line with a facing suffix, and tag badges. The price text, the
 * facing suffix and the first badge's label are chosen from string codes on the item instead of
 * being shown raw.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<MarketListBean.DataBean.ListBean, BaseViewHolder> {
    public Tab3Adapter(List<MarketListBean.DataBean.ListBean> data) {
        super(R.layout.item_home_tab32, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.url_img);
        GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(item.images), imageView, DeviceUtil.dip2px(mContext, 3));
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.address_tv, item.address);
        // An empty rent, or one containing 面议, is shown unchanged. Otherwise the monthly unit is
        // appended, so "2500" becomes "2500 元/月".
        if (TextUtils.isEmpty(item.moneyRent) || item.moneyRent.contains("面议")) {
            helper.setText(R.id.price_tv, item.moneyRent);
        } else {
            helper.setText(R.id.price_tv, item.moneyRent + " 元/月");
        }
        // The orientations codes "0" to "4" each map to a direction suffix. Any other value, null
        // included, leaves the suffix empty.
        String dir = "";
        if ("1".equals(item.orientations)) {
            dir = "- 南";
        } else if ("2".equals(item.orientations)) {
            dir = "- 西";
        } else if ("3".equals(item.orientations)) {
            dir = "- 北";
        } else if ("4".equals(item.orientations)) {
            dir = "- 南北";
        } else if ("0".equals(item.orientations)) {
            dir = "- 东";
        }

        // For acreageRent 45 and orientations "4", this line reads "45㎡ - 南北".
        helper.setText(R.id.num_tv, item.acreageRent + "㎡ " + dir);
        helper.setGone(R.id.tag1_tv, !TextUtils.isEmpty(item.vr));
        helper.setGone(R.id.tag1_tv, true);
        // The first badge's label depends on type: "3" gives 个人房源, and every other value, null
        // included, gives 企业自营.
        if ("3".equals(item.type)) {
            helper.setText(R.id.tag1_tv, "个人房源");
        } else {
            helper.setText(R.id.tag1_tv, "企业自营");
        }
        // The metro and bus badges appear only when their field is exactly "1".
        helper.setGone(R.id.tag2_tv, "1".equals(item.metro));
        helper.setGone(R.id.tag3_tv, "1".equals(item.bus));
    }
}
