/*
 * Renders mixed search results in which each Search's item type selects one of eight bindings in
 * convert. Types 2 and 7 share item_home_tab32, and types 4 and 5 share item_home_info, but each
 * type fills different fields. Listing rows (1, 2, 7) load a rounded image and show tag views
 * depending on the vr, metro and bus fields. Policy rows (4, 5) show a trimmed publish date and a
 * marker on the first row of the list.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.Search;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<Search, BaseViewHolder> {


    public SearchResultAdapter( List<Search> data) {
        super(data);
        addItemType(1, R.layout.item_home_tab2);
        addItemType(7, R.layout.item_home_tab32);
        addItemType(2, R.layout.item_home_tab32);
        addItemType(3, R.layout.item_search_title);
        addItemType(4, R.layout.item_home_info);
        addItemType(5, R.layout.item_home_info);
        addItemType(6, R.layout.item_search_content);
        addItemType(8, R.layout.item_search_gycq);
    }


    @Override
    protected void convert(BaseViewHolder holder, Search search) {
        switch (holder.getItemViewType()) {
            case 1:
                // The corner radius of 3dp is converted to pixels for the current screen density.
                GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(search.imagesIcon), holder.getView(R.id.url_img) ,  DeviceUtil.dip2px(mContext,3));
                holder.setText(R.id.name_tv, search.name)
                        .setText(R.id.num_tv, search.number+"套房")
                        .setText(R.id.address_tv ,search.address)
                        .setText(R.id.detail_tv ,search.detail);
                // tag1_tv is shown only when vr is non-empty, and tag2_tv or tag3_tv only when
                // metro or bus is exactly "1". Any other value hides the view with GONE.
                holder.setGone(R.id.tag1_tv, !TextUtils.isEmpty(search.vr));
                holder.setGone(R.id.tag2_tv, "1".equals(search.metro));
                holder.setGone(R.id.tag3_tv, "1".equals(search.bus));
                break;
            case 2:
                GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(search.images), holder.getView(R.id.url_img), DeviceUtil.dip2px(mContext,3));
                holder.setText(R.id.name_tv, search.name)
                        .setText(R.id.address_tv, search.address);
                // For example, a rent of "1500" shows "1500 元/月". An empty rent, or one containing
                // 面议, shows the fixed text 租金面议.
                if (!TextUtils.isEmpty(search.rent) && !search.rent.contains("面议")) {
                    holder.setText(R.id.price_tv, search.rent + " 元/月");
                } else {
                    holder.setText(R.id.price_tv, "租金面议");
                }
                holder.setText(R.id.num_tv, search.acreage + "㎡    " + search.areaDes);
                holder.setGone(R.id.tag1_tv, !TextUtils.isEmpty(search.vr));
                holder.setGone(R.id.tag2_tv, "1".equals(search.metro));
                holder.setGone(R.id.tag3_tv, "1".equals(search.bus));
                break;
            case 3:
                holder.setText(R.id.title_tv ,search.title);
                break;
            case 4: {
                holder.setText(R.id.name_tv ,search.policyTitle)
                        .setText(R.id.detail_tv , search.policyContent)
                         .setText(R.id.tag_tv ,search.remarks);
                // Cleared first so that a reused holder never keeps another row's date when this
                // publish date is empty or has no space.
                holder.setText(R.id.time_tv , "");
                String publishDate =search.publishDate;
                if (!TextUtils.isEmpty(publishDate)){
                    // Only the part before the first space is shown. Without a space, time_tv is
                    // left empty.
                    String[] split = publishDate.split(" ");
                    if (split.length>1){
                        holder.setText(R.id.time_tv , split[0]);
                    }
                }
                // The marker appears only on the row at layout position 0 of the whole list,
                // whatever that row's type.
                holder.getView(R.id.new_img).setVisibility(holder.getLayoutPosition()==0?View.VISIBLE:View.GONE);
                break;
            }
            case 5: {
                // Type 5 shows the same layout without the detail text.
                holder.getView(R.id.detail_tv).setVisibility(View.GONE);
                holder.setText(R.id.time_tv , "");
                holder.setText(R.id.name_tv ,search.policyTitle)
                         .setText(R.id.tag_tv ,search.remarks);
                String publishDate =search.publishDate;
                if (!TextUtils.isEmpty(publishDate)){
                    String[] split = publishDate.split(" ");
                    if (split.length>1){
                        holder.setText(R.id.time_tv , split[0]);
                    }
                }
                holder.getView(R.id.new_img).setVisibility(holder.getLayoutPosition()==0?View.VISIBLE:View.GONE);
                break;
            }
            case 6:
                holder.setText(R.id.content_tv ,search.content);
                break;
            case 7:
                GlideUtils.intoRound(mContext, BuildUtils.getImageUrl(search.images), holder.getView(R.id.url_img) ,  DeviceUtil.dip2px(mContext,3));
                holder.setText(R.id.name_tv, search.name)
                        .setText(R.id.address_tv, search.address);
                // Unlike type 2, an empty or negotiable moneyRent is shown as it is rather than
                // replaced.
                if (!TextUtils.isEmpty(search.moneyRent) && !search.moneyRent.contains("面议")){
                    holder.setText(R.id.price_tv, search.moneyRent + " 元/月");
                } else{
                    holder.setText(R.id.price_tv, search.moneyRent);
                }
                String direction = "";
                // The orientation codes 0 to 4 map to 东, 南, 西, 北 and 南北. Any other value adds no
                // suffix, so "4" with acreageRent "80" gives "80㎡ - 南北".
                if ("1".equals(search.orientations)){
                    direction = "- 南";
                }else if ("2".equals(search.orientations)){
                    direction = "- 西";
                }
                else if ("3".equals(search.orientations)){
                    direction = "- 北";
                }
                else if ("4".equals(search.orientations)){
                    direction = "- 南北";
                }
                else if ("0".equals(search.orientations)){
                    direction = "- 东";
                }
                holder.setText(R.id.num_tv, search.acreageRent + "㎡ " + direction);
                holder.setGone(R.id.tag1_tv, !TextUtils.isEmpty(search.vr));
                holder.setGone(R.id.tag2_tv, "1".equals(search.metro));
                holder.setGone(R.id.tag3_tv, "1".equals(search.bus));
                break;
            case 8:
                holder.setText(R.id.name_tv, search.name);
                // The count is followed by the 套房 suffix, the same as in type 1.
                holder.setText(R.id.num_tv,search.number+"套房");
                holder.setText(R.id.address_tv,search.address);
                break;
            // Items of any other type get an inflated row with nothing bound.
            default:
                break;
        }
    }
}
