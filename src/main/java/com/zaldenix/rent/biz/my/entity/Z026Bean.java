/*
 * Response model for the Z026 query; QueryContractPresenter passes datalist to the view's unit
 * contract list, or reports no data when it is null or empty.
 */
package com.zaldenix.rent.biz.my.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class Z026Bean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public List<DatalistBean> datalist;

        public static class DatalistBean {

            public String htbh;
            public String yxxmmc;
            public String yzj;
            public String zjzmj;
            public String zts;
        }
    }
}
