/*
 * Carries a response whose data holds one contract and housing record as strings, with the meaning
 * of most fields noted in place. hx has no note, and nothing here converts the values.
 */
package com.zaldenix.rent.biz.sign.entity;

import com.zaldenix.rent.entity.BaseBean;

public class Z027Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String jzmj;//建筑面积
        public String zjbz;//租金节减金额
        public String gzdw; //单位名称
        public String fwzl; //房屋地址
        public String htqsrq; //合同签订日期
        public String htjsrq; //合同到期日期
        public String fycode;  //房源code
        public String htbh;  //合同号
        public String htid;  //合同ID
        public String hx;
    }
}
