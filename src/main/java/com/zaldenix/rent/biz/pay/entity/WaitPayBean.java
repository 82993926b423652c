/*
 * Models a response whose data holds a Z004DataListBean, a Z003DataListBean and a list of
 * UnpaidDdInfoListBean records, with Gson mapping the JSON keys code and msg to codeX and msgX. It
 * mirrors the matching part of PayInfoBean but has no contract block, and its list entries differ
 * in both fields and types.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class WaitPayBean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {

        public Z004DataListBean z004DataList;
        public Z003DataListBean z003DataList;
        public List<UnpaidDdInfoListBean> unpaidDdInfoList;

        public static class Z004DataListBean {

            public String ddje;
            public String ddzt;
            public String ddbh;
            public String zjqsrq;
            public String zjjzrq;
            public String cjsj;
        }

        public static class Z003DataListBean {

            /**
             * The JSON key code maps to codeX and msg maps to msgX, so renaming these fields is
             * harmless but changing the annotation strings is not.
             */
            @SerializedName("code")
            public String codeX;
            @SerializedName("msg")
            public String msgX;
            public DataBean data;

            public static class DataBean {

                public String ddbh;
            }
        }

        public static class UnpaidDdInfoListBean {

            public String name;
            public String zjqsrq;
            public String zjhm;
            /**
             * ddje is a String here, unlike the double of the same name in PayInfoBean's list
             * entry.
             */
            public String ddje;
            public String ddzt;
            public boolean isNewRecord;
            public String ddbh;
            public String jnys;
            public String zjjzrq;
            public String phone;
            public String htbh;
            public String id;
            /**
             * This entry carries zjhm and ddscrq, which PayInfoBean's entry lacks.
             */
            public String ddscrq;
        }
    }
}
