/*
 * Models a two-level response. The outer data object has status and error strings, and its nested
 * data has bankCode, bankName and two mixed-case fields whose spellings must match their response
 * keys.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH054Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String ERRORCODE;
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String ERRORMSG;
        public String TXCODE;

        public static class DataBean {
            public String AnsrTxnSrlNo;
            public String bankCode;
            public String bankName;
            public String ToknInfID;
        }
    }
}
