/*
 * Holds a response that extends BaseBean, with one data record. The record has plain public string
 * fields plus a nested list of CzrGtczrInfoListBean entries. There is no logic here.
 * YqsbContract.View.onUpdateCzrInfo receives the DataBean.
 */
package com.zaldenix.rent.biz.checkin.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class CzrInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String czdwmc;
        public String dh;
        public String fh;
        public String fwzl;
        public String gzdw;
        public String hjdz;
        public String hyzk;
        public String id;
        public String insertdbtime;
        public boolean isNewRecord;
        public String lxdh;
        public String mz;
        public String name;
        public String userid;
        public String wyqrzt;
        public String xb;
        public String xqmc;
        public String zjhm;
        /**
         * Each entry shares field names (id, cyxm, gx, gzdw, hj, hyzt, lxdh, xb, zjhm) with
         * Member.
         */
        public List<CzrGtczrInfoListBean> czrGtczrInfoList;

        public static class CzrGtczrInfoListBean {
            public String cyxm;
            public String gx;
            public String gzdw;
            public String hj;
            public String hyzt;
            public String id;
            public String insertdbtime;
            public boolean isNewRecord;
            public String lxdh;
            public String xb;
            public String zjhm;
        }
    }
}
