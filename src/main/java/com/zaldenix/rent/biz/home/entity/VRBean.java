/*
 * Models a paged VR item response as plain public fields: data wraps a single vrs section that
 * holds the paging fields and a list of entries.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class VRBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public VrsBean vrs;

        public static class VrsBean {

            public int count;
            public boolean firstPage;
            public int firstResult;
            public boolean lastPage;
            public int maxResults;
            public int pageNo;
            public int pageSize;
            public List<ListBean> list;

            /**
             * Each entry holds its own detail, image and link strings; sort is a String here, not
             * an int as in the banner entries.
             */
            public static class ListBean {

                public String createDate;
                public String detail;
                public String id;
                public String images;
                public String imagesIcon;
                public boolean isNewRecord;
                public String name;
                public String recomm;
                public String sort;
                public String url;
            }

        }
    }
}
