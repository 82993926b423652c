/*
 * Binds each PydkBean.DataBean to one item_mine_pydk row, showing the date part of createDate as
 * the title, the czr fields and beginDate as text, and a signing-status label chosen from
 * isBuckle.
 */
package com.zaldenix.rent.biz.sign.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.sign.entity.PydkBean;

import java.util.List;

public class PydkAdapter extends BaseQuickAdapter<PydkBean.DataBean, BaseViewHolder> {

    public PydkAdapter(List<PydkBean.DataBean> data) {
        super(R.layout.item_mine_pydk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PydkBean.DataBean item) {
        // Only the text before the first space is shown, so "A B" shows "A". When createDate is
        // null or empty, title_tv is not set at all.
        if (!TextUtils.isEmpty(item.createDate)) {
            helper.setText(R.id.title_tv, item.createDate.split(" ")[0]);
        }
        helper.setText(R.id.name_tv,item.czrName)
                .setText(R.id.cardID_tv,item.czrCertNo)
                .setText(R.id.address_tv,item.czrAddress)
                .setText(R.id.date_tv,item.beginDate);

        // Only the exact string "1" gives the signed label. Null or any other value gives the
        // pending label, and "1".equals keeps null from throwing.
        if("1".equals(item.isBuckle)){
            helper.setText(R.id.type_tv,"已签约");
        }else{
            helper.setText(R.id.type_tv,"待签约");
        }

    }
}
