/*
 * Holds a response whose data comes as a String, not as an object.
 * CheckinAddPresenter.parseUnitInfo passes that string through AESUtils.deCode and parses the
 * result with Gson into the nested DataBean: a page of ListBean records with paging fields. A
 * single ListBean also reaches the presenter through onUnitContractLoadSuccess.
 */
package com.zaldenix.rent.biz.checkin.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class UnitContractBean extends BaseBean {
    /**
     * This is the text given to AESUtils.deCode. Only the decoded JSON maps onto DataBean.
     */
    public String data;

    public static class DataBean {

        public int count;
        public boolean firstPage;
        public int firstResult;
        public boolean lastPage;
        public int maxResults;
        public int pageNo;
        public int pageSize;
        /**
         * This may be null or empty. parseUnitInfo checks both cases before it shows the list as
         * branches.
         */
        public List<ListBean> list;

        public static class ListBean {

            public String address;
            public String beginDate;
            public String btype;
            public String createDate;
            public String endDate;
            public String fh;
            public String gzdw;
            public String hx;
            public String id;
            public boolean isNewRecord;
            public String ld;
            public String lxdh;
            public String marital;
            public String sex;
            public String sfbshj;
            public String sfhz;
            public String sfjkgw;
            public String sfjszg;
            public String sfywcnzn;
            public String xm;
            public String xqmc;
            public String ysqrgx;
            public String zjhm;

        }
    }
}
