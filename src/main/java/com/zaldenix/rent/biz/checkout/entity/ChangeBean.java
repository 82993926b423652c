/*
 * Response bean whose data holds one ReplacRoomBean record and a list of audit entries.
 * HfdjBestSign reads both to build its JSON, and the class itself holds only public fields.
 */
package com.zaldenix.rent.biz.checkout.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class ChangeBean extends BaseBean {
    public DataBean data;

    public static class DataBean {

        public ReplacRoomBean replacRoom;
        /**
         * This list uses CheckOutBean's DatalistBean type, not the nested DatalistBean declared
         * below, though both carry only shjg and shhj.
         */
        public List<CheckOutBean.DataBean.DatalistBean> datalist;

        public static class DatalistBean {

            public String shjg;
            public String shhj;
        }

        public static class ReplacRoomBean {

            public String id;
            public boolean isNewRecord;
            public String zhlx;
            public String zjhm;
            public String phone;
            public String telephone;
            public String xm;
            public String szds;
            public String sqyydetail4;
            public String sqyydetail3;
            public String sqyydetail6;
            /**
             * Held as a long that HfdjBestSign appends to an empty string and passes to
             * DateUtil.timeStamp2Date with the yyyy-MM-dd pattern.
             */
            public long hfsqsj;
            public String address;
            public String htbh;
            public String hx;
            public String sqyydetail2;
            public String sqyydetail5;
            public String xqmc;
            public String area;
            public String water;
            /**
             * In HfdjBestSign, watersf, electricitysf, gassf, szds, telephone and sfjqwyglf are
             * each compared with "0" to choose which box of a pair gets the tick.
             */
            public String watersf;
            public String electricity;
            public String electricitysf;
            public String gas;
            public String gassf;
            public String sqyydetail1;
            public String cjbw1;
            public String cjbw2;
            public String cjdj1;
            public String cjdj2;
            public String cjrxm1;
            public String cjrxm2;
            public String zlqx;
            public String createDate;
            public String updateDate;
            /**
             * An int code; HfdjBestSign handles 0 through 8 and ticks no reason box for any other
             * value.
             */
            public int hfyy;
            public String sfjqwyglf;
            public String yxxq;
            public String auditing;
            public String files;
            public String ybzrk;
            public String xbzrk;
            public String fwyzj;

        }
    }
}
