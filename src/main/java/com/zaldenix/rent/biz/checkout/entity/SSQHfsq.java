/*
 * Plain holder with the same field names as HfdjBestSign.HFDJ, except that it has no sqyy3 to
 * sqyy9 and no qtqk. It carries only public string fields and no logic.
 */
package com.zaldenix.rent.biz.checkout.entity;

public class SSQHfsq {

    public String jzq;                     // 居住区
    public String jzjd;                    // 居住街道
    public String name;                    // 房客姓名
    public String phone;                   // 联系电话
    public String fwdz;                    // 房屋地址
    public String fwhx;                    // 房屋户型
    public String fwyzj;
    public String fwmj;                    // 房屋面积
    public String fwzlqx;                  // 房屋租赁期限
    /**
     * In HFDJ, getJson fills these nine names from hfyy codes 0 to 8, one name per code, and the
     * value is a tick when it is set.
     */
    public String sqyy1;                   // 申请原由
    public String sqyy2;                   // 申请原由
    public String hfyy3;                   // 申请原由
    public String hfyy4;                   // 申请原由
    public String hfyy5;                   // 申请原由
    public String hfyy6;                   // 申请原由
    public String hfyy7;                   // 申请原由
    public String hfyy8;                   // 申请原由
    public String hfyy9;                   // 申请原由
    public String ybzrk;                   // 原变租人口
    public String xbzrk;                   // 现变租人口
    /**
     * In HFDJ, sqyydetail1 to sqyydetail4 hold formatSelect ticks, while sqyydetail5 and
     * sqyydetail6, declared at the end here, hold raw text.
     */
    public String sqyydetail1;
    public String sqyydetail2;
    public String sqyydetail3;
    public String sqyydetail4;
    public String cjrxm1;                  // 承接人姓名1
    public String cjbw1;
    public String cjdj1;
    public String cjrxm2;
    public String cjbw2;
    public String cjdj2;
    /**
     * When HFDJ fills hfsqsj and hfqrsj, both are yyyy-MM-dd strings.
     */
    public String hfsqsj;                  // 恢复申请时间
    /**
     * Each y/n pair marks alternative boxes. In HFDJ, getJson ticks one box of each of the wyf,
     * waterelectric, gas and tvphone pairs.
     */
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
    /**
     * In HFDJ, these pairs and the rentarrears pair are ticked only from the first audit record's
     * text, and only once that text is marked complete.
     */
    public String hfsffhy;                 // 是否符合恢复1
    public String hfsffhn;                 // 是否符合恢复2
    public String hfsfyxy;                 // 是否有效1
    public String hfsfyxn;                 // 是否有效2
    /**
     * In HFDJ, changemode and changeopinions boxes are chosen from the first character after a key
     * in the audit text.
     */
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
    public String sqyydetail5;
    public String sqyydetail6;
}
