/*
 * Models a two-level response whose outer data object holds status and error strings, while its
 * nested data holds a single result string.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH053Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String ERRORCODE;
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String ERRORMSG;
        public String TXCODE;

        public static class DataBean {
            public String result;
        }
    }
}
