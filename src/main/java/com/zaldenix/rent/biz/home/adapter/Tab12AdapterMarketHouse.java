/*
 * Binds market housing entries to cards. The image address is a fixed download prefix plus
 * BuildUtils.getUrlSuf of leasePic, loaded with rounded corners and image_market_housesdefault as
 * the fallback drawable. The title joins the plot name, the building name and a room/hall text
 * decoded from houseMode. The tag line always starts with 企业自营 and is followed by the
 * comma-separated showLabel entries. The price shows 面议 when it is empty, zero or negotiable.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;

import java.util.List;

public class Tab12AdapterMarketHouse extends BaseQuickAdapter<MarketResourceInfo, BaseViewHolder> {
    public Tab12AdapterMarketHouse( List<MarketResourceInfo> data) {
        super(R.layout.item_home_tab12_houses, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,MarketResourceInfo item) {
        String imgUrl = "https://files.example/file/api/download/" + BuildUtils.getUrlSuf(item.leasePic);

        GlideUtils.intoRound(mContext, imgUrl, helper.getView(R.id.url_img_housesdefault), DeviceUtil.dip2px(mContext,3) ,R.drawable.image_market_housesdefault);

        // For example, showLabel "a,b" gives "企业自营 a b ", each label followed by a space.
        String tagLabel = "企业自营 ";
        if(!TextUtils.isEmpty(item.showLabel)){
           String [] tagArr = item.showLabel.split(",");
           int tagLen = tagArr.length;
           for(int i = 0; i < tagLen; i++){
               tagLabel+=tagArr[i]+" ";
           }
        }

        // Missing plot or building names are skipped, but the space is always added. An empty
        // house mode therefore leaves a trailing space.
        String name = "";
        if(!TextUtils.isEmpty(item.plotName)){
            name += item.plotName;
        }
        if(!TextUtils.isEmpty(item.buildingName)){
            name += item.buildingName;
        }
        name += " ";
        String houseMode = buildHouseMode(item.houseMode);
        if(!TextUtils.isEmpty(houseMode)){
            name += houseMode;
        }

        helper.setText(R.id.name_tv, name)
                .setText(R.id.address_tv, item.houseAddress)
                .setText(R.id.tag1_tv, tagLabel);

        // A rent of "0", even with surrounding spaces, counts as negotiable, as do empty rents and
        // rents containing 面议.
        if (!TextUtils.isEmpty(item.rent) && !item.rent.contains("面议") && !"0".equals(item.rent.trim())) {
            helper.setText(R.id.price_tv, item.rent + " 元/月");
        } else {
            helper.setText(R.id.price_tv, "面议");
        }

        // Null fields are concatenated as the text "null".
        helper.setText(R.id.num_tv, item.houseArea + "/" + item.houseBuildArea + "㎡ /" + item.houseOrientation);

        // Both tags are shown only when houseMode is exactly "1". buildHouseMode turns such a
        // one-character value into an empty string.
        helper.setGone(R.id.tag2_tv, "1".equals(item.houseMode));
        helper.setGone(R.id.tag3_tv, "1".equals(item.houseMode));
    }

    private String buildHouseMode(String houseModeStr){
        // Only the first two characters are used: "21" gives "2房1厅", "213" also gives "2房1厅", and
        // a null, empty or one-character value logs an error and returns "".
        if(!TextUtils.isEmpty(houseModeStr) && houseModeStr.length()> 1){
            return houseModeStr.substring(0,1)+"房"+houseModeStr.substring(1,2)+"厅";
        }
        Log.e("buildHouseMode" ,"buildHouseMode: houseMode error return " );
        return "";
    }
}
