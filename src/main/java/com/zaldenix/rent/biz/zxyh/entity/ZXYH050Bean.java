/*
 * Models a two-level response. The outer data object carries status strings such as SUCCESS,
 * ERRORCODE and ERRORMSG, and its own nested data carries resultCode and mediumId.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH050Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String ERRORCODE;
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String ERRORMSG;
        public String TXCODE;

        public static class DataBean {
            public String resultCode;
            public String mediumId;
        }
    }
}
