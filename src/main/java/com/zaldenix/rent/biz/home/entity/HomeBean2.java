/*
 * Holds a paged response of rental project listings. The top-level data object carries the page
 * number, the page size and a list of items. Every item value, numeric-looking ones included, is a
 * String on a public field with no accessors. BusinessAdapter2 reads the tag, cover, name,
 * district, maximum rent and maximum area fields.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class HomeBean2 extends BaseBean {


    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;
        /**
         * Both page and pagesize are strings, so paging arithmetic needs parsing first.
         */
        public String page;
        public String pagesize;

        /**
         * One project or room entry. Rent and area come as min/max pairs as well as the single
         * monthrent and area fields.
         */
        public static class ItemsBean {
            public String project_id;
            public String plat_room_id;
            public String projectname;
            public String brandid;
            public String brandicon;
            public String area;
            public String form;
            public String hallnum;
            public String kitchen_num;
            public String balcony_num;
            public String toiletnum;
            public String roomnum;
            public String zonename;
            public String districtname;
            public String monthrent;
            public String floor;
            public String totalfloors;
            public String room_style;
            public String towardid;
            public String video;
            public String cover;
            public String minarea;
            /**
             * Shown by BusinessAdapter2 with a square-metre suffix. The minimum value is not read
             * there.
             */
            public String maxarea;
            public String minmonthrent;
            public String maxmonthrent;
            public String latitude;
            public String longitude;
            public String restype;
            public String villagename;
            public String roomid;
            public String roomtypeid;
            public String renttype;
            public String metrodistance;
            public String metrodistanceunit;
            /**
             * A comma-separated list, of which BusinessAdapter2 shows at most the first three
             * entries.
             */
            public String tag;
            public String create_time;
        }
    }
}
