/*
 * Binds each record to one item row: the title is the xqmc value followed by a fixed suffix, and
 * most text fields go through formatEmpty2 before they are shown.
 */
package com.zaldenix.rent.biz.crzm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.crzm.entity.CrzmBean;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class CrzmAdapter extends BaseQuickAdapter<CrzmBean.DataBean, BaseViewHolder> {

    /**
     * The list is handed to the base adapter together with the item layout that holds every view
     * id set in convert.
     */
    public CrzmAdapter(List<CrzmBean.DataBean> dataList) {
        super(R.layout.item_crzm_note, dataList);
    }

    /**
     * Called for each row as it is bound, so the time shown can differ between rows bound at
     * different moments.
     */
    @Override
    protected void convert(BaseViewHolder helper, CrzmBean.DataBean data) {
        // insertdbtime is used as-is, while the other fields pass through formatEmpty2.
        // time_tv shows the device's current time at bind time, not a field of the record.
        helper.setText(R.id.title_tv, StringUtils.formatEmpty2(data.xqmc) + "出入证明")
                .setText(R.id.id_tv, StringUtils.formatEmpty2(data.id))
                .setText(R.id.xm_tv, StringUtils.formatEmpty2(data.name))
                .setText(R.id.xb_tv, StringUtils.formatEmpty2(data.xb))
                .setText(R.id.zjhm_tv, StringUtils.formatEmpty2(data.zjhm))
                .setText(R.id.lxdh_tv, StringUtils.formatEmpty2(data.lxdh))
                .setText(R.id.hjdz_tv, StringUtils.formatEmpty2(data.hjdz))
                .setText(R.id.fwdz_tv, StringUtils.formatEmpty2(data.fwzl))
                .setText(R.id.qrrq_tv, data.insertdbtime)
                .setText(R.id.time_tv, DateUtil.timeStamp2Date(String.valueOf(System.currentTimeMillis()), null));
    }
}
