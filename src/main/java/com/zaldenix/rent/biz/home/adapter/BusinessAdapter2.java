/*
 * Fills a home-page project row from a HomeBean2 item. Up to three comma-separated tags go into
 * three fixed tag views, and any tag view without a value is hidden. The cover image, project
 * name, district, maximum monthly rent and maximum area fill the rest of the item_home_market2
 * layout.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean2;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

public class BusinessAdapter2 extends BaseQuickAdapter<HomeBean2.DataBean.ItemsBean, BaseViewHolder> {

    public BusinessAdapter2() {
        super(R.layout.item_home_market2);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean2.DataBean.ItemsBean item) {
        // All three tag views get their visibility set on every bind, so a recycled row never
        // shows tags left over from the item it held before.
        TextView tagTv1 = helper.getView(R.id.tag_tv1);
        TextView tagTv2 = helper.getView(R.id.tag_tv2);
        TextView tagTv3 = helper.getView(R.id.tag_tv3);

        String tag = item.tag;
        // A null or empty tag hides all three views.
        if (TextUtils.isEmpty(tag)) {
            tagTv1.setVisibility(View.GONE);
            tagTv2.setVisibility(View.GONE);
            tagTv3.setVisibility(View.GONE);
        } else {
            if (tag.contains(",")) {
                // String.split drops trailing empty pieces. "a,b," gives ["a","b"], so the second
                // view is shown and the third hidden, and "," gives an empty array. That empty
                // case is why the first index is checked even though a comma was found.
                String[] strArr = tag.split(",");

                tagTv1.setVisibility(View.VISIBLE);
                // The first view stays visible even when the array is empty, in which case it
                // shows blank text.
                tagTv1.setText(strArr.length > 0 ? strArr[0] : "");
                tagTv2.setVisibility(strArr.length > 1 ? View.VISIBLE : View.GONE);
                tagTv2.setText(strArr.length > 1 ? strArr[1] : "");

                // Tags after the third are ignored. "a,b,c,d" shows a, b and c.
                if (strArr.length < 3) {
                    tagTv3.setVisibility(View.GONE);
                } else {
                    tagTv3.setVisibility(View.VISIBLE);
                    tagTv3.setText(strArr[2]);
                }
            } else {
                // With no comma, the whole string is one tag.
                tagTv1.setVisibility(View.VISIBLE);
                tagTv1.setText(tag);
                tagTv2.setVisibility(View.GONE);
                tagTv3.setVisibility(View.GONE);
            }
        }


        GlideUtils.into(mContext, BuildUtils.getImageUrl(item.cover), helper.getView(R.id.url_img));
        // Unlike the adapter for HomeBean, this one shows the maximum rent and maximum area, with
        // the same negotiable fallback when the rent is empty.
        helper.setText(R.id.name_tv, item.projectname)
                .setText(R.id.area_tv, item.districtname)
                .setText(R.id.price_tv, TextUtils.isEmpty(item.maxmonthrent) ? "面议" : item.maxmonthrent)
                .setText(R.id.size_tv, item.maxarea + " ㎡");
    }
}
