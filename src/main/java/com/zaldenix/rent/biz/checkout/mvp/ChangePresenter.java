/*
 * Backs the room-change and checkout form. When a personal contract loads, the presenter keeps it
 * and, if the contract has an xqmc, first queries xqgxList to set mIsXqzh before it refreshes the
 * view. The xqmc list is fetched once and reused from memory. onChangeCommit2 merges cached user
 * data, the stored contract and form input into a multipart submission. Every request reuses the
 * shared mMap, so each one clears it first. Replies come back through onSuccess and onError, which
 * pick a parser by the request path.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.XqmcBean;
import com.zaldenix.rent.biz.checkout.TackInfoFragment;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.function.entity.CompanyBean;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.SignTemplateBean;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangePresenter extends BaseFragmentPresenter<ChangeContract.View> implements ChangeContract.Presenter {

    /**
     * Display labels in server order. This list stays null until a non-empty list arrives, so
     * getXqmcList keeps fetching until then.
     */
    private List<String> mXqmcAndCount;
    /**
     * Bare xqmc names kept parallel to mXqmcAndCount. A label index chosen in the view selects the
     * plain name from here.
     */
    private List<String> mXqmcs;

    /**
     * Null until onPersonalContractLoadSuccess runs. onChangeCommit2 reads it without a null
     * check, so the contract must load before a change is submitted.
     */
    private PersonalContractBean.DataBean mSignData;
    public ChangePresenter(ChangeContract.View fragment) {
        super(fragment);
    }

    /**
     * Set by parseCompany to true only when xqgxList has entries. It is sent as zhlx, with true
     * giving 0 and false giving 1.
     */
    private boolean mIsXqzh;

    @Override
    public void onCommit(String name, String idCardNo, String phone, String contractAddress, String choiceComeDate,
                         String address, String choiceCheckoutDate, String realName, List<Album> cacheList, int reasonIndex, int typeIndex) {
        if (TextUtils.isEmpty(name)) {
            mFragment.showToast("请输入租户姓名");
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            mFragment.showToast("请输入身份证");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mFragment.showToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            mFragment.showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(choiceCheckoutDate)) {
            mFragment.showToast("请选择退房日期");
            return;
        }
        if (-1 == reasonIndex) {
            mFragment.showToast("请选择退房原因");
            return;
        }
        if (-1 == typeIndex) {
            mFragment.showToast("请选择租户类型");
            return;
        }
    }

    @Override
    public void onCommit(StringBuilder dateBuilder, int reasonIndex) {
        // A null builder and an empty builder both count as no date chosen, and -1 below means no
        // reason was picked.
        if (dateBuilder == null || TextUtils.isEmpty(dateBuilder.toString())) {
            mFragment.showToast("请选择退房日期");
            return;
        }
        if (-1 == reasonIndex) {
            mFragment.showToast("请选择退房原因");
            return;
        }
        // Clears any xqgxList result from an earlier contract before moving on. The current
        // fragment is removed before the TackInfoFragment is added with the date text and reason
        // index.
        mIsXqzh = false;
        mFragment.onRemoveCurrent();
        TackInfoFragment.add(mFragment.getBaseActivity(), dateBuilder.toString(), reasonIndex);
    }

    @Override
    public void getXqmcList() {
        if (mXqmcAndCount != null) {
            mFragment.onShowXqmc(mXqmcAndCount);
        } else {
            performLoadXqmc();
        }
    }

    /**
     * Needs mSignData from the contract load and mXqmcs from getXqmcList. Without them the lookups
     * below throw. Of all the choices, only the target xqmc and the reason are checked for -1.
     */
    @Override
    public void onChangeCommit2(String applyDate, String intendedXqmc, int reasonIndex, int agreeType, String ybzrk, String xbzrk, int typeIndex, String cjrxm1, String cjbw1, String cjdj1, String cjrxm2, String cjbw2, String cjdj2, String reasonDetail, List<Album> albums, int choiceXqType) {
        if (choiceXqType == -1) {
            mFragment.showToast("请选择意向小区");
            return;
        }
        if (reasonIndex == -1) {
            mFragment.showToast("请选择换房原因");
            return;
        }
        // mMap is shared with the other requests. Clearing it keeps earlier keys, such as a
        // previous img entry, out of this submission.
        mMap.clear();
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("phone", CacheHelper.getPhone());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("htbh", mSignData.htbh);
        // applyDate carries the application date the user picked.
        mMap.put("hfsqsj", applyDate);
        // The raw reason index is sent as hfyy. The sqyydetail keys below add the detail for that
        // reason.
        mMap.put("hfyy", reasonIndex);
        mMap.put("area", mSignData.jzmj);
        mMap.put("hx", mSignData.hx);
        mMap.put("address", mSignData.fwzl);
        mMap.put("fwyzj", mSignData.yzj);
        // zlxqz is a timestamp rendered as yyyy-MM-dd text before sending.
        mMap.put("zlqx", DateUtil.timeStamp2Date(mSignData.zlxqz, "yyyy-MM-dd"));
        mMap.put("xqmc", mSignData.xqmc);
        mMap.put("zhlx", mIsXqzh ? 0 : 1);
        // choiceXqType indexes the same order as the labels in onShowXqmc. For example, choosing
        // the second label sends mXqmcs.get(1), the name without the suffix.
        mMap.put("yxxq", mXqmcs.get(choiceXqType));
        if (reasonIndex == 0) {
            if (agreeType == 1) {
                mMap.put("sqyydetail1", 1);
                mMap.put("xbzrk", xbzrk);
                mMap.put("ybzrk", ybzrk);
            } else {
                mMap.put("sqyydetail2", 2);
            }
        } else if (reasonIndex == 1) {
            if (typeIndex == 1) {
                mMap.put("sqyydetail4", 4);
                mMap.put("cjrxm1", cjrxm1);
                mMap.put("cjbw1", cjbw1);
                mMap.put("cjdj1", cjdj1);
                mMap.put("cjrxm2", cjrxm2);
                mMap.put("cjbw2", cjbw2);
                mMap.put("cjdj2", cjdj2);
            } else {
                mMap.put("sqyydetail3", 3);
            }
        }
        // Resolves the detail key from the reason. Reason 0 gives sqyydetail1=1 with xbzrk and
        // ybzrk when agreeType is 1, otherwise sqyydetail2=2. Reason 1 with typeIndex 1 gives
        // sqyydetail4=4 plus both cjrxm/cjbw/cjdj triples, otherwise sqyydetail3=3. Other reasons
        // key by their own index, so reason 3 gives sqyydetail3=3.
        if (reasonIndex != 0) {
            if (reasonIndex == 1) {
                if (typeIndex == 1) {
                    mMap.put("sqyydetail4", 4);
                    mMap.put("cjrxm1", cjrxm1);
                    mMap.put("cjbw1", cjbw1);
                    mMap.put("cjdj1", cjdj1);
                    mMap.put("cjrxm2", cjrxm2);
                    mMap.put("cjbw2", cjbw2);
                    mMap.put("cjdj2", cjdj2);
                } else {
                    mMap.put("sqyydetail3", 3);
                }
            } else {
                // reasons 5 and 8 carry a free-text detail instead of the index
                if (reasonIndex == 5 || reasonIndex == 8) {
                    mMap.put("sqyydetail" + reasonIndex, reasonDetail);
                } else {
                    mMap.put("sqyydetail" + reasonIndex, reasonIndex);
                }
            }
        } else {
            if (agreeType == 1) {
                mMap.put("sqyydetail1", 1);
                mMap.put("xbzrk", xbzrk);
                mMap.put("ybzrk", ybzrk);
            } else {
                mMap.put("sqyydetail2", 2);
            }
        }
        // Keys follow the album position, not the count of images added. If only albums 0 and 2
        // have paths, the form gets img0 and img2. Each value is a File, which is why a file model
        // sends this map.
        for (int i = 0; i < albums.size(); i++) {
            Album album = albums.get(i);
            if (!TextUtils.isEmpty(album.path)) {
                mMap.put("img" + i, new File(album.path));
            }
        }
        // Builds a log line only. Each value is turned to a string, and a null value shows as "null".
        StringBuilder mapSb = new StringBuilder();
        for (Map.Entry<String, Object> entry : mMap.entrySet()) {
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            mapSb.append(key);
            mapSb.append("=");
            mapSb.append(value);
            mapSb.append(",");
        }
        L.d("mapSb: " + mapSb.toString());
        createFileModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/submit", mMap);
    }

    /**
     * The xqmc list request sends no parameters, since the map is only cleared.
     */
    private void performLoadXqmc() {
        mMap.clear();
        createModel(XqmcBean.class, true).loadData("zjzl/appRelation/getXqAll", mMap);
    }

    private void updateChangeStatus(String name, String contractNo, String type) {
        mMap.clear();
        mMap.put("zjhm", name);
        mMap.put("htbh", contractNo);
        mMap.put("auditing", type);
        createModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/updateAuding", mMap);
    }

    private void performZ032(String htbh, String xqh, String fwzl) {
        mMap.clear();
        mMap.put("zjhm", htbh);
        mMap.put("htbh", xqh);
        mMap.put("xm", fwzl);
        createModel(BaseBean.class, true).loadData("zjzl/appReplacRoom/Z032", mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        // The base class handles the reply first. Paths with no case here get only that handling.
        super.onSuccess(url, data);
        switch (url) {
            case "zjzl/appRelation/getXqAll":
                parseXqmcList(data);
                break;
            case "zjzl/appReplacRoom/submit":
                parseChangeCommit(data);
                break;
            case "zjzl/appRelation/xqgxList":
                parseCompany(data);
                break;
            case "zjzl/appLease/submit":
                parseCheckOut(data);
                break;
            case "zjzl/sign/sendByTemplate":
                parseTemplate(data);
                break;
        }
    }

    private void parseChangeCommit(BaseBean data) {
        // On success this screen closes and SignCompleteFragment opens with code 22. parseCheckOut
        // does the same with 21.
        if (CodeUtils.checkSuccess(data)) {
            mFragment.onRemoveCurrent();
            SignCompleteFragment.add(mFragment.getBaseActivity(), 22);
        } else {
            mFragment.showToast(data.msg);
        }
    }

    private void parseXqmcList(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            XqmcBean bean = (XqmcBean) data;
            List<XqmcBean.DataBean> xqmcList = bean.data;
            // A null or empty list only shows a toast and leaves both caches untouched.
            if (xqmcList == null || xqmcList.size() == 0) {
                mFragment.showToast("服务端没有获取到小区名称!");
            } else {
                // Both lists are rebuilt in one pass so their indexes stay aligned. An item with
                // xqmc A and by3 5 shows as A(轮候人数5) but is stored as A.
                mXqmcAndCount = new ArrayList<>();
                mXqmcs = new ArrayList<>();
                for (XqmcBean.DataBean item : xqmcList) {
                    String label = item.xqmc;
                    if (!TextUtils.isEmpty(item.by3)) {
                        label += "(轮候人数" + item.by3 + ")";
                    }
                    mXqmcAndCount.add(label);
                    mXqmcs.add(item.xqmc);
                }
                mFragment.onShowXqmc(mXqmcAndCount);
            }
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     * The reply is parsed by parseCompany. A failure on this path goes to onError, which shows the
     * retry text.
     */
    private void queryWygs(String xqmc) {
        mMap.clear();
        CommonModel model = createModel(CompanyBean.class);
        mMap.put("xqmc", xqmc);
        model.loadData("zjzl/appRelation/xqgxList", mMap);
    }

    private void parseCompany(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            CompanyBean bean = (CompanyBean) data;
            CompanyBean.DataBean dataBean = bean.data;
            // mIsXqzh is true only for a non-empty xqgxList. A failed reply sets it to false, and
            // onUpdateUI is still called so the form renders either way.
            if (dataBean.xqgxList != null && dataBean.xqgxList.size() > 0) {
                mIsXqzh = true;
            } else {
                mIsXqzh = false;
            }
        } else {
            mIsXqzh = false;
        }
        mFragment.onUpdateUI(mSignData, mIsXqzh);
    }

    private void parseCheckOut(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            mFragment.onRemoveCurrent();
            SignCompleteFragment.add(mFragment.getBaseActivity(), 21);
        } else {
            mFragment.showToast(data.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);
        mSignData = dataBean;
        // With no xqmc the view is updated at once using the current mIsXqzh. Otherwise the update
        // waits for the xqgxList reply.
        if (TextUtils.isEmpty(dataBean.xqmc)) {
            mFragment.onUpdateUI(mSignData, mIsXqzh);
        } else {
            queryWygs(mSignData.xqmc);
        }
    }

    @Override
    protected void onContractLoadFail(String errMsg) {
        super.onContractLoadFail(errMsg);
        mFragment.onLoadError(errMsg);
    }

    private void parseTemplate(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            SignTemplateBean templateBean = (SignTemplateBean) bean;
            String url = templateBean.data.shortUrl;
            // Opens the signing short link from the reply in a web page with the given title.
            WebViewFragment.add(mFragment.getBaseActivity(), url, "退房办理及房屋移交表", 1);
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    @Override
    public void onError(String url, String errMsg) {
        super.onError(url, errMsg);
        // Only the contract query and the xqgxList failures switch the view to its retry state,
        // and both use the same text.
        switch(url){
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
            case "zjzl/appRelation/xqgxList":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }
}
