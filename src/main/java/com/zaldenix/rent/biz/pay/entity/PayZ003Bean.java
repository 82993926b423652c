/*
 * Wraps a response whose data field nests a DataBean of seven string values, yzj included, which
 * here is a String.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class PayZ003Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String xqmc;
        public String qjzj;
        public String fwzl;
        public String zjqsrq;
        public String yzj;
        public String rzsj;
        public String zlqxz;
    }
}
