/*
 * Binds SywyListBean rows into item_home_market: a tag chosen from the type code, plus image,
 * name, address, rent, area and a badge on the first row.
 */
package com.zaldenix.rent.biz.home1.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class HomeMarketAdapter extends BaseQuickAdapter<HousingBean.DataBean.SywyListBean, BaseViewHolder> {

    public HomeMarketAdapter(@Nullable List<HousingBean.DataBean.SywyListBean> data) {
        super(R.layout.item_home_market, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousingBean.DataBean.SywyListBean item) {
        // Types "1", "2" and "3" each pick their own tag, and any other value, null included,
        // falls through to the last label.
        if ("1".equals(item.type)) {
            helper.setText(R.id.tag_tv, "商业");
        } else if ("2".equals(item.type)) {
            helper.setText(R.id.tag_tv, "车位");
        } else if ("3".equals(item.type)) {
            helper.setText(R.id.tag_tv, "写字楼");
        } else {
            helper.setText(R.id.tag_tv, "商业综合体");
        }

        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.images),
                helper.getView(R.id.url_img));
        // An empty or null rent shows the fixed fallback text instead, and acreage has the
        // square-metre unit appended.
        helper.setText(R.id.name_tv, item.name)
                .setText(R.id.area_tv, item.address)
                .setText(R.id.price_tv, TextUtils.isEmpty(item.rent) ? "面议" : item.rent)
                .setText(R.id.size_tv, item.acreage + " ㎡");

        ImageView newImg = helper.getView(R.id.new_img);
        // Uses adapter position, unlike the info adapters' layout position; only position 0 shows
        // the badge, and other rows hide it for recycled views.
        newImg.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
