/*
 * Holds a single-level response whose data object has four uppercase string fields, including
 * SUCCESS and TXCODE, and no nested payload.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH003Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String SYS_EVT_TRACE_ID;
        public String PLAT_FLOW_NO;
        public String SUCCESS;
        public String TXCODE;
    }
}
