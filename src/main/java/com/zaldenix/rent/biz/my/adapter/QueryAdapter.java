/*
 * Binds personal contract query results to item_query_contract rows. convert passes most text
 * fields through StringUtils.formatEmpty2 and turns the zlxqq and zlxqz timestamps into yyyy-MM-dd
 * dates with DateUtil. Two private helpers derive the remaining labels: formatHtlx maps the bzdxlx
 * code to a household type, and formatQyzt decides the signing status from sxsj and lsbz.
 */
package com.zaldenix.rent.biz.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class QueryAdapter extends BaseQuickAdapter<PersonalContractBean.DataBean, BaseViewHolder> {

    public QueryAdapter(List<PersonalContractBean.DataBean> data) {
        super(R.layout.item_query_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalContractBean.DataBean item) {

        // View ids and item fields do not share names: title_tv shows htbh, dh_tv shows zh and
        // czrxm_tv shows xm.
        helper.setText(R.id.title_tv, StringUtils.formatEmpty2(item.htbh))
                .setText(R.id.xqmc_tv, StringUtils.formatEmpty2(item.xqmc))
                .setText(R.id.fwzl_tv, StringUtils.formatEmpty2(item.fwzl))
                .setText(R.id.dh_tv, StringUtils.formatEmpty2(item.zh))
                .setText(R.id.fh_tv, StringUtils.formatEmpty2(item.fh))
                .setText(R.id.czrxm_tv, StringUtils.formatEmpty2(item.xm))
                .setText(R.id.lxdh_tv, StringUtils.formatEmpty2(item.lxdh))
                .setText(R.id.bzj_tv, StringUtils.formatEmpty2(item.bzj))
                .setText(R.id.yzj_tv, StringUtils.formatEmpty2(item.yzj))
                .setText(R.id.qssj_tv, DateUtil.timeStamp2Date(item.zlxqq, "yyyy-MM-dd"))
                .setText(R.id.jzsj_tv, DateUtil.timeStamp2Date(item.zlxqz, "yyyy-MM-dd"))
                .setText(R.id.htlx_tv, formatHtlx(item.bzdxlx))
                //sxsj(生效时间)非空且 lsbz(历史标记)==0 时为已签约
                .setText(R.id.qyzt_tv, formatQyzt(item.sxsj, item.lsbz));

    }

    /**
     * 签约状态
     */
    private String formatQyzt(String sxsj, String lsbz) {
        // Both conditions must hold. A null or "" sxsj gives 未签约 whatever lsbz is, and lsbz must
        // be exactly "0", so "00" or null also gives 未签约.
        if (!TextUtils.isEmpty(sxsj) && "0".equals(lsbz)) {

            return "已签约";
        } else {

            return "未签约";
        }
    }

    /**
     * 合同类型
     * 0.户籍家庭
     * 1.原廉租家庭
     * 2.来穗人员
     * 3.新就业个人
     */
    private String formatHtlx(String bzdxlx) {
        // A null bzdxlx returns an empty string before the switch.
        // Codes outside "0" to "3" fall through to an empty string.
        if (bzdxlx == null) {
            return "";
        }
        // A switch on a String throws NullPointerException when the value is null, which is why
        // the null check above has to come first.
        switch (bzdxlx) {
            case "0":
                return "户籍家庭";
            case "1":
                return "原廉租家庭";
            case "2":
                return "来穗人员";
            case "3":
                return "新就业个人";
        }

        return "";
    }
}
