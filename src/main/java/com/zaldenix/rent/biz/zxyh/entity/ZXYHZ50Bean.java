/*
 * Holds a single-level response whose data object carries status, a record date, amount fields, an
 * order id and TXCODE, all as strings with no nested objects.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

public class ZXYHZ50Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String SYS_EVT_TRACE_ID;
        public String STATUS;
        public String SUCCESS;
        public String Record_Date;
        public String Ahn_TxnAmt;
        /**
         * 交易金额
         */
        public String TxnAmt;
        /**
         * The amount fields are Strings, so any arithmetic on them needs parsing.
         */
        public String MTTC;
        public String TXCODE;
        public String ORDERID;
    }
}
