/*
 * Describes a nested response in which data holds a Z004DataListBean, a ContractBean, a
 * Z003DataListBean and a list of UnpaidDdInfoListBean records. Gson's SerializedName annotations
 * map the JSON keys code and msg onto the fields codeX and msgX, and every other field is matched
 * by its own name.
 */
package com.zaldenix.rent.biz.pay.entity;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class PayInfoBean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public Z004DataListBean z004DataList;
        public ContractBean contract;
        public Z003DataListBean z003DataList;
        public List<UnpaidDdInfoListBean> unpaidDdInfoList;

        public static class Z004DataListBean {

            public String zjqsrq;
            public String cjsj;
            public String ddje;
            public String ddzt;
            public String ddbh;
            public String zjjzrq;
        }

        public static class ContractBean {

            public String szq;
            public String xm;
            public String zjhm;
            public String dj;
            public String id;
            public String pfqkid;
            public String zlxqz;
            public String xqmc;
            public String htmbcode;
            public String hjdz;
            public String zlxqq;
            public String flag;
            public String bcsj;
            public String fwzl;
            public String htbh;
            public String zlqx;
            /**
             * Gson reads the JSON key code into codeX through this annotation. The Java field can
             * be renamed freely, but changing the annotation string breaks the mapping.
             */
            @SerializedName("code")
            public String codeX;
            public String fh;
            public String jzmj;
            public String bzmj;
            public String zh;
            public String lsbz;
            public String nzj;
            public String bzj;
            public String yzj;
            public String bcrxm;
            public String dy;
            public String sqbcode;
            public String sqbid;
            public String lcs;
            public String bcrid;
            public String jfmc;
            public String sxsj;
            public String gzdw;
            public String lxdh;
            public String qdrq;
            /**
             * The only non-string field in the contract, so it is parsed as a JSON boolean.
             */
            public boolean isNewRecord;
        }

        /**
         * Carries its own code and msg pair plus a DataBean that holds a single string, which
         * makes it a small response nested inside the outer one.
         */
        public static class Z003DataListBean {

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

            public String zjqsrq;
            public String cjsj;
            /**
             * ddje is a double here, while the Z004 block in this same class keeps it as a String,
             * so the same key is parsed differently depending on where it sits.
             */
            public double ddje;
            public String ddzt;
            public String name;
            public boolean isNewRecord;
            public int zjlx;
            public String ddbh;
            public String jnys;
            /**
             * invalidTime is a long and status is a boolean, unlike the string fields around them.
             */
            public long invalidTime;
            public String zjjzrq;
            public String phone;
            public boolean status;
            public String htbh;
            public String id;
        }
    }
}
