/*
 * Pairs a presenter that takes a load request and a per-position request with a view that shows
 * listing rows, errors as string resource IDs, or the onRecommendAddCzrInfo prompt.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;

import java.util.List;

public class HomeTab7FindHouseContract {

    public interface View extends BaseContract.BaseView {

        void onRecommendAddCzrInfo();

        void onShowError(int errorResId);

        void onUpdateUI(List<MarketResourceInfo> lists);
    }

    public interface Presenter {

        void onLoad();

        void onMoreInfo(int position);
    }
}
