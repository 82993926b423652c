/*
 * Holds a message-count response: data carries a user id string and three int counts.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

public class MessageCountBean extends BaseBean {

    /**
     * data : {"userid":"123","total":525,"unread":5,"enread":520}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * userid : 123
         * total : 525
         * unread : 5
         * enread : 520
         */
        public String userid;
        /**
         * Nothing keeps total equal to unread plus enread; each count is stored as given.
         */
        public int total;
        public int unread;
        public int enread;
    }
}
