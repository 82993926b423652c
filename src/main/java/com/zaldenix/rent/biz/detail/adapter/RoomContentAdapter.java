/*
 * Shows each listing item as a row of room number and acreage in the item_detail_content layout,
 * using the list passed in at construction.
 */
package com.zaldenix.rent.biz.detail.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HomeBean;

import java.util.List;

public class RoomContentAdapter extends BaseQuickAdapter<HomeBean.DataBean.ListBean, BaseViewHolder> {

    public RoomContentAdapter(@Nullable List<HomeBean.DataBean.ListBean> data) {
        super(R.layout.item_detail_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ListBean item) {
        // roomNumber is shown as it stands; acreage gets a space and the ㎡ sign appended.
        helper.setText(R.id.room_tv, item.roomNumber)
                .setText(R.id.size_tv, item.acreage + " ㎡");
    }
}
