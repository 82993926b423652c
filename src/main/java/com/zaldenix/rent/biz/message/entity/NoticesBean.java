/*
 * Holds the paged notice list reply: the paging counters are in data and the notices in data.list.
 * The type list presenter passes that list to its view, and the notify adapter shows it as rows.
 */
package com.zaldenix.rent.biz.message.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class NoticesBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int pageNo;
        public int pageSize;
        public int count;
        public int firstResult;     //一页中的第一个结果
        public int maxResults;      //最大的查询下标
        public boolean firstPage;
        public boolean lastPage;

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String businessid;
            public String content;
            public String userid;
            public String status;
            public String inserttime;
            public String by1;
            public String by2;
            public String by3;
            public boolean isNewRecord;
            /**
             * Each notice carries this value, but the notify adapter does not display it.
             */
            public String phone;
        }
    }
}
