/*
 * Binds favourited listings to item_my_favorite rows. convert loads the image, fills the name,
 * area, address, price and type labels, and registers the cancel button so its taps reach the
 * adapter's child click listener.
 */
package com.zaldenix.rent.biz.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.my.entity.FavoriteBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean.DataBean.MyFavoritesListBean, BaseViewHolder> {

    public FavoriteAdapter(List<FavoriteBean.DataBean.MyFavoritesListBean> data) {
        super(R.layout.item_my_favorite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean.DataBean.MyFavoritesListBean item) {
        String imageUrl = BuildUtils.getImageUrl(item.fyimages);
        GlideUtils.into(mContext, imageUrl, helper.getView(R.id.url_img));

        helper.setText(R.id.name_tv, item.fyname);
        // A null or empty area shows 面积暂无; otherwise a value such as "45" is shown as "45 ㎡".
        if (TextUtils.isEmpty(item.fyacreage)) {
            helper.setText(R.id.size_tv, "面积暂无");
        } else {
            helper.setText(R.id.size_tv, item.fyacreage + " ㎡");
        }
        helper.setText(R.id.area_tv, item.fyaddress);
        // The price is a fixed label for every row, and no item field feeds it.
        helper.setText(R.id.price_tv, "租金面议");

        // Only an fytype of "1" shows 政策; null and every other value show 商业.
        if ("1".equals(item.fytype)) {
            helper.setText(R.id.type_tv, "政策");
        } else {
            helper.setText(R.id.type_tv, "商业");
        }

        helper.addOnClickListener(R.id.cancel_btn);
    }
}
