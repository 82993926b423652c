/*
 * Wraps a response whose data field nests a DataBean of five string values.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class PayStatusBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String zjqsrq;
        public String ddje;
        public String ddzt;
        public String zjjzrq;
        public String ddbh;
    }
}
