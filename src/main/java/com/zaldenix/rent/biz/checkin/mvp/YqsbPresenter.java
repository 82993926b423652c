/*
 * Runs the check-in registration form. onLoad looks up the saved registration record for the
 * stored user id. If a record is found, the view is filled from it. If the lookup returns no
 * record or a failure code, loadCommonContract is called instead, and the contract callbacks hand
 * the view either a personal contract bean or null. onCommit checks eleven required fields in a
 * fixed order, serializes them with the member lists into one JSON parameter, and posts to the
 * save or the update endpoint depending on whether a record was loaded. Every response comes back
 * through onSuccess or onError keyed by URL, and each request clears the shared mMap before
 * filling it.
 */
package com.zaldenix.rent.biz.checkin.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.CzrInfoBean;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.checkin.entity.XqmcBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class YqsbPresenter extends BaseFragmentPresenter<YqsbContract.View> implements YqsbContract.Presenter {
    /**
     * Record returned by getCzrInfo. While it is null, onCommit posts to the save endpoint and the
     * JSON carries no id. Once it is set, onCommit posts to the update endpoint and sends its id.
     */
    private CzrInfoBean.DataBean mCzrInfo;
    /**
     * Community names cached after the first non-empty getXqAll response, so getXqmcList only
     * requests them once. It stays null after an empty or failed response, so the next call
     * requests them again.
     */
    private List<String> mXqmcNames;

    public YqsbPresenter(YqsbContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        super.onSuccess(url, data);
        // Save and update responses share one handler, since onCommit picks between them only by
        // whether mCzrInfo is set.
        if ("zjzl/a/app/czrInfo/saveCzrInfoAll".equals(url) || "zjzl/a/app/czrInfo/updateCzrInfo".equals(url)) {
            if (CodeUtils.checkSuccess(data)) {
                mFragment.onSuccess();
            } else {
                mFragment.showToast(data.msg);
            }
        } else if ("zjzl/appRelation/getXqAll".equals(url)) {
            if (CodeUtils.checkSuccess(data)) {
                List<XqmcBean.DataBean> dataBeans = ((XqmcBean) data).data;
                // An empty list leaves mXqmcNames null, so the picker is never shown with no
                // options and a later tap retries the request.
                if (dataBeans == null || dataBeans.size() == 0) {
                    mFragment.showToast("服务端没有获取到小区名称!");
                } else {
                    mXqmcNames = new ArrayList<>();
                    for (XqmcBean.DataBean dataBean : dataBeans) {
                        mXqmcNames.add(dataBean.xqmc);
                    }
                    mFragment.onShowXqmc(mXqmcNames);
                }
            } else {
                mFragment.showToast(data.msg);
            }
        } else if ("zjzl/a/app/czrInfo/getCzrInfo".equals(url)) {
            if (CodeUtils.checkSuccess(data)) {
                CzrInfoBean bean = (CzrInfoBean) data;
                mCzrInfo = bean.data;
                // A successful lookup that returns no record means nothing has been registered
                // yet, so the form is prefilled from the contract instead.
                if (mCzrInfo != null) {
                    mFragment.onUpdateCzrInfo(mCzrInfo);
                } else {
                    //没查询到信息就查询合同
                    loadCommonContract();
                }
            } else {
                // A failure code in the response also falls back to the contract. A transport
                // error goes to onError instead and shows the retry prompt.
                loadCommonContract();
            }
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean dataBean) {
        super.onPersonalContractLoadSuccess(dataBean);
        mFragment.onUpdateUI(dataBean);
    }

    @Override
    protected void onUnitContractLoadSuccess(UnitContractBean.DataBean.ListBean bean) {
        // Unit contracts end with onUpdateUI(null), just as a failed contract load does.
        super.onUnitContractLoadSuccess(bean);
        // A company's contract has no personal fields to prefill; the empty form is shown.
        mFragment.onUpdateUI(null);
    }

    @Override
    protected void onContractLoadFail(String message) {
        super.onContractLoadFail(message);
        mFragment.onUpdateUI(null);
    }

    @Override
    public void onCommit(String xqmc, String dh, String fwzl, String name, String xb, String zjhm, String gzdw,
                         String lxdh, String mz, String hyzk, String hjdz, String czdwmc, List<Member> czrGtczrInfoList, List<Member> deletedMembers) {
        // Validation stops at the first empty field and shows only that field's message. czdwmc
        // and the two member lists are not checked.
        if (TextUtils.isEmpty(xqmc)) {
            mFragment.showToast("请填写小区名称");
            return;
        }
        if (TextUtils.isEmpty(dh)) {
            mFragment.showToast("请填写栋号");
            return;
        }
        if (TextUtils.isEmpty(fwzl)) {
            mFragment.showToast("请填写房屋地址");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            mFragment.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(xb)) {
            mFragment.showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(zjhm)) {
            mFragment.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(gzdw)) {
            mFragment.showToast("请填写工作单位");
            return;
        }
        if (TextUtils.isEmpty(lxdh)) {
            mFragment.showToast("请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(mz)) {
            mFragment.showToast("请填写民族");
            return;
        }
        if (TextUtils.isEmpty(hyzk)) {
            mFragment.showToast("请选择婚姻状况");
            return;
        }
        if (TextUtils.isEmpty(hjdz)) {
            mFragment.showToast("请填写户籍地址");
            return;
        }
        CommonModel<BaseBean> model = createModel(BaseBean.class, true);
        // mMap is shared by every request of this presenter. Clearing it keeps the userid key from
        // the lookup out of the commit body.
        mMap.clear();
        mMap.put("paramJson", generalJson(getSharedPreferences("key_usrid"), xqmc, dh, fwzl, name, xb, zjhm, gzdw, lxdh, mz, hyzk, hjdz, czdwmc, czrGtczrInfoList, deletedMembers));
        // The endpoint follows mCzrInfo. After a successful lookup every commit is an update,
        // otherwise it is a save.
        model.loadData(mCzrInfo == null ? "zjzl/a/app/czrInfo/saveCzrInfoAll" : "zjzl/a/app/czrInfo/updateCzrInfo", mMap);
    }


    @Override
    public void onLoad() {
        performQueryCzrInfo();
    }

    /**
     * @describe 查询已入住信息
     */
    private void performQueryCzrInfo() {
        String usrid = getSharedPreferences("key_usrid");
        // Without a stored user id no request is made, and the view gets no load callback at all.
        if (TextUtils.isEmpty(usrid)) {
            return;
        }
        mMap.clear();
        mMap.put("userid", usrid);
        createModel(CzrInfoBean.class).loadData("zjzl/a/app/czrInfo/getCzrInfo", mMap);
    }

    @Override
    public void getXqmcList() {
        if (mXqmcNames != null) {
            mFragment.onShowXqmc(mXqmcNames);
        } else {
            performLoadXqmc();
        }
    }

    /**
     * @describe 加载小区名称
     */
    private void performLoadXqmc() {
        mMap.clear();
        createModel(XqmcBean.class, true).loadData("zjzl/appRelation/getXqAll", mMap);
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // Only these two URLs switch the view to its retry state. Any other URL gets just the
        // base-class handling.
        switch (url) {
            case "zjzl/a/app/czrInfo/getCzrInfo":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getText(R.string.text_click_retry).toString());
                break;
        }
    }

    /**
     * Copies the form values into an Rzdj and returns its Gson JSON. By default Gson leaves out
     * fields that are null, so a first save sends no id key.
     */
    private String generalJson(String userid, String xqmc, String dh, String fwzl, String name, String xb, String zjhm,
                               String gzdw, String lxdh, String mz, String hyzk, String hjdz, String czdwmc,
                               List<Member> czrGtczrInfoList, List<Member> deletedMembers) {
        Rzdj rzdj = new Rzdj();
        if (mCzrInfo != null) {
            rzdj.id = mCzrInfo.id;
        }
        rzdj.userid = userid;
        rzdj.xqmc = xqmc;
        rzdj.fwzl = fwzl;
        rzdj.dh = dh;
        rzdj.name = name;
        rzdj.xb = xb;
        rzdj.hyzk = hyzk;
        rzdj.mz = mz;
        rzdj.zjhm = zjhm;
        rzdj.hjdz = hjdz;
        rzdj.gzdw = gzdw;
        rzdj.lxdh = lxdh;
        rzdj.czdwmc = czdwmc;
        // A copy of czrGtczrInfoList is extended with the deletedMembers entries, so the caller's list
        // keeps only the current members. Both lists must be non-null.
        rzdj.czrGtczrInfoList = new ArrayList<>(czrGtczrInfoList);
        rzdj.czrGtczrInfoList.addAll(deletedMembers);
        Gson gson = new Gson();
        return gson.toJson(rzdj);
    }

    /**
     * Gson writes these fields under their own names, so renaming a field changes the JSON key the
     * server receives.
     */
    private static class Rzdj {

        public String id;
        public String userid;
        public String fh;
        public String xqmc;
        public String dh;
        public String fwzl;
        public String name;
        public String xb;
        public String zjhm;
        public String gzdw;
        public String lxdh;
        public String mz;
        public String hyzk;
        public String hjdz;
        public String czdwmc;
        public List<Member> czrGtczrInfoList;


        public static class CzrGtczrInfoListBean {

            public String cyxm;
            public String lxdh;
            public String gzdw;
            public String zjhm;
            public String xb;
            public String gx;
        }
    }
}
