/*
 * Paged list response: DataBean carries the counters that describe one page together with that
 * page's entries, each a ListBean of text fields plus a new-record flag.
 */
package com.zaldenix.rent.biz.my.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class DecorationBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int count;
        public boolean firstPage;
        public int firstResult;
        public boolean lastPage;
        public int maxResults;
        public int pageNo;
        public int pageSize;
        /**
         * Entries of the single page that the counters above describe; its size need not equal
         * pageSize.
         */
        public List<ListBean> list;

        public static class ListBean {

            public String address;
            public String createDate;
            public String id;
            public String image;
            public boolean isNewRecord;
            public String isus;
            public String name;
            public String phone;
            public String remark;
            public String sort;
            public String summary;
        }
    }
}
