/*
 * Drives the feedback form. getXqmcList shows the cached xqmc names or requests them, and the
 * reply for that request fills the cache and shows the names. onCommit checks the form and posts
 * it, and that reply ends in onFeedbackSuccess or a toast. onSuccess sends each reply to its
 * parser by matching the request path. Both requests fill the inherited mMap, but only
 * performLoadXqmc clears it first.
 */
package com.zaldenix.rent.biz.function.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.XqmcBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.FileModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends BaseFragmentPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    /**
     * Names cached from the last successful load. It stays null until then, and null is what makes
     * getXqmcList call the server. A successful reply replaces the whole list.
     */
    private List<String> mXqmcNames;

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean model) {
        // Each case string must match the path given to loadData for that request, or its reply is
        // never parsed. Replies for any other path are dropped.
        switch (url){
            case "zjzl/appSuggest/submit":
                parseFeedback(model);
                break;

            case "zjzl/appRelation/getXqAll":
                parseXqmcList(model);
                break;

            default:
                break;
        }
    }

    private void parseFeedback(BaseBean model){
        if (CodeUtils.checkSuccess(model)){
            mFragment.onFeedbackSuccess();
        }else {
            mFragment.showToast(model.msg);
        }
    }

    private void parseXqmcList(BaseBean model){
        if (CodeUtils.checkSuccess(model)){
            XqmcBean xqmcBean = (XqmcBean) model;
            List<XqmcBean.DataBean> data = xqmcBean.data;

            // A null or empty reply leaves the cache as it was, so while it is still null the next
            // getXqmcList call asks the server again.
            if (data != null && data.size() != 0){
                mXqmcNames = new ArrayList<>();

                for (XqmcBean.DataBean dataBean : data){
                    mXqmcNames.add(dataBean.xqmc);
                }

                mFragment.onShowXqmc(mXqmcNames);
            }else {
                mFragment.showToast("服务端没有获取到小区名称!");
            }
        }else {
            mFragment.showToast(model.msg);
        }
    }

    @Override
    public void onCommit(String type, String subject, String content, String address, String phone, String xqmc) {
        // The checks run in the order subject, content, xqmc, and the first blank one stops the
        // submit with its own toast, so at most one message shows. type, address and phone are
        // sent without checks.
        if (TextUtils.isEmpty(subject)){
            mFragment.showToast("请输入主题");
            return;
        }

        if (TextUtils.isEmpty(content)){
            mFragment.showToast("请输入反馈描述");
            return;
        }

        if (TextUtils.isEmpty(xqmc)){
            mFragment.showToast("请选择小区名称");
            return;
        }

        FileModel model = createFileModel(BaseBean.class,true);
        mMap.put("type", type);
        mMap.put("subject", subject);
        mMap.put("content", content);
        mMap.put("xqmc", xqmc);
        mMap.put("address", address);
        mMap.put("phone", phone);
        // The user id and name come from shared preferences under these keys, not from the form
        // fields.
        mMap.put("userId", getSharedPreferences("key_usrid"));
        mMap.put("name", getSharedPreferences("key_name"));

        model.loadData("zjzl/appSuggest/submit", mMap);
    }

    @Override
    public void getXqmcList() {
        // A non-null cache is shown straight away with no request, so names are fetched once per
        // presenter unless a load comes back empty.
        if (mXqmcNames != null){
            mFragment.onShowXqmc(mXqmcNames);
        }else {
            performLoadXqmc();
        }
    }

    private void performLoadXqmc() {
        mMap.clear();
        createModel(XqmcBean.class, true).loadData("zjzl/appRelation/getXqAll",mMap);
    }
}
