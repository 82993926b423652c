/*
 * Holds the per-category message summary reply, with one DataBean per category. Its type, unread
 * count, last title and last time drive each summary row.
 */
package com.zaldenix.rent.biz.message.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class MessageTitleBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int total;
        public String lastTime;
        public String type;
        public String lastMessageTitle;
        public int unread;
    }

}
