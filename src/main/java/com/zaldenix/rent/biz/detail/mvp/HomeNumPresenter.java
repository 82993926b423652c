/*
 * Drives a floor-tab screen in two steps. loadTitle requests the floor labels for an info id. When
 * they arrive, parseTitle turns them into tabs, marks the first one selected, requests that
 * floor's rooms at once and hands the tabs to the view. onSuccess dispatches by request url, so
 * its case strings must match the paths passed to loadData. Room results are unwrapped from
 * HomeBean and passed to onUpdateContent.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.detail.entity.TabTitle;
import com.zaldenix.rent.biz.detail.entity.TitleBean;
import com.zaldenix.rent.biz.home.entity.HomeBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeNumPresenter extends BaseFragmentPresenter<HomeNumContract.View> implements HomeNumContract.Presenter {

    /**
     * Kept for the presenter's whole life and only ever appended to, so the view receives the same
     * list object each time.
     */
    private List<TabTitle> mTabTitles;

    public HomeNumPresenter(HomeNumContract.View view) {
        super(view);
        mTabTitles = new ArrayList<>();
    }

    @Override
    public void onSuccess(String url, BaseBean responseBean) {
        switch (url) {
            case "zjzl/app/gzfFloors":
                parseTitle(responseBean);
                break;
            case "zjzl/app/fyxxSearch":
                parseContent(responseBean);
                break;
        }
    }

    private void parseContent(BaseBean responseBean) {
        // A response that fails CodeUtils.checkSuccess is dropped, and the view is not notified.
        if (CodeUtils.checkSuccess(responseBean)) {
            HomeBean homeBean = (HomeBean) responseBean;
            HomeBean.DataBean data = homeBean.data;
            mFragment.onUpdateContent(data.list);
        }
    }

    private void parseTitle(BaseBean responseBean) {
        if (CodeUtils.checkSuccess(responseBean)) {
            TitleBean titleBean = (TitleBean) responseBean;
            List<String> titles = titleBean.data;
            // the first floor starts out selected
            for (int i = 0; i < titles.size(); i++) {
                mTabTitles.add(new TabTitle(i == 0, titles.get(i)));
            }
            // Guards against an empty floor list, where there is no first floor whose content
            // could be loaded.
            if (!mTabTitles.isEmpty()) {
                loadContent(mTabTitles.get(0).title);
            }
            mFragment.onUpdateTitle(mTabTitles);
        }
    }

    @Override
    public void loadTitle(String infoId) {
        CommonModel model = createModel(TitleBean.class);
        mMap.put("infoId", infoId);
        model.loadData("zjzl/app/gzfFloors", mMap);
    }

    @Override
    public void loadContent(String floor) {
        mMap.clear();
        CommonModel model = createModel(HomeBean.class, true);

        mMap.put("floor", floor);
        model.loadData("zjzl/app/fyxxSearch", mMap);
    }
}
