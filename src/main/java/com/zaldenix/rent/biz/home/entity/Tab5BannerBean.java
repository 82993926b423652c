/*
 * Models a paged banner list response. data carries the paging fields and a list of entries, and
 * each entry has names, file and link URL strings, an int sort and dates kept as text, all as
 * plain public fields with no logic.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class Tab5BannerBean extends BaseBean {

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
            public boolean isNewRecord;
            public String name;
            public String fileUrl;
            public String hurl;
            public int sort;
            public String createDate;
            public String updateDate;
            public String fileName;
            public String url;
        }
    }
}
