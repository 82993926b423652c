/*
 * Plain holder for two string values, an ID named Apl_Exmp_ID and an event trace ID, exposed both
 * as public fields and through getters and setters.
 */
package com.zaldenix.rent.biz.real.entity;

public class FaceBean {


    public String Apl_Exmp_ID;
    public String SYS_EVT_TRACE_ID;

    public String getApl_Exmp_ID() {
        return Apl_Exmp_ID;
    }

    public String getSYS_EVT_TRACE_ID() {
        return SYS_EVT_TRACE_ID;
    }

    public void setApl_Exmp_ID(String apl_Exmp_ID) {
        Apl_Exmp_ID = apl_Exmp_ID;
    }

    public void setSYS_EVT_TRACE_ID(String SYS_EVT_TRACE_ID) {
        this.SYS_EVT_TRACE_ID = SYS_EVT_TRACE_ID;
    }
}
