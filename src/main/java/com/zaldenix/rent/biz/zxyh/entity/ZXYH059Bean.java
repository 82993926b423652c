/*
 * Models a paged list response. The outer data object carries SUCCESS and TXCODE, and its nested
 * data holds the paging values and a list of ListBean rows, each with an amount, a date, a time
 * and a type code.
 */
package com.zaldenix.rent.biz.zxyh.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class ZXYH059Bean extends BaseBean {

    public DataBeanX data;

    public static class DataBeanX {
        public String SYS_EVT_TRACE_ID;
        public DataBean data;
        public String SUCCESS;
        public String TXCODE;

        public static class DataBean {
            /**
             * Every paging value is a String, so code that compares or counts pages has to parse
             * it first.
             */
            public String totalPageNum;
            public String currentPageNum;
            public String pageLocStr;
            public String currentPage;
            public String pageSize;
            public String totalNum;
            public List<ListBean> list;

            /**
             * AccountNotesAdapter shows one row per ListBean. It expects busiDate with "/"
             * separators and busiTime as six characters, and blanks either value otherwise.
             */
            public static class ListBean {
                public String amount;
                public String busiTime;
                /**
                 * 1-充值，2-提现，其他-消费
                 */
                public String type;
                public String busiDate;
            }
        }
    }
}
