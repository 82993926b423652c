/*
 * Sends the keyword search, flattens each non-empty category of the reply into titled rows in
 * mSearchList, and for type 0 waits for a second, shared-ownership request before handing a copy
 * of the list to the view. Replies are told apart by URL. Several shared-ownership replies can be
 * in flight at once, so mGycqPending and mGycqStale count them, and replies to requests sent
 * before the newest loadSearch are dropped.
 */
package com.zaldenix.rent.biz.home.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.GycqSearchBean;
import com.zaldenix.rent.biz.home.entity.Search;
import com.zaldenix.rent.biz.home.entity.SearchBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.Constant;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search. Each category of the answer becomes a title row followed by its rows; the home
 * search (type 0) also asks the shared-ownership service and appends its houses.
 */
public class SearchPresenter extends BaseFragmentPresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Rebuilt on each successful main reply; the view always gets a copy, so later clears do not
     * change what it shows.
     */
    private final List<Search> mSearchList = new ArrayList<>();
    private String mKeyword;
    private int mType;
    /** Shared-ownership requests still waiting for a reply. */
    private int mGycqPending;
    /** Of those, the ones sent for an earlier keyword; their replies are dropped. */
    private int mGycqStale;

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    /**
     * @param searchStr 关键字
     * @param type      搜索页类型: 0 首页, 1 公租房, 3 商业物业, 4 市场化房源
     */
    @Override
    public void loadSearch(String searchStr, int type) {
        mKeyword = searchStr;
        mType = type;
        // Every shared-ownership request still open becomes stale. Example: keyword a sends one
        // (pending 1); searching b sets stale to 1; a's reply then brings both to 0 and is
        // dropped, and b's own request later counts as fresh.
        mGycqStale = mGycqPending;
        // mMap is shared by all requests, so it is cleared before each one to drop earlier
        // parameters.
        mMap.clear();
        mMap.put("name", searchStr);
        mMap.put("type", type);
        createModel(SearchBean.class).loadData(Constant.Home.URL_SEARCH, mMap);
    }

    private void loadGycqSearch() {
        mMap.clear();
        // Uses mKeyword as it stands when the main reply arrives.
        mMap.put("name", mKeyword);
        mGycqPending++;
        createModel(GycqSearchBean.class).loadDataGycqEncode(Constant.Gycq.URL_SYSS, mMap);
    }

    private boolean consumeStaleGycq() {
        // Runs once per shared-ownership reply, success or error, so each request sent is counted
        // off exactly once.
        mGycqPending--;
        if (mGycqStale > 0) {
            mGycqStale--;
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        // The superclass sees every reply first, whatever the URL.
        super.onSuccess(url, data);
        if (Constant.Home.URL_SEARCH.equals(url)) {
            if (!CodeUtils.checkSuccess(data)) {
                // A failed main search leaves mSearchList as it was and sends no second request.
                mFragment.onError();
                return;
            }
            mSearchList.clear();
            parseSearch(((SearchBean) data).data);
            // Type 0 shows nothing until the shared-ownership reply or error arrives; other types
            // show the main rows at once.
            if (mType == 0) {
                loadGycqSearch();
            } else {
                mFragment.onUpdateUI(new ArrayList<>(mSearchList));
            }
        } else if (Constant.Gycq.URL_SYSS.equals(url)) {
            if (consumeStaleGycq()) {
                return;
            }
            // A non-success code still shows the main rows, just without this section.
            if (CodeUtils.checkSuccess(data)) {
                parseGycqSearch(((GycqSearchBean) data).data);
            }
            mFragment.onUpdateUI(new ArrayList<>(mSearchList));
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        if (Constant.Home.URL_SEARCH.equals(url)) {
            mFragment.onError();
        } else if (Constant.Gycq.URL_SYSS.equals(url)) {
            if (consumeStaleGycq()) {
                return;
            }
            // the main results are still shown without the shared-ownership houses
            mFragment.onUpdateUI(new ArrayList<>(mSearchList));
        }
    }

    private void parseSearch(SearchBean.DataBean data) {
        // Categories are added in a fixed order, each with a title row only when its list is
        // non-empty; a null data adds nothing.
        if (data == null) {
            return;
        }
        if (data.gzf != null && data.gzf.list != null && data.gzf.list.size() > 0) {
            addTitle(R.string.home_search_policy);
            for (SearchBean.DataBean.GzfBean.ListBeanX bean : data.gzf.list) {
                mSearchList.add(new Search(bean.id, bean.name, bean.imagesIcon, bean.address, bean.number,
                        bean.detail, bean.vr, bean.metro, bean.bus));
            }
        }
        if (data.sywy != null && data.sywy.list != null && data.sywy.list.size() > 0) {
            addTitle(R.string.home_search_business);
            for (SearchBean.DataBean.SywyBean.ListBeanXXXX bean : data.sywy.list) {
                Search search = new Search(bean.id, bean.name, bean.address, bean.images, bean.acreage, bean.rent, bean.type);
                search.areaDes = bean.areaDes;
                search.vr = bean.vr;
                search.metro = bean.metro;
                search.bus = bean.bus;
                mSearchList.add(search);
            }
        }
        if (data.sc != null && data.sc.list != null && data.sc.list.size() > 0) {
            addTitle(R.string.home_search_market);
            for (SearchBean.DataBean.ScBean.ListBean bean : data.sc.list) {
                Search search = new Search(bean.name, bean.address, bean.images, bean.acreageRent, bean.layer, bean.decorate);
                search.id = bean.id;
                search.moneyRent = bean.moneyRent;
                search.vr = bean.vr;
                search.metro = bean.metro;
                search.bus = bean.bus;
                mSearchList.add(search);
            }
        }
        if (data.policyInfor != null && data.policyInfor.list != null && data.policyInfor.list.size() > 0) {
            addTitle(R.string.home_search_info);
            for (SearchBean.DataBean.PolicyInforBean.ListBeanXXX bean : data.policyInfor.list) {
                mSearchList.add(new Search(Search.TYPE_INFO, bean.remarks, bean.policyTitle, bean.policyPdfUrl,
                        bean.policyContent, bean.publishDate));
            }
        }
        if (data.policyModule != null && data.policyModule.list != null && data.policyModule.list.size() > 0) {
            addTitle(R.string.home_search_guide);
            for (SearchBean.DataBean.PolicyModuleBean.ListBeanXX bean : data.policyModule.list) {
                mSearchList.add(new Search(Search.TYPE_GUIDE, bean.remarks, bean.policyTitle, bean.policyPdfUrl,
                        bean.policyContent, bean.publishDate));
            }
        }
        if (data.zldtInfos != null && data.zldtInfos.list != null && data.zldtInfos.list.size() > 0) {
            addTitle(R.string.home_search_dynamic);
            for (SearchBean.DataBean.ZldtInfo.ListBeanXXX bean : data.zldtInfos.list) {
                // Dynamic entries use TYPE_INFO, the same row type as policy information, under
                // their own title.
                mSearchList.add(new Search(Search.TYPE_INFO, bean.remarks, bean.policyTitle, bean.policyPdfUrl,
                        bean.policyContent, bean.publishDate));
            }
        }
    }

    private void parseGycqSearch(GycqSearchBean.DataBean data) {
        // An empty or missing map adds no title, so the section is left out.
        if (data == null || data.map == null || data.map.size() == 0) {
            return;
        }
        addTitle(R.string.home_search_gycq);
        for (GycqSearchBean.DataBean.MapBean bean : data.map) {
            // Only the first photo is kept; with no photos the value is null.
            String photo = bean.photo != null && bean.photo.size() > 0 ? bean.photo.get(0) : null;
            mSearchList.add(new Search(bean.name, photo, bean.address, bean.houseNumber, bean.url));
        }
    }

    private void addTitle(int titleRes) {
        // Title rows hold only the resolved string, taken from the fragment's activity at the time
        // of parsing.
        mSearchList.add(new Search(mFragment.getBaseActivity().getString(titleRes)));
    }
}
