/*
 * Wraps a data block of two string values plus a list of QzmxBean entries, each of which holds
 * three strings.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class Z022Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String qzzje;
        public String qzys;
        /**
         * Stays null until it is assigned, so check it before iterating.
         */
        public List<QzmxBean> qzmx;

        public static class QzmxBean {

            public String qzlx;
            public String qzje;
            public String bz;
        }
    }
}
