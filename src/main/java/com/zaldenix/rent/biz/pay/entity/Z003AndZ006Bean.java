/*
 * Wraps a response whose data field nests a DataBean of eight values, with yzj parsed as a double
 * rather than the String that PayZ003Bean uses.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class Z003AndZ006Bean extends BaseBean{
    public DataBean data;
    public static class DataBean {
        public String xqmc;
        public String zlqxz;
        public String qjzj;
        public String zjqsrq;
        public String rzsj;
        public double yzj;
        public String fwzl;
        public String ddbh;
    }
}
