/*
 * Binds each Z037Bean datalist entry to an item_fp_notes row. It shows kpsj after passing it
 * through DateUtil.timeStamp2Date with a yyyy-MM-dd pattern behind a label, then ghfmc, kp_nsrsbh,
 * ghfemail and fpje as received.
 */
package com.zaldenix.rent.biz.fp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.fp.entity.Z037Bean;
import com.zaldenix.rent.util.DateUtil;

import java.util.List;

public class FpHistoryAdapter extends BaseQuickAdapter <Z037Bean.DataBean.DatalistBean, BaseViewHolder>{
    public FpHistoryAdapter(List<Z037Bean.DataBean.DatalistBean> data) {
        super(R.layout.item_fp_notes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Z037Bean.DataBean.DatalistBean item) {
        // kpsj is a String and is handed to the converter unchanged. fpje gets no currency prefix,
        // unlike the amount shown in FpCreateAdapter.
        helper.setText(R.id.type_tv, "开票时间： " + DateUtil.timeStamp2Date(item.kpsj, "yyyy-MM-dd"))
                .setText(R.id.name_tv, item.ghfmc)
                .setText(R.id.num_tv, item.kp_nsrsbh)
                .setText(R.id.email_tv, item.ghfemail)
                .setText(R.id.je_tv, item.fpje);
    }
}
