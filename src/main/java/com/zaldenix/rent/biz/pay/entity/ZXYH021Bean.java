/*
 * Wraps a data block of four string values plus a list of A0332R783GRPBean entries, each made of
 * eight strings. The field names keep their mixed case and underscores exactly as written.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class ZXYH021Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String TXCODE;
        public String SYS_EVT_TRACE_ID;
        public String MTTC;
        public String SUCCESS;
        /**
         * The field name keeps the underscore that the element class name drops, and the list
         * stays null until it is assigned.
         */
        public List<A0332R783GRPBean> A0332R783_GRP;

        public static class A0332R783GRPBean {

            public String Py_Psn_Nm;
            public String PyPsDpBk_BrNo;
            public String BsnRct_CD;
            public String Tel_Ec_Hg_Verf_Rslt;
            public String Py_Psn_Accno;
            public String PblcCvlnIdntNVerfRslt;
            public String PBC_Bsn_StCd;
            public String ClrAc_StCd;
        }
    }
}
