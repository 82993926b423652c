package com.zaldenix.rent.biz.checkin.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

/**
 * Holds a response with a list of entries, each carrying the strings id, xqmc and by3. There is no
 * logic.
 */
public class XqmcBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String xqmc;
        public String by3;
    }
}
