package com.zaldenix.rent.biz.home.entity;

import com.zaldenix.rent.entity.BaseBean;

/**
 * Market service token response; code "200" means the token was issued.
 */
public class MarketTab1ForTokenBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String access_token;
    }
}
