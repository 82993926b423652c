/*
 * Loads and shows the first home tab's data. onLoad starts two chains: it gets an access token if
 * none is held, then the market listing, and it fetches the index data unless all five content
 * lists are already held. onSuccess routes each response by its request path to a parser.
 * parseIndexData splits five content lists into buckets by ptype "0", "1" and "2" and keeps the
 * first three of each bucket, sending the type-0 set to the view. It then checks the version
 * entries for an update or reminder dialog and finally asks for czr info when a user is cached.
 * updateUICount3 and onMoreInfo later read the same stored lists, so until a successful index
 * response they see empty buckets or null lists.
 */
package com.zaldenix.rent.biz.home.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.crzm.entity.CrzmBean;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.biz.home.entity.MarketListBean;
import com.zaldenix.rent.biz.home.entity.MarketTab1ForTokenBean;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceBean;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceInfo;
import com.zaldenix.rent.biz.home.entity.marketresouce.MarketResourceList;
import com.zaldenix.rent.biz.info.HomeInfo1Fragment;
import com.zaldenix.rent.biz.info.HomeInfo2Fragment;
import com.zaldenix.rent.biz.info.HomeInfo3Fragment;
import com.zaldenix.rent.biz.info.HomeInfo4Fragment;
import com.zaldenix.rent.biz.info.HomeInfo5Fragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.demo.AccessToken;
import com.zaldenix.rent.demo.ContentRoot;
import com.zaldenix.rent.demo.MarketResource;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.VersionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter for HomeTab1Contract. The lists below keep their contents between calls,
 * so state from one index response lasts until the next one replaces it.
 */
