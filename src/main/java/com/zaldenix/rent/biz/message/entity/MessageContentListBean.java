/*
 * Holds the reply of the paged message list request. The BaseBean part carries the status and
 * message, and data carries the paging counters and that page's entries.
 */
package com.zaldenix.rent.biz.message.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class MessageContentListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int pageNo;
        public int pageSize;
        public int count;
        public int firstResult;
        public int maxResults;
        public boolean firstPage;
        public boolean lastPage;

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String type;
            public String businessid;
            public String content;
            public String userid;
            /**
             * The content list presenter compares this with "0" to pick the entries whose ids it
             * sends back to be marked read.
             */
            public String status;
            public String inserttime;
            public boolean isNewRecord;
        }
    }
}
