/*
 * Models a two-level response. The outer data object carries SUCCESS, ERRORCODE, ERRORMSG and
 * trace fields, and its nested data carries bankCode and the two ID-side file names.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH051Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String ERRORCODE;
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String ERRORMSG;
        public String TXCODE;

        public static class DataBean {
            public String bankCode;
            public String idPASideFileName;
            public String idPBSideFileName;
        }
    }
}
