/*
 * Response model whose data.map holds a list of MapBean entries, each with a house number, name,
 * address, photo list and url.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class GycqSearchBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public List<MapBean> map;

        public static class MapBean {
            public String houseNumber;
            public String name;
            public String address;
            public List<String> photo;
            public String url;
        }
    }
}
