/*
 * Builds the JSON payload for an IBestsign document from a ReplacRoomBean and a list of audit
 * records. getJson copies the applicant and housing fields into an HFDJ holder. It then turns the
 * hfyy reason code and several "0"-or-other flags into tick marks through formatSelect. When the
 * first audit record's shjg text contains the completion marker, it scans that text for keyed
 * flags and free text. The HFDJ is serialized with Gson, so fields that are never assigned stay
 * out of the JSON. Both inputs are stored at construction and read again on each call.
 */
package com.zaldenix.rent.biz.checkout.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.sign.helper.IBestsign;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.StringUtils;

import java.util.List;

public class HfdjBestSign implements IBestsign {
    /**
     * Must be non-null before getJson runs, because getJson dereferences it without checking.
     */
    private ChangeBean.DataBean.ReplacRoomBean mData;
    /**
     * Only element 0 is read. A null or empty list skips the whole audit section and leaves those
     * fields null.
     */
    private List<CheckOutBean.DataBean.DatalistBean> mGzfDataList;

    public HfdjBestSign(ChangeBean.DataBean.ReplacRoomBean bean, List<CheckOutBean.DataBean.DatalistBean> data) {
        mData = bean;
        mGzfDataList = data;
    }

    /**
     * Each call builds a fresh HFDJ. hfqrsj comes from the clock and jzq from the contract cache,
     * so the output can change between calls.
     */
    @Override
    public String getJson() {
        HFDJ hfdj = new HFDJ();

        // A null cached contract leaves jzq null, and Gson then omits it.
        PersonalContractBean.DataBean dto = CacheHelper.getContract();

        // 居住区

        if (dto != null) {
            hfdj.jzq = ContractHelper.formatSzq(dto.szq) + "区";
        }

        hfdj.name = mData.xm;
        // 居住街道
        hfdj.jzjd = StringUtils.formatEmpty(null);
        hfdj.phone = mData.phone;
        hfdj.fwdz = mData.address;
        hfdj.fwhx = ContractHelper.formatHX(mData.hx, true);
        hfdj.fwyzj = mData.fwyzj;
        hfdj.fwmj = mData.area;
        hfdj.fwzlqx = mData.zlqx;

        // hfyy picks one reason group. Cases 0 and 1 tick sqyy1 or sqyy2 and copy that group's
        // details. Cases 2 to 8 tick hfyy3 to hfyy9, and cases 5 and 8 also copy sqyydetail5 or
        // sqyydetail6 as raw text. Any other value ticks nothing.
        switch (mData.hfyy) {
            case 0:
                hfdj.sqyy1 = formatSelect();
                // These detail flags go through formatSelect, so only "1" becomes a tick. Null or
                // "0" becomes an empty string, which Gson writes out, whereas it would skip a
                // null.
                hfdj.sqyydetail1 = formatSelect(mData.sqyydetail1);

                hfdj.ybzrk = mData.ybzrk;
                hfdj.xbzrk = mData.xbzrk;

                hfdj.sqyydetail2 = formatSelect(mData.sqyydetail2);
                break;
            case 1:
                hfdj.sqyy2 = formatSelect();
                hfdj.sqyydetail3 = formatSelect(mData.sqyydetail3);
                hfdj.sqyydetail4 = formatSelect(mData.sqyydetail4);

                hfdj.cjrxm1 = mData.cjrxm1;
                hfdj.cjbw1 = mData.cjbw1;
                hfdj.cjdj1 = mData.cjdj1;
                hfdj.cjrxm2 = mData.cjrxm2;
                hfdj.cjbw2 = mData.cjbw2;
                hfdj.cjdj2 = mData.cjdj2;
                break;
            case 2:
                hfdj.hfyy3 = formatSelect();
                break;
            case 3:
                hfdj.hfyy4 = formatSelect();
                break;
            case 4:
                hfdj.hfyy5 = formatSelect();
                break;
            case 5:
                hfdj.hfyy6 = formatSelect();
                hfdj.sqyydetail5 = mData.sqyydetail5;
                break;
            case 6:
                hfdj.hfyy7 = formatSelect();
                break;
            case 7:
                hfdj.hfyy8 = formatSelect();
                break;
            case 8:
                hfdj.hfyy9 = formatSelect();
                hfdj.sqyydetail6 = mData.sqyydetail6;
                break;
        }

        // Appending "" turns the long into its decimal text before DateUtil.timeStamp2Date formats
        // it as yyyy-MM-dd.
        hfdj.hfsqsj = DateUtil.timeStamp2Date(mData.hfsqsj + "", "yyyy-MM-dd");

        // Exactly one box of each pair below is ticked. Here sfjqwyglf equal to "0" ticks wyfn,
        // and anything else, null included, ticks wyfy.
        if ("0".equals(mData.sfjqwyglf)) {
            hfdj.wyfn = formatSelect();
        } else {
            hfdj.wyfy = formatSelect();
        }

        // The y box is ticked only when neither watersf nor electricitysf is "0". For example,
        // watersf "1" with electricitysf "0" ticks waterelectricn, and a null counts as not "0".
        if (!"0".equals(mData.watersf) && !"0".equals(mData.electricitysf)) {
            hfdj.waterelectricy = formatSelect();
        } else {
            hfdj.waterelectricn = formatSelect();
        }

        if ("0".equals(mData.gassf)) {
            hfdj.gasn = formatSelect();
        } else {
            hfdj.gasy = formatSelect();
        }

        // The same rule applies to szds and telephone: both must differ from "0" for tvphoney to
        // be ticked.
        if (!"0".equals(mData.szds) && !"0".equals(mData.telephone)) {
            hfdj.tvphoney = formatSelect();
        } else {
            hfdj.tvphonen = formatSelect();
        }

        // fwusagey is ticked in every case, and fwusagen is not set anywhere in this method.
        hfdj.fwusagey = formatSelect();

        // hfqrsj is the date at the moment getJson runs, not a stored value.
        hfdj.hfqrsj = DateUtil.timeStamp2Date(System.currentTimeMillis() + "", "yyyy-MM-dd");


        // ----------------------拼接房管所审核信息------------------------


        if (mGzfDataList != null && mGzfDataList.size() > 0) {

            String shjg = mGzfDataList.get(0).shjg;

            L.d("shjg: " + shjg);

            // Parsing happens only when shjg contains the completion marker text; otherwise every
            // field derived from the audit stays null.
            if (!TextUtils.isEmpty(shjg) && shjg.contains("审核完成")) {

                // Each key is located with split. Element 1 is the text after the key's first
                // occurrence, up to any repeat of it, and its first character is the flag. For
                // example, "...sfqz:0,htsfyx:1..." gives sfqz "0,htsfyx:1...", whose substring is
                // "0", so rentarrearsn is ticked.
                String[] sfqzSplit = shjg.split("sfqz:");

                if (sfqzSplit.length > 1) {
                    String sfqz = sfqzSplit[1];

                    // length() > 1 needs at least one character after the flag. A flag that is the
                    // last character of shjg is therefore not read, and both fields of its pair
                    // stay null.
                    if (!TextUtils.isEmpty(sfqz) && sfqz.length() > 1) {
                        String substring = sfqz.substring(0, 1);

                        // Any first character other than "0" ticks the y box of the pair.
                        if ("0".equals(substring)) {
                            hfdj.rentarrearsn = formatSelect();
                        } else {
                            hfdj.rentarrearsy = formatSelect();
                        }

                    }
                }

                String[] htsfyxSplit = shjg.split("htsfyx:");

                if (htsfyxSplit.length > 1) {
                    String htsfyx = htsfyxSplit[1];
                    if (!TextUtils.isEmpty(htsfyx) && htsfyx.length() > 1) {
                        String substring = htsfyx.substring(0, 1);
                        if ("0".equals(substring)) {
                            hfdj.hfsfyxn = formatSelect();
                        } else {
                            hfdj.hfsfyxy = formatSelect();
                        }
                    }
                }

                String[] sffhhfSplit = shjg.split("sffhhf:");

                if (sffhhfSplit.length > 1) {

                    String sffhhf = sffhhfSplit[1];
                    if (!TextUtils.isEmpty(sffhhf) && sffhhf.length() > 1) {
                        String substring = sffhhf.substring(0, 1);
                        if ("0".equals(substring)) {

                            hfdj.hfsffhn = formatSelect();
                        } else {

                            hfdj.hfsffhy = formatSelect();
                        }
                    }
                }

                // The value after thyj: selects a changeopinions box: "0" ticks changeopinions1,
                // "1" ticks changeopinions2, and any other character ticks changeopinions3.
                String[] thfsSplit = shjg.split("thyj:");

                if (thfsSplit.length > 1) {
                    String thfs = thfsSplit[1];
                    if (!TextUtils.isEmpty(thfs) && thfs.length() > 1) {
                        String substring = thfs.substring(0, 1);
                        if ("0".equals(substring)) {
                            hfdj.changeopinions1 = formatSelect();
                        } else if ("1".equals(substring)) {
                            hfdj.changeopinions2 = formatSelect();
                        } else {
                            hfdj.changeopinions3 = formatSelect();
                        }
                    }
                }

                // The value after thfs: selects a changemode box: "0" ticks changemode2, "1" ticks
                // changemode1, and any other character ticks changemode3.
                String[] qtqkSplit = shjg.split("thfs:");

                if (qtqkSplit.length > 1) {
                    String qtqk = qtqkSplit[1];
                    if (!TextUtils.isEmpty(qtqk) && qtqk.length() > 1) {
                        String substring = qtqk.substring(0, 1);
                        if ("0".equals(substring)) {
                            hfdj.changemode2 = formatSelect();
                        } else if ("1".equals(substring)) {
                            hfdj.changemode1 = formatSelect();
                        } else {
                            hfdj.changemode3 = formatSelect();
                        }
                    }
                }

                // The text after qtqk: is copied verbatim rather than read as a flag. If qtqk:
                // ends the string, split drops the trailing empty part, the array has length 1,
                // and qtqk stays null.
                String[] qtyssSplit = shjg.split("qtqk:");

                if (qtyssSplit.length > 1) {
                    hfdj.qtqk = qtyssSplit[1];
                }
            }
        }
        // Gson skips null fields by default, so boxes never assigned are absent from the output,
        // while the empty strings from formatSelect appear as "".
        return new Gson().toJson(hfdj);
    }