public class HomeTab1Presenter extends BaseFragmentPresenter<HomeTab1Contract.View> implements
        HomeTab1Contract.Presenter {


    /**
     * These are the raw lists from the latest successful index response, kept in server order.
     * They stay null until the first one arrives, and onLoad treats all five being non-null as
     * "index data already loaded".
     */
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos;
    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides;
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts;
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches;
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs;

    /**
     * Holds one bucket per ptype value. Items whose ptype is not "0", "1" or "2" (including null)
     * appear only in the raw list above, not in any bucket.
     */
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos_type0 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos_type1 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos_type2 = new ArrayList<>();

    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides_type0 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides_type1 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides_type2 = new ArrayList<>();


    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts_type0 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts_type1 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts_type2 = new ArrayList<>();

    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches_type0 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches_type1 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches_type2 = new ArrayList<>();

    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs_type0 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs_type1 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs_type2 = new ArrayList<>();




    /**
     * Holds the first at most three items of each matching bucket, in bucket order. These are the
     * lists actually handed to the view for the tab summaries.
     */
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos_type0_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos_type1_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mInfos_type2_count3 = new ArrayList<>();

    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides_type0_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides_type1_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> mGuides_type2_count3 = new ArrayList<>();


    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts_type0_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts_type1_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> mZltts_type2_count3 = new ArrayList<>();

    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches_type0_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches_type1_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mAffiches_type2_count3 = new ArrayList<>();

    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs_type0_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs_type1_count3 = new ArrayList<>();
    private ArrayList<HousingBean.DataBean.AfficheBean.ListBean> mTzggs_type2_count3 = new ArrayList<>();


    /**
     * The view is handed to the base presenter, and the methods below reach it through mFragment.
     */
    public HomeTab1Presenter(HomeTab1Contract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        Log.i("HomeTab1Presenter" , "onSuccess: " +url);
        // Each request path is matched here literally, including the unformatted "%s" prefix. The
        // strings used when issuing requests in this class must stay identical to these, or
        // responses fall through to the error log.
        if ("zjzl/app/ensureAndRecommendList".equals(url))
            parseIndexData(baseBean);
        else if ("zjzl/a/app/czrInfo/getLscrz".equals(url))
            parseCzrInfo(baseBean);
        else if ("%s/collection/auth/oauth/token".equals(url))
            parseAccessTokenInfo(baseBean);
        else if ("%s/collection/lease/houseLeaseInfo/queryListApp".equals(url))
            parseMarketResource(baseBean);
        else Log.e("HomeTab1Presenter" , "onSuccess else url: " + url);
    }

    /**
     * Asks the view to recommend adding czr info in two cases: the response fails
     * CodeUtils.checkSuccess, or it succeeds with a null or empty data list. A non-empty list
     * leads to no view call.
     */
    private void parseCzrInfo(BaseBean baseBean) {
        if (!CodeUtils.checkSuccess(baseBean)) {
            mFragment.onRecommendAddCzrInfo();
            return;
        }
        CrzmBean crzmBean = (CrzmBean) baseBean;
        List<CrzmBean.DataBean> data = crzmBean.data;
        if (data == null || data.size() == 0) {
            mFragment.onRecommendAddCzrInfo();
        }
    }

    /**
     * Checks success by comparing code with the string "200" directly rather than through
     * CodeUtils. The token is stored on App before loadMarketResource runs, so the listing request
     * follows the token request. A null data block stops the chain silently.
     */
    private void parseAccessTokenInfo(BaseBean baseBean){
        if (!baseBean.code.equals("200")){
            Log.e("HomeTab1Presenter" , "parseAccessTokenInfo code != 200  token fail");
            return;
        }
        MarketTab1ForTokenBean market = (MarketTab1ForTokenBean) baseBean;
        MarketTab1ForTokenBean.DataBean data = market.data;
        if (data != null){
            App.getInstance().setAccessToken(data.access_token);
            loadMarketResource();
        }
    }

    /**
     * Sends at most the first five listing rows to the view. For example, 8 rows give 5 and 2 rows
     * give 2. Null rows give an empty list, which is still pushed to the view.
     */
    private void parseMarketResource(BaseBean baseBean){
        if (!baseBean.code.equals("200")){
            Log.e("HomeTab1Presenter" , "parseMarketResource code != 200  parseMarketResource fail");
            return;
        }
        MarketResourceBean marketBean = (MarketResourceBean) baseBean;
        MarketResourceList data = marketBean.data;
        if (data != null){
            List<MarketResourceInfo>  onelist = new ArrayList<>();
            for (int i =0 ; i < 5 ; i++){
                if (data.rows != null){
                    if ( i < data.rows.size())
                        onelist.add(data.rows.get(i));
                }
            }
            mFragment.onUpdateUI(onelist);
        }
    }

    @Override
    public void onError(String url , String errorMsg) {
        // The base handler runs first. Only a failure of the index request is reported to the
        // view; token, listing and czr failures are just logged.
        super.onError(url , errorMsg);
        Log.i("HomeTab1Presenter" , "onError: " +url);
        if ("zjzl/app/ensureAndRecommendList".equals(url))
            mFragment.onLoadError(null);
    }

    /**
     * Parses only when CodeUtils.checkSuccess passes, but performQueryCzrInfo at the end runs in
     * both cases.
     */
    private void parseIndexData(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {

            HousingBean housingBean = (HousingBean) baseBean;
            HousingBean.DataBean data = housingBean.data;

            // Buckets and first-three lists are rebuilt from each index response.
            mInfos_type0.clear(); mInfos_type1.clear(); mInfos_type2.clear();
            mGuides_type0.clear(); mGuides_type1.clear(); mGuides_type2.clear();
            mZltts_type0.clear(); mZltts_type1.clear(); mZltts_type2.clear();
            mAffiches_type0.clear(); mAffiches_type1.clear(); mAffiches_type2.clear();
            mTzggs_type0.clear(); mTzggs_type1.clear(); mTzggs_type2.clear();
            mInfos_type0_count3.clear(); mInfos_type1_count3.clear(); mInfos_type2_count3.clear();
            mGuides_type0_count3.clear(); mGuides_type1_count3.clear(); mGuides_type2_count3.clear();
            mZltts_type0_count3.clear(); mZltts_type1_count3.clear(); mZltts_type2_count3.clear();
            mAffiches_type0_count3.clear(); mAffiches_type1_count3.clear(); mAffiches_type2_count3.clear();
            mTzggs_type0_count3.clear(); mTzggs_type1_count3.clear(); mTzggs_type2_count3.clear();

            List<HousingBean.DataBean.SywyListBean> onesywyList = new ArrayList<>();
            ArrayList<MarketListBean.DataBean.ListBean> onemarketList = new ArrayList<>();

            // The response must carry policyInfors, policyModules, zldtInfo and affiches objects,
            // because they are read directly. Only informs is checked for null.
            mInfos = data.policyInfors.list;
            ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> oneinfoList = new ArrayList<>();
            if (mInfos != null && mInfos.size() > 0)
            {
                for ( int i = 0 ; i < mInfos.size() ; i++){
                    // The ptype test puts the constant first, so a null ptype simply matches no
                    // bucket. For example, ptypes 0,2,1,0,3 put items 1 and 4 in type0, item 3 in
                    // type1 and item 2 in type2, and item 5 stays only in mInfos.
                    if("0".equals(mInfos.get(i).ptype))
                    {
                        mInfos_type0.add(mInfos.get(i));
                    }
                    else if("1".equals(mInfos.get(i).ptype))
                    {
                        mInfos_type1.add(mInfos.get(i));
                    }
                    else if("2".equals(mInfos.get(i).ptype))
                    {
                        mInfos_type2.add(mInfos.get(i));
                    }
                }

            }

            mGuides = data.policyModules.list;
            ArrayList<HousingBean.DataBean.PolicyModulesBean.ListBeanXX> oneguidesList = new ArrayList<>();

            if (mGuides != null && mGuides.size() > 0)
            {
                for ( int i = 0 ; i < mGuides.size() ; i++){
                    if("0".equals(mGuides.get(i).ptype))
                    {
                        mGuides_type0.add(mGuides.get(i));
                    }
                    else if("1".equals(mGuides.get(i).ptype))
                    {
                        mGuides_type1.add(mGuides.get(i));
                    }
                    else if("2".equals(mGuides.get(i).ptype))
                    {
                        mGuides_type2.add(mGuides.get(i));
                    }
                }
            }


            mZltts = data.zldtInfo.list;
            ArrayList<HousingBean.DataBean.PolicyInforsBean.ListBean> onezlttsList = new ArrayList<>();


            if (mZltts != null && mZltts.size() > 0)
            {
                for ( int i = 0 ; i < mZltts.size() ; i++){
                    if("0".equals(mZltts.get(i).ptype))
                    {
                        mZltts_type0.add(mZltts.get(i));
                    }
                    else if("1".equals(mZltts.get(i).ptype))
                    {
                        mZltts_type1.add(mZltts.get(i));
                    }
                    else if("2".equals(mZltts.get(i).ptype))
                    {
                        mZltts_type2.add(mZltts.get(i));
                    }
                }
            }


            mAffiches = data.affiches.list;
            ArrayList<HousingBean.DataBean.AfficheBean.ListBean> oneafficheList = new ArrayList<>();
            if (mAffiches != null && mAffiches.size() > 0)
            {
                for ( int i = 0 ; i < mAffiches.size() ; i++){
                    if("0".equals(mAffiches.get(i).ptype))
                    {
                        mAffiches_type0.add(mAffiches.get(i));
                    }
                    else if("1".equals(mAffiches.get(i).ptype))
                    {
                        mAffiches_type1.add(mAffiches.get(i));
                    }
                    else if("2".equals(mAffiches.get(i).ptype))
                    {
                        mAffiches_type2.add(mAffiches.get(i));
                    }
                }
            }

            // A missing informs block becomes an empty list rather than null. This lets onLoad's
            // all-five-non-null test pass after this response, so the index is not re-requested
            // just because notices are absent.
            if (null == data.informs){
                mTzggs = new ArrayList<>();
            }else{
                mTzggs = data.informs.list;
            }
            ArrayList<HousingBean.DataBean.AfficheBean.ListBean> onetzggsList = new ArrayList<>();
            if (mTzggs != null && mTzggs.size() > 0)
            {
                for ( int i = 0 ; i < mTzggs.size() ; i++){
                    if("0".equals(mTzggs.get(i).ptype))
                    {
                        mTzggs_type0.add(mTzggs.get(i));
                    }
                    else if("1".equals(mTzggs.get(i).ptype))
                    {
                        mTzggs_type1.add(mTzggs.get(i));
                    }
                    else if("2".equals(mTzggs.get(i).ptype))
                    {
                        mTzggs_type2.add(mTzggs.get(i));
                    }
                }
            }



            // Copies index 0 to 2 of every bucket, skipping positions past its size. A bucket of 5
            // yields its first 3, a bucket of 1 yields one item, and an empty bucket yields none.
            for (int i =0 ; i < 3 ; i++){
                if (mInfos_type0 != null){
                    if ( i < mInfos_type0.size())
                        mInfos_type0_count3.add(mInfos_type0.get(i));
                }
                if (mInfos_type1 != null){
                    if ( i < mInfos_type1.size())
                        mInfos_type1_count3.add(mInfos_type1.get(i));
                }
                if (mInfos_type2 != null){
                    if ( i < mInfos_type2.size())
                        mInfos_type2_count3.add(mInfos_type2.get(i));
                }


                if (mGuides_type0 != null){
                    if ( i < mGuides_type0.size())
                        mGuides_type0_count3.add(mGuides_type0.get(i));
                }
                if (mGuides_type1 != null){
                    if ( i < mGuides_type1.size())
                        mGuides_type1_count3.add(mGuides_type1.get(i));
                }
                if (mGuides_type2 != null){
                    if ( i < mGuides_type2.size())
                        mGuides_type2_count3.add(mGuides_type2.get(i));
                }


                if (mZltts_type0 != null){
                    if ( i < mZltts_type0.size())
                        mZltts_type0_count3.add(mZltts_type0.get(i));
                }
                if (mZltts_type1 != null){
                    if ( i < mZltts_type1.size())
                        mZltts_type1_count3.add(mZltts_type1.get(i));
                }
                if (mZltts_type2 != null){
                    if ( i < mZltts_type2.size())
                        mZltts_type2_count3.add(mZltts_type2.get(i));
                }


                if (mAffiches_type0 != null){
                    if ( i < mAffiches_type0.size())
                        mAffiches_type0_count3.add(mAffiches_type0.get(i));
                }
                if (mAffiches_type1 != null){
                    if ( i < mAffiches_type1.size())
                        mAffiches_type1_count3.add(mAffiches_type1.get(i));
                }
                if (mAffiches_type2 != null){
                    if ( i < mAffiches_type2.size())
                        mAffiches_type2_count3.add(mAffiches_type2.get(i));
                }


                if (mTzggs_type0 != null){
                    if ( i < mTzggs_type0.size())
                        mTzggs_type0_count3.add(mTzggs_type0.get(i));
                }
                if (mTzggs_type1 != null){
                    if ( i < mTzggs_type1.size())
                        mTzggs_type1_count3.add(mTzggs_type1.get(i));
                }
                if (mTzggs_type2 != null){
                    if ( i < mTzggs_type2.size())
                        mTzggs_type2_count3.add(mTzggs_type2.get(i));
                }
            }


            // Applies the same first-three cut to the raw lists and to sywyList. Only onesywyList
            // from this loop goes to the view.
            for (int i =0 ; i < 3 ; i++){
                if (data.sywyList != null){
                    if ( i < data.sywyList.size())
                        onesywyList.add(data.sywyList.get(i));
                }
                if (mInfos != null){
                    if ( i < mInfos.size())
                        oneinfoList.add(mInfos.get(i));
                }
                if (mGuides != null){
                    if ( i < mGuides.size())
                        oneguidesList.add(mGuides.get(i));
                }
                if (mZltts != null){
                    if ( i < mZltts.size())
                        onezlttsList.add(mZltts.get(i));
                }
                if (mAffiches != null){
                    if ( i < mAffiches.size())
                        oneafficheList.add(mAffiches.get(i));
                }
                if (mTzggs != null){
                    if ( i < mTzggs.size())
                        onetzggsList.add(mTzggs.get(i));
                }
            }
            // The view first gets the type-0 summaries, which is the same set updateUICount3 sends
            // for its default case.
            mFragment.onUpdateUI(data.gzfList, onesywyList, onemarketList ,
                    data.image, data.bottomImage,  mInfos_type0_count3 ,mGuides_type0_count3,
                        mZltts_type0_count3, mAffiches_type0_count3 ,mTzggs_type0_count3);


            // Handles only the first entry whose iosAndroid equals "android", ignoring case. If
            // VersionUtils says an update is needed, the update dialog opens; otherwise the
            // reminder dialog built from the "all" entry may open. That entry is cached either
            // way, and break stops the search.
            List<HousingBean.DataBean.VersionBean> versionInfo = data.versionInfo;
            if (versionInfo != null) {
                for (HousingBean.DataBean.VersionBean versionBean : versionInfo) {
                    if ("android".equalsIgnoreCase(versionBean.iosAndroid)) {
                        String versionNum = versionBean.versionNum;
                        boolean isNeedUpdate = VersionUtils.isNeedUpdate(versionNum);
                        if (isNeedUpdate) {
                            String updateContent = versionBean.updateContent;
                            String url = versionBean.url;
                            // Only isupdate equal to 1 forces the app to quit after the dialog;
                            // any other value lets the user carry on.
                            boolean forceExit = 1 == versionBean.isupdate;
                            updateVersion(forceExit, updateContent, url);
                        } else {
                            L.d("\u670d\u52a1\u5668\u7684\u7248\u672c\u662f: " + versionNum);
                            showFriendlyReminderDialog(versionInfo);
                        }
                        CacheHelper.putAppVersion(versionBean);
                        break;
                    }
                }
            }
        }

        // Runs after both a successful and a failed index response.
        performQueryCzrInfo();
    }

    /**
     * Tab 1 and tab 2 pick their buckets. Any other value, 0 included, falls to the type-0 set.
     * Called before a successful index response, it sends empty lists.
     */
    public void updateUICount3(final int tab) {
       Log.i("HomeTab1Presenter" , "updateUICount3 : ");
        switch (tab) {

            default:
                mFragment.onUpdateUICount3(mInfos_type0_count3 ,mGuides_type0_count3,
                        mZltts_type0_count3, mAffiches_type0_count3 ,mTzggs_type0_count3);
                break;
            case 1:
                mFragment.onUpdateUICount3(mInfos_type1_count3 ,mGuides_type1_count3,
                        mZltts_type1_count3, mAffiches_type1_count3 ,mTzggs_type1_count3);
                break;
            case 2:
                mFragment.onUpdateUICount3( mInfos_type2_count3 ,mGuides_type2_count3,
                        mZltts_type2_count3, mAffiches_type2_count3 ,mTzggs_type2_count3);
                break;
        }
    }

    /**
     * With no cached user no request is made. mMap is the shared parameter map, so it is cleared
     * before the id number and phone are put in. The reply comes back through onSuccess to
     * parseCzrInfo.
     */
    private void performQueryCzrInfo() {
        if (null == CacheHelper.getUser()) {
            return;
        }
        String userCardID = CacheHelper.getUserCardID();
        String phone = getPhone();
        mMap.clear();
        mMap.put("zjhm", userCardID);
        mMap.put("lxdh", phone);
        createModel(CrzmBean.class).loadData("zjzl/a/app/czrInfo/getLscrz", mMap);
    }

    /**
     * 友好提示
     */
    private void showFriendlyReminderDialog(List<HousingBean.DataBean.VersionBean> versionInfo) {
        // Uses the first entry whose iosAndroid is "all" and shows nothing if there is none or if
        // its content or URL is empty.
        if (versionInfo == null) {
            return;
        }
        String updateContent = null;
        String url = null;
        for (HousingBean.DataBean.VersionBean versionBean : versionInfo) {
            if ("all".equalsIgnoreCase(versionBean.iosAndroid)) {
                updateContent = versionBean.updateContent;
                url = versionBean.url;
                break;
            }
        }
        if (TextUtils.isEmpty(updateContent) || TextUtils.isEmpty(url)) {
            return;
        }
        // url is reassigned inside the loop, so it is not effectively final. This final copy is
        // what the anonymous click listener can capture.
        final String webUrl = url;
        AlertDialog.Builder builder = new AlertDialog.Builder(mFragment.getBaseActivity());
        View dialogRoot = View.inflate(mFragment.getBaseActivity(), R.layout.dialog_friendly_reminder, null);
        TextView tvDialogContent = dialogRoot.findViewById(R.id.tv_dialogContent);
        TextView tvDialogInto = dialogRoot.findViewById(R.id.tv_dialogInto);
        TextView tvDialogCancel = dialogRoot.findViewById(R.id.tv_dialogCancel);
        builder.setView(dialogRoot);
        tvDialogContent.setText(updateContent);
        // The dialog is created before the listeners are set so both click handlers can dismiss
        // it.
        AlertDialog alertDialog = builder.create();
        tvDialogInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goIntoWebView(webUrl);
                alertDialog.dismiss();
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Back and outside touches are turned off, so the dialog closes only through the two text
        // views.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * 进入web
     *
     * @param url url
     */
    private void goIntoWebView(String url) {
        // Opens the URL in the app's web fragment, hosted by the view's activity.
        WebViewFragment.add(mFragment.getBaseActivity(), url, false, "\u9884\u7ea6\u770b\u623f");
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. Confirm first opens the URL
     * through ACTION_VIEW, letting the system choose the handler, and then exits if forced. Cancel
     * only exits if forced, so a forced update leaves no way to keep using the app.
     */
    private void updateVersion(final boolean forceExit, String updateContent, final String url) {
        new AlertDialog.Builder(mFragment.getBaseActivity()).setTitle("\u7248\u672c\u66f4\u65b0\u63d0\u793a").setMessage(updateContent).setCancelable(false).
                setPositiveButton(R.string.text_confirm, (dialog, which) -> {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mFragment.getBaseActivity().startActivity(intent);
                    exitApp(forceExit);
                }).
                setNegativeButton(R.string.text_cancel, (dialog, which) -> {
                    exitApp(forceExit);
                }).show();
    }

    /**
     * Finishing the activity first and then killing the process ends the app outright. With
     * forceExit false nothing happens and the dialog just closes.
     */
    private void exitApp(boolean forceExit) {
        if (forceExit) {
            mFragment.getBaseActivity().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onLoad() {
        // A held token goes straight to the listing request. Otherwise the token request runs, and
        // parseAccessTokenInfo starts the listing once it succeeds.
        if (App.getInstance().getAccessToken() == null) {
            Log.i("HomeTab1Presenter" , "onLoad getAccessToken() == null, go to get token");
            createModel(MarketTab1ForTokenBean.class).loadDataForBody("%s/collection/auth/oauth/token",
                    new ContentRoot().setZjzlParam(new AccessToken()));
        }else{
            Log.i("HomeTab1Presenter" ,"have AccessToken, begin to get queryListApp" );
            loadMarketResource();
        }

        // Index data is fetched only while any of the five raw lists is null, so repeated onLoad
        // calls after a successful parse skip it. mMap is sent as it stands and is not cleared
        // here, so it can still carry entries put by performQueryCzrInfo.
        if (mInfos != null && mGuides != null && mZltts != null && mAffiches != null && mTzggs != null) {
            Log.i("HomeTab1Presenter" ,"onLoad: HousingBean Alldata != null" + "  return" );
            return;
        }else{
            createModel(HousingBean.class).loadData("zjzl/app/ensureAndRecommendList", mMap);
            Log.i("HomeTab1Presenter" ,"onLoad: begin to get HousingBean data" );
        }

    }

    /**
     * Sends the listing query as a body request. The reply is routed by its path to
     * parseMarketResource.
     */
    private void loadMarketResource(){
        createModel(MarketResourceBean.class).loadDataForBody("%s/collection/lease/houseLeaseInfo/queryListApp",
                new ContentRoot().setZjzlParam(new MarketResource()));
    }

    /**
     * Index 0 to 3 map to infos, guides, zltts and affiches, and every other value opens notices.
     * Each detail screen gets the full raw list, not a bucket or first-three copy, under its own
     * bundle key. Nothing opens while the chosen list is still null.
     */
    @Override
    public void onMoreInfo(int index) {

        if (index == 0) {
            if (mInfos != null) {
                L.d("\u653f\u7b56\u8d44\u8baf\u6761\u6570: " + mInfos.size());
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_data_info1", mInfos);
                bundle.putString("title", "\u653f\u7b56\u8d44\u8baf");
                HomeInfo1Fragment.add(bundle, mFragment.getBaseActivity());
            }
        } else if (index == 1) {
            if (mGuides != null) {
                L.d("\u529e\u4e8b\u6307\u5357\u6761\u6570: " + mGuides.size());
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_data_info2", mGuides);
                bundle.putString("title", "\u529e\u4e8b\u6307\u5357");
                HomeInfo2Fragment.add(bundle, mFragment.getBaseActivity());
            }
        } else if (index == 2) {
            if (mZltts != null) {
                L.d("\u79df\u8d41\u52a8\u6001\u6761\u6570: " + mZltts.size());
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_data_info3", mZltts);
                bundle.putString("title", "\u79df\u8d41\u52a8\u6001");
                HomeInfo3Fragment.add(bundle, mFragment.getBaseActivity());
            }
        } else if (index == 3) {
            if (mAffiches != null) {
                L.d("\u62db\u5546\u516c\u544a: " + mAffiches.size());
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_data_info4", mAffiches);
                bundle.putString("title", "\u62db\u5546\u4fe1\u606f");
                HomeInfo4Fragment.add(bundle, mFragment.getBaseActivity());
            }
        } else {
            if (mTzggs != null) {
                L.d("\u901a\u77e5\u516c\u544a: " + mTzggs.size());
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_data_info5", mTzggs);
                bundle.putString("title", "\u901a\u77e5\u516c\u544a");
                HomeInfo5Fragment.add(bundle, mFragment.getBaseActivity());
            }
        }
    }
}
