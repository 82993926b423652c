/*
 * Binds a home-list entry into the item_home_tab32 row, the same layout used for market listings.
 * The row shows a rounded image, the name, the address, the monthly rent, the area with its
 * description, and tag badges. The first badge follows the item's type code, and the other two
 * follow the metro and bus flags.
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

public class Tab4Adapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {
    public Tab4Adapter(List<HomeBean.DataBean.ListBean> data) {
        super(R.layout.item_home_tab32, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.url_img);
        GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(item.images), imageView, DeviceUtil.dip2px(mContext, 3));
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.address_tv, item.address);
        // An empty or negotiable rent is replaced by the fixed text 租金面议 rather than shown as it
        // is. A rent of "3000" shows as "3000 元/月".
        if (TextUtils.isEmpty(item.rent) || item.rent.contains("面议")) {
            helper.setText(R.id.price_tv, "租金面议");
        } else {
            helper.setText(R.id.price_tv, item.rent + " 元/月");
        }
        // For an acreage of 120, this line starts with 120㎡, followed by four spaces and areaDes.
        helper.setText(R.id.num_tv, item.acreage + "㎡    " + item.areaDes);

        // Type codes "1" to "4" each show the first badge with their own label. Any other value
        // hides it as GONE, so a recycled row never keeps a previous item's badge visible.
        if ("1".equals(item.type)) {
            helper.setGone(R.id.tag1_tv, true);
            helper.setText(R.id.tag1_tv, "商业");
        } else if ("2".equals(item.type)) {
            helper.setGone(R.id.tag1_tv, true);
            helper.setText(R.id.tag1_tv, "车位");
        } else if ("3".equals(item.type)) {
            helper.setGone(R.id.tag1_tv, true);
            helper.setText(R.id.tag1_tv, "写字楼");
        } else if ("4".equals(item.type)) {
            helper.setGone(R.id.tag1_tv, true);
            helper.setText(R.id.tag1_tv, "商业综合体");
        } else {
            helper.setGone(R.id.tag1_tv, false);
        }

        // Each of these badges is visible only when its flag equals "1".
        helper.setGone(R.id.tag2_tv, "1".equals(item.metro));
        helper.setGone(R.id.tag3_tv, "1".equals(item.bus));
    }
}
