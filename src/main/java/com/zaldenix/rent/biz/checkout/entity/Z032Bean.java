/*
 * Response bean whose data holds only string fields; KftzBestSign reads xqmc, fwzl, kfsj and kfcs
 * from it.
 */
package com.zaldenix.rent.biz.checkout.entity;

import com.zaldenix.rent.entity.BaseBean;

public class Z032Bean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String lhh;
        public String lhhpxh;
        public String kftzsj;
        public String fwzl;
        public String lhhzt;
        public String sftykf;
        public String xqmc;
        public String hfzt;
        public String kfjg;
        public String kfcs;
        public String lhcs;
        /**
         * kfsj is stored as text, and KftzBestSign passes it to DateUtil.timeStamp2Date.
         */
        public String kfsj;
    }


}
