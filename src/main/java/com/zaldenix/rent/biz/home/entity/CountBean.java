/*
 * Response model carrying two integer counters, myFavoritesCount and myBespokeCount, under data.
 */
package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

public class CountBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public int myFavoritesCount;
        public int myBespokeCount;
    }
}
