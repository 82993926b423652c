/*
 * Shape of the Z037 reply. FpHistoryPresenter casts the result to this type and reads
 * data.datalist, and FpHistoryAdapter shows five of each entry's fields.
 */
package com.zaldenix.rent.biz.fp.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class Z037Bean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public List<DatalistBean> datalist;

        public static class DatalistBean {

            public String kpsj;
            public String fpje;
            public String fpwybs;
            public String kp_nsrsbh;
            public String ghfemail;
            public String ghfmc;
            public String url;
            public String zjhm;

        }
    }
}
