/*
 * Response model, extending BaseBean, whose data field holds a list of DataBean records, each a
 * set of public String fields plus an isNewRecord flag.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class CheckBean extends BaseBean {
    /**
     * No initializer, so this stays null until assigned.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String createDate;

        public String tzrzsjdks;

        public String blzt;

        public String xm;

        public String dxtznr;

        public String htbh;

        public String xqmc;

        public String id;

        public String zjhm;

        public String tzrzsjdjz;

        public String dczt;

        public String fwzl;

        public String dxtzzt;

        public String phone;

        public String updateDate;
        /**
         * The only non-String field in DataBean; it is false unless set.
         */
        public boolean isNewRecord;
    }
}
