/*
 * Carries a response whose data holds datalist, a list of records with five string fields such as
 * md5; nothing here reads or checks them.
 */
package com.zaldenix.rent.biz.sign.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class FileStatusBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<DatalistBean> datalist;

        public static class DatalistBean {
            public String fjxzzt;
            public String wjglzt;
            public String ywglbs;

            public String md5;
            public String ywgllb;
        }
    }
}
