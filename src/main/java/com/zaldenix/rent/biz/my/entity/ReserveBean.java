/*
 * Paged response model whose entries each nest a SywyInfoBean object with its own text fields and
 * an untyped image list.
 */
package com.zaldenix.rent.biz.my.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class ReserveBean extends BaseBean {

    public DataBean data;

    /**
     * The counters describe one page of results, and list holds only that page's entries.
     */
    public static class DataBean {
        public int count;
        public boolean firstPage;
        public int firstResult;
        public boolean lastPage;
        public int maxResults;
        public int pageNo;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String createDate;
            public String fyName;
            public String id;
            public String idcardNo;
            public String idcardType;
            public String inTime;
            public boolean isNewRecord;
            public String name;
            public String phone;
            public String remarks;
            public String state;
            /**
             * Nested object read from the same reply as its parent entry, so it is filled in one
             * parse with no separate request.
             */
            public SywyInfoBean sywyInfo;
            public String time;
            public String type;
            public String userId;

            public static class SywyInfoBean {

                public String acreage;
                public String address;
                public String area;
                public String createDate;
                public String id;
                public String images;
                public boolean isNewRecord;
                public String label;
                /**
                 * Latitude and longitude are held as Strings, so any numeric use must parse them
                 * first and handle text that does not parse.
                 */
                public String latitude;
                public String longitude;
                public String mapUrl;
                public String name;
                public String rent;
                public String sort;
                public String tel;
                public String type;
                public String updateDate;
                /**
                 * The element type is a wildcard, so code reading this list must check and cast
                 * each element itself.
                 */
                public List<?> listImg;
            }
        }
    }
}
