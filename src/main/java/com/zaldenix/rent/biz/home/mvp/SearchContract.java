/*
 * Declares the search contract: the presenter loads results for a query string and a numeric type,
 * and the view receives a result list or an error signal.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.home.entity.Search;

import java.util.List;

public class SearchContract {
    public interface Presenter{
        void loadSearch(String searchStr, int type);
    }

    public interface View extends BaseContract.BaseView{
        void onUpdateUI(List<Search> searchList);

        void onError();
    }

}
