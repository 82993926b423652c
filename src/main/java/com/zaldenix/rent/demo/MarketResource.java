package com.zaldenix.rent.demo;

import com.zaldenix.rent.App;

/**
 * Parameters of the market listing query: the first page, sent with the token fetched before.
 */
public class MarketResource {
    public String access_token = App.getInstance().getAccessToken();
    public int pageNum = 1;
    public int pageSize = 20;
}
