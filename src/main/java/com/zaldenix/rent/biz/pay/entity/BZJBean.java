/*
 * Holds a response bean whose data field nests a DataBean of seven string values; nothing beyond
 * that field is added to BaseBean.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class BZJBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String sjbzje;
        public String bzjjnzt;
        public String bzjjjsj;
        public String ddbh;
        public String xm;
        public String yjbzje;
        public String htbh;
    }
}
