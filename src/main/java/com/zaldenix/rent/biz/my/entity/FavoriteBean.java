/*
 * Response model for the favorites list; FavoritePresenter keeps myFavoritesList as its working
 * list and removes entries from it when a cancel succeeds.
 */
package com.zaldenix.rent.biz.my.entity;

import com.zaldenix.rent.entity.BaseBean;

import java.util.List;

public class FavoriteBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public List<MyFavoritesListBean> myFavoritesList;

        public static class MyFavoritesListBean {

            public String fyacreage;
            public String fyaddress;
            public String fyid;
            public String fyimages;
            public String fyname;
            public String fytype;
            public String fyzt;
            /**
             * This id, not the list position, is what FavoritePresenter sends to cancel the
             * favorite.
             */
            public String id;
            public String phone;
            public String price;
        }
    }
}
