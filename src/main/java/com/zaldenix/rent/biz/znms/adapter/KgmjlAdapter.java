/*
 * Adapts door record beans to item_kgmjl rows, filling in the creation time, result, open method
 * and update time for each record.
 */
package com.zaldenix.rent.biz.znms.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.znms.entity.KgmjlBean;

import java.util.List;

public class KgmjlAdapter extends BaseQuickAdapter<KgmjlBean.DataBean.RecordsBean, BaseViewHolder> {

    public KgmjlAdapter(List<KgmjlBean.DataBean.RecordsBean> data) {
        super(R.layout.item_kgmjl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KgmjlBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_create_time, item.createTime);
        // Only an openStatus of 1 counts as 成功; every other value shows 失败.
        helper.setText(R.id.tv_status, item.openStatus == 1 ? "成功" : "失败");
        helper.setText(R.id.tv_type, getOpenType(item.openType));
        helper.setText(R.id.tv_time, item.updateTime);
    }

    /**
     * Maps the open method code as 0 password, 1 fingerprint and 2 card; unknown codes give an
     * empty label.
     */
    private String getOpenType(int type) {
        switch (type) {
            case 0:
                return "密码";
            case 1:
                return "指纹";
            case 2:
                return "卡";
            default:
                return "";
        }
    }
}
