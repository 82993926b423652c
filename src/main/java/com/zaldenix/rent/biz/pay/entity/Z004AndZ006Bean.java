/*
 * Wraps a response whose data field nests a DataBean of six string values plus zjlx, which is
 * parsed as an int.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class Z004AndZ006Bean extends BaseBean{

    public DataBean data;
    public static class DataBean {

        public String zjqsrq;
        public String ddzt;
        public String ddbh;
        public String zjjzrq;
        public String ddje;
        public String cjsj;
        public int zjlx;
    }
}