    /**
     * Returns the tick "√" only for exactly "1"; null or any other text gives an empty string.
     */
    private String formatSelect(String data) {
        return "1".equals(data) ? "√" : "";
    }

    /**
     * Always returns the tick. It is used where the branch taken, not a field value, decides the
     * mark.
     */
    private String formatSelect() {
        return formatSelect("1");
    }


    /**
     * Flat holder whose field names become the JSON keys. For each y/n pair, getJson ticks at most
     * one box.
     */
    public static class HFDJ {
        public String jzq;                     // 居住区
        public String jzjd;                    // 居住街道
        public String phone;                   // 联系电话
        public String name;                    // 房客姓名
        public String fwdz;                    // 房屋地址
        public String fwhx;                    // 房屋户型
        public String fwyzj;
        public String fwmj;                    // 房屋面积
        public String fwzlqx;                  // 房屋租赁期限
        public String sqyy1;                   // 申请原由
        public String sqyy2;                   // 申请原由
        public String sqyy3;                   // 申请原由
        public String sqyy4;                   // 申请原由
        public String sqyy5;                   // 申请原由
        public String sqyy6;                   // 申请原由
        public String sqyy7;                   // 申请原由
        public String sqyy8;                   // 申请原由
        public String sqyy9;                   // 申请原由
        public String hfyy3;                   // 申请原由
        public String hfyy4;                   // 申请原由
        public String hfyy5;                   // 申请原由
        public String hfyy6;                   // 申请原由
        public String hfyy7;                   // 申请原由
        public String hfyy8;                   // 申请原由
        public String hfyy9;                   // 申请原由
        public String sqyydetail1;
        public String sqyydetail2;
        public String sqyydetail3;
        public String sqyydetail4;
        public String sqyydetail5;
        public String sqyydetail6;
        public String ybzrk;                   // 原变租人口
        public String xbzrk;                   // 现变租人口
        public String cjrxm1;                  // 承接人姓名1
        public String cjbw1;
        public String cjdj1;
        public String cjrxm2;
        public String cjbw2;
        public String cjdj2;
        public String hfsqsj;                  // 恢复申请时间
        public String wyfy;                    // 物业费1
        public String wyfn;                    // 物业费2
        public String waterelectricy;          // 水电费1
        public String waterelectricn;          // 水电费2
        public String gasy;                    // 煤气费1
        public String gasn;                    // 煤气费2
        public String tvphoney;                // 有线电视宽带费用1
        public String tvphonen;                // 有线电视宽带费用2
        public String fwusagey;                // 房屋使用情况1
        public String fwusagen;                // 房屋使用情况2
        public String hfsffhy;                 // 是否符合恢复1
        public String hfsffhn;                 // 是否符合恢复2
        public String hfsfyxy;                 // 是否有效1
        public String hfsfyxn;                 // 是否有效2
        public String changemode1;             // 过渡形式1
        public String changemode2;
        public String changemode3;
        public String changemode4;
        public String changeopinions1;
        public String changeopinions2;
        public String changeopinions3;
        public String rentarrearsy;            // 有无租金欠款1
        public String rentarrearsn;            // 有无租金欠款2
        public String hfqrsj;                  // 恢复原租约合同时间
        public String qtqk;                    // 其他情况


    }

}
