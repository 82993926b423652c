/*
 * Binds each sign-up record to a row of item_zyfw_notes. Text fields are copied straight across,
 * while volunteerType holds ServiceType ids that are turned into display names by matching them
 * against ServiceType.getTypes().
 */
package com.zaldenix.rent.biz.zyfw.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.zyfw.entity.ServiceType;
import com.zaldenix.rent.biz.zyfw.entity.ZyfwListBean;

import java.util.List;

public class ZyfwNotesAdapter extends BaseQuickAdapter<ZyfwListBean.DataBean, BaseViewHolder> {

    public ZyfwNotesAdapter(List<ZyfwListBean.DataBean> data) {
        super(R.layout.item_zyfw_notes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZyfwListBean.DataBean item) {
        helper.setText(R.id.time_tv, item.createDate)
                .setText(R.id.name_tv, item.name)
                .setText(R.id.phone_tv, item.phone)
                .setText(R.id.date_tv, item.birthday)
                .setText(R.id.xqmc_tv, item.xq)
                .setText(R.id.fwsj_tv, item.serviceTime)
                .setText(R.id.other_tv, item.volunteerTypeOthers);
        // volunteerType may hold one id or several joined by commas; an empty value skips the type
        // lookup.
        if (!TextUtils.isEmpty(item.volunteerType)) {
            List<ServiceType> types = ServiceType.getTypes();
            // Single id: the first ServiceType with an equal id supplies the name, so "002" shows
            // 服务老人.
            if (!item.volunteerType.contains(",")) {
                for (ServiceType type: types) {
                    if (type.id.equals(item.volunteerType)) {
                        helper.setText(R.id.type_tv, type.name);
                        break;
                    }
                }
            } else {
                // Several ids: each id is looked up in order and the matched names are joined with
                // commas, so "001,003" shows 服务儿童,应急救援. An id with no match adds nothing.
                StringBuilder sb = new StringBuilder();
                String[] strings = item.volunteerType.split(",");
                for (int i = 0; i < strings.length; i++) {
                    for (ServiceType type: types) {
                        if (strings[i].equals(type.id)) {
                            // Commas only between names that were added.
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(type.name);
                            break;
                        }
                    }
                }
                helper.setText(R.id.type_tv, sb.toString());
            }
        }
    }
}
