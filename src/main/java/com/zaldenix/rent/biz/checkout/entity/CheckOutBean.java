/*
 * Response bean whose data holds an update time gxsj, one LeaseBean record and a list of audit
 * entries. All members are plain public fields with no logic, and HfdjBestSign reuses this
 * DatalistBean type for the audit list it scans.
 */
package com.zaldenix.rent.biz.checkout.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class CheckOutBean extends BaseBean{
    public DataBean data;

    public static class DataBean {

        public String gxsj;
        /**
         * A single lease record. Most values are strings, even those that look numeric or like
         * flags.
         */
        public LeaseBean lease;
        public List<DatalistBean> datalist;

        public static class LeaseBean {

            public String fmys;
            public String htjcsfwc;
            public String fwsfhhjbyzjt;
            public String areaName;
            /**
             * Unlike the other date-like fields, which are strings, tfsqsj is held as a long.
             */
            public long tfsqsj;
            public String czwxwt;
            public String telephone;
            public String lw;
            public String xcttsxblwcxm;
            public String wyshczr;
            public String wggsgzqm;
            public String gassf;
            public String fwsfhhjbyz;
            public String dmys;
            public String fwjsrqm;
            public String hswpqt;
            public String updateDate;
            public String cwbjbrrq;
            public String fwyjrqm;
            public String wygshcqk;
            public String app;
            public String shlx;
            public String sfjqwyglf;
            public String zjjjqk;
            public String shlxdm;
            public String visitor;
            public String tfyyzmqr;
            public String tfqtyyxq;
            public String zhwtxqwgycwx;
            public String auditing;
            public String sfyqkwnwpjt;
            public String hx;
            public String cwbjbrqm;
            /**
             * sort is a primitive int, so it reads as 0 whenever it is not set.
             */
            public int sort;
            public String zhxcqrqm;
            public String watersf;
            public String electricitysf;
            public String phone;
            public String ywbmjbrqm;
            public String water;
            public String electricity;
            public String gas;
            public String djml;
            public String sfyqkwnwp;
            public String fwyzj;
            /**
             * isNewRecord is a primitive boolean, so it is false unless it is set.
             */
            public boolean isNewRecord;
            /**
             * tfyy is an int code, like hfyy in ChangeBean's ReplacRoomBean.
             */
            public int tfyy;
            public String id;
            public String szds;
            public String type;
            public String area;
            public String createDate;
            public String shbz;
            public String zhzxwx;
            public String zhlx;
            public String zjhm;
            public String xm;
            public String extend;
            public String files;
            public String shjgdm;
            public String htbh;
            public String address;
            public String shjg;
        }

        /**
         * Audit entry. HfdjBestSign checks only the shjg of the first element for the completion
         * marker and for keyed flags such as sfqz: and htsfyx:.
         */
        public static class DatalistBean {

            public String shjg;
            public String shhj;
        }
    }
}
