/*
 * A response model for one page of feedback. DataBean holds the paging counters and first/last
 * flags next to the list, and each ListBean is one record as bound by FeedbackAdapter.
 */
package com.zaldenix.rent.biz.function.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class FeedbackBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int pageNo;
        public int pageSize;
        public int count;
        public int firstResult;
        public int maxResults;
        public boolean lastPage;
        public boolean firstPage;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String userId;
            public String name;
            public String phone;
            public String xqmc;
            public String address;
            public String subject;
            public String content;
            /**
             * FeedbackAdapter treats 0 as 建议 and every other value as 投诉.
             */
            public int type;
            /**
             * A null or empty answer means no reply yet; FeedbackAdapter then shows 待回复.
             */
            public String answer;
            public boolean isNewRecord;
            public String updateDate;
        }
    }
}
