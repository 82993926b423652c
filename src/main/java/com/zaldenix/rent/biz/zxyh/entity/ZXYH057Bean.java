/*
 * Models a two-level response. The outer data object carries status and error strings, and its
 * nested data carries CstAccNo, bankCode, bankName, SvcID and mediumId as plain strings.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH057Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String ERRORCODE;
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String ERRORMSG;
        public String TXCODE;

        public static class DataBean {
            public String CstAccNo;
            public String bankCode;
            public String bankName;
            public String SvcID;
            public String mediumId;
        }
    }
}
