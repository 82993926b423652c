/*
 * Models a two-level response with SUCCESS, TXCODE and trace fields but no error fields. Its
 * nested data holds accountBalance as a string.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH058Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String TXCODE;

        public static class DataBean {
            public String accountBalance;
        }
    }
}
