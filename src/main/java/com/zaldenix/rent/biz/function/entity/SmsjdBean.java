/*
 * A response model whose data holds smsjList, where each entry pairs the strings smsjd and smsjmc
 * with the int smsjrs.
 */
package com.zaldenix.rent.biz.function.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class SmsjdBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public List<SmsjListBean> smsjList;

        public static class SmsjListBean {
            public String smsjd;
            public String smsjmc;
            public int smsjrs;
        }
    }
}
