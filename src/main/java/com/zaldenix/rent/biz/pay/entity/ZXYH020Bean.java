/*
 * Wraps a data block of six values, all kept as strings, SUCCESS included.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYH020Bean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public String MTTC;
        public String TXCODE;
        public String SYS_EVT_TRACE_ID;
        public String Pps_Prty_MsgIDNo;
        public String SUCCESS;
        public String Itt_Pcpr_BrNo;
    }
}
