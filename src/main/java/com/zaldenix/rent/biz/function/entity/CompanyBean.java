/*
 * A response model extending BaseBean whose data holds the xqgxList records, each carrying the six
 * string fields named below.
 */
package com.zaldenix.rent.biz.function.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class CompanyBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public List<XqgxListBean> xqgxList;

        public static class XqgxListBean {
            public String id;
            public String xqid;
            public String rzxz;
            public String wygsid;
            public String wygs;
            public String xqmc;
        }
    }
}
