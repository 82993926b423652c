/*
 * Loads the market listing for the find-house tab. When no app-wide access token is held, onLoad
 * first requests one, stores it on App and then asks for the listing; otherwise it asks for the
 * listing at once. The listing body uses refresh parameters whenever the MarketResourceRefresh
 * singleton reports a refresh. Replies come back through onSuccess and onError keyed by the URL
 * templates, and only code "200" fills the view, while other outcomes show a retry message.
 */
package com.zaldenix.rent.biz.home.mvp;

import android.util.Log;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.entity.MarketTab1ForTokenBean;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceBean;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceList;
import com.zaldenix.rent.demo.AccessToken;
import com.zaldenix.rent.demo.ContentRoot;
import com.zaldenix.rent.demo.MarketResource;
import com.zaldenix.rent.demo.MarketResourceRefresh;
import com.zaldenix.rent.entity.BaseBean;

import java.util.ArrayList;

/**
 * 市场资源 presenter
 */
public class HomeTab7FindHousePresenter extends BaseFragmentPresenter<HomeTab7FindHouseContract.View> implements HomeTab7FindHouseContract.Presenter {

    private boolean isLoad;

    public HomeTab7FindHousePresenter(HomeTab7FindHouseContract.View view) {
        super(view);
    }

    @Override
    public void onLoad() {
        if(App.getInstance().getAccessToken() == null) {
            Log.i("HomeTab7Presenter", "onLoad getAccessToken() == null");
            createModel(MarketTab1ForTokenBean.class).loadDataForBody("%s/collection/auth/oauth/token", new ContentRoot().setZjzlParam(new AccessToken()));
        }else {
            loadMarketResource();
        }

    }

    private void loadMarketResource(){
        // Both branches call the same endpoint and differ only in the body object, MarketResource
        // or MarketResourceRefresh.
        if(!MarketResourceRefresh.getInstance().getisRefresh()){
            createModel(MarketResourceBean.class).loadDataForBody("%s/collection/lease/houseLeaseInfo/queryListApp", new ContentRoot().setZjzlParam(new MarketResource()));
        }else {
            loadMarketResourceRefresh();//刷新列表时走此文法
        }
    }

    private void loadMarketResourceRefresh(){
        createModel(MarketResourceBean.class).loadDataForBody("%s/collection/lease/houseLeaseInfo/queryListApp", new ContentRoot().setZjzlParam(new MarketResourceRefresh()));
    }

    @Override
    public void onMoreInfo(int position) {
    }

    @Override
    public void onSuccess(String url, BaseBean result) {
        super.onSuccess(url, result);
        Log.i("HomeTab7Presenter", "url : " +url);
        // URLs are matched with their "%s" placeholder intact, so these strings must equal the
        // ones passed to loadDataForBody.
        if("%s/collection/auth/oauth/token".equals(url)){
            parseAccessTokenInfo(result);
        }else if("%s/collection/lease/houseLeaseInfo/queryListApp".equals(url)){
            parseMarketResource(result);
        }
    }

    private void parseAccessTokenInfo(BaseBean result) {
        if(result.code.equals("200")){
            MarketTab1ForTokenBean bean = (MarketTab1ForTokenBean) result;
            MarketTab1ForTokenBean.DataBean data = bean.data;
            if(data != null){
                // Once stored, later onLoad calls skip the token request and go straight to the
                // listing.
                App.getInstance().setAccessToken(data.access_token);
                loadMarketResource();
            }else {
                // A "200" reply without data is handled like a failed one.
                mFragment.onShowError(R.string.text_click_retry);
            }
        }else {
            Log.e("HomeTab7Presenter", "parseAccessTokenInfo code != 200  token fail");
            mFragment.onShowError(R.string.text_click_retry);
        }

    }

    private void parseMarketResource(BaseBean result){
        if(result.code.equals("200")){
            MarketResourceBean bean = (MarketResourceBean)result;
            MarketResourceList data = bean.data;
            // With code "200" but null data, nothing is sent to the view.
            if(data != null){
                if(data.rows != null && data.rows.size() > 0){
                    mFragment.onUpdateUI(data.rows);
                }else {
                    // An empty list is sent before the no-data message, so the view gets a row
                    // update in this case too.
                    ArrayList<MarketResourceInfo> lists = new ArrayList<>();
                    mFragment.onUpdateUI(lists);
                    mFragment.onShowError(R.string.text_no_data);
                }

            }
        }else {
            Log.e("HomeTab7Presenter", "parseMarketResource code != 200  parseMarketResource fail");
            mFragment.onShowError(R.string.text_click_retry);
        }
    }


    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        Log.i("HomeTab7Presenter", "onError: "+ url);
        // A listing error also passes a retry text to onLoadError; a token error only shows the
        // retry string.
        if("%s/collection/lease/houseLeaseInfo/queryListApp".equals(url)){
            mFragment.onLoadError("点击屏幕 重新加载");
            mFragment.onShowError(R.string.text_click_retry);
        }else if("%s/collection/auth/oauth/token".equals(url)){
            mFragment.onShowError(R.string.text_click_retry);
        }

    }

}
