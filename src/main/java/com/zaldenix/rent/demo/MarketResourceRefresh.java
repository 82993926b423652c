package com.zaldenix.rent.demo;

/**
 * Parameters of a pull-to-refresh of the market list, the same query as MarketResource. The
 * shared instance tells the presenter that the list screen has been pulled to refresh.
 */
public class MarketResourceRefresh extends MarketResource {
    private static MarketResourceRefresh sInstance;

    private transient boolean isRefresh;

    public static MarketResourceRefresh getInstance() {
        if (sInstance == null) {
            sInstance = new MarketResourceRefresh();
        }
        return sInstance;
    }

    public void setisRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean getisRefresh() {
        return isRefresh;
    }
}
