/*
 * Wraps a data block that holds one string value and a list of DatalistBean entries, each of which
 * holds four strings.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class Z023Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String yjjeye;
        /**
         * Stays null until it is assigned, so check it before iterating.
         */
        public List<DatalistBean> datalist;

        public static class DatalistBean {

            public String yjsj;
            public String yjje;
            public String qdh;
            public String bz;
        }
    }
}
