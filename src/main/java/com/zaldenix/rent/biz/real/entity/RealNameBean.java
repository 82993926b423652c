/*
 * Response shape for the real-name requests: the base response plus a data block whose SUCCESS
 * string and ERRORMSG the presenter reads.
 */
package com.zaldenix.rent.biz.real.entity;

import com.zaldenix.rent.entity.BaseBean;

public class RealNameBean extends BaseBean {


    public DataBean data;

    public static class DataBean {

        public String ERRORMSG;
        public String MTTC;
        public String StrUsInd_1;
        public String SUCCESS;
        public String TXCODE;
        public String SYS_EVT_TRACE_ID;
    }


}
