/*
 * Wraps a response whose data field nests a DataBean of four string values, adding nothing else to
 * BaseBean.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class OrderBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String bzjjjsj;
        public String ddje;
        public String ddzt;
        public String ddbh;
    }
}
