/*
 * Wraps a response whose data field nests a DataBean of five string values.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class Z005AndSaveDBBean extends BaseBean{
    public DataBean data;

    public static class DataBean {
        public String zjjzrq;
        public String zjqsrq;
        public String ddbh;
        public String ddje;
        public String ddzt;
    }
}
