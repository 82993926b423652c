/*
 * Binds RecordListingHelper.Home entries to rows of a layout the caller chooses. convert loads the
 * image, fills the name, size, address, price and type, and registers cancel_btn for child clicks.
 */
package com.zaldenix.rent.biz.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordListingHelper.Home, BaseViewHolder> {

    /**
     * The layout passed in is expected to contain url_img, name_tv, size_tv, area_tv, price_tv,
     * type_tv and cancel_btn, because convert looks up every one of them.
     */
    public RecordAdapter(int layoutResId, List<RecordListingHelper.Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListingHelper.Home item) {
        String imgUrl = BuildUtils.getImageUrl(item.url);
        ImageView imageView = helper.getView(R.id.url_img);
        GlideUtils.into(mContext, imgUrl, imageView);

        helper.setText(R.id.name_tv, item.name);
        // A null or empty acreage shows 套房 instead of an area.
        if (TextUtils.isEmpty(item.acreage)) {
            helper.setText(R.id.size_tv, "套房");
        } else {
            helper.setText(R.id.size_tv, item.acreage + " ㎡");
        }
        helper.setText(R.id.area_tv, item.address);
        helper.setText(R.id.price_tv, "租金面议");

        // type is compared as a number. A value of 1 shows 商业 and any other value shows 政策, which
        // is the reverse of how FavoriteAdapter maps its "1" string code.
        if (1 == item.type) {
            helper.setText(R.id.type_tv, "商业");
        } else {
            helper.setText(R.id.type_tv, "政策");
        }

        helper.addOnClickListener(R.id.cancel_btn);
    }
}
