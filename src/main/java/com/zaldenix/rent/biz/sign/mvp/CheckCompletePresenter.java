/*
 * Completes a check-in by chaining server calls, each one started from the success callback of the
 * one before, and tells the view to refresh when the last call succeeds. updateCheckStatus picks
 * the chain. For a personal user, the loaded personal contract leads to addPerson, then
 * addContract, then updateRztzBlzt. For a unit user, the cached Z027 data leads to addRztzDw,
 * addPerson, addContract and appEmployee/update, and the two middle calls are skipped when there
 * is no fycode. The three fields carry data between these callbacks, so a step only works after
 * the step that set its field.
 */
package com.zaldenix.rent.biz.sign.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.common.PDFFragment;
import com.zaldenix.rent.biz.function.entity.CompanyBean;
import com.zaldenix.rent.biz.sign.entity.Contract;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.Tenant;
import com.zaldenix.rent.biz.sign.entity.Z027Bean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DateUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入住完成
 */
public class CheckCompletePresenter extends BaseFragmentPresenter<CheckCompleteContract.View> implements CheckCompleteContract.Presenter {
    // 租客
    private PersonalContractBean.DataBean mPersonalContract;
    // 配房的单位合同
    private UnitContractBean.DataBean.ListBean mUnitContract;
    // 合同
    private Z027Bean.DataBean mZ027Data;

    public CheckCompletePresenter(CheckCompleteContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String tag, BaseBean data) {
        super.onSuccess(tag, data);
        // Routes each response by the endpoint string it was requested with, after the base class
        // has seen it. Both status-update endpoints end in parseStatus, which makes them the last
        // step of the personal and unit chains. Tags not listed here get no further handling.
        switch (tag) {
            case "zjzl/rztz/updateRztzBlzt":
                parseStatus(data);
                break;
            case "zjzl/guard/addPerson":
                parseAddPerson(data);
                break;
            case "zjzl/guard/addContract":
                parseAddContract(data);
                break;
            case "zjzl/appEmployee/update":
                parseStatus(data);
                break;
            case "zjzl/rztz/addRztzDw":
                parseAddRztzDW(data);
                break;
            case "zjzl/appRelation/xqgxList":
                parseRzxz(data);
                break;
        }
    }

    /**
     * 单位添加入住信息是否成功
     */
    private void parseAddRztzDW(BaseBean data) {
        // The unit contract is read from the cache here and kept in the field because
        // parseAddContract needs it later for the final status update.
        mUnitContract = CacheHelper.getUnitContract();
        // 没有房源编码时不添加租客，直接更改状态
        if (mUnitContract == null || TextUtils.isEmpty(mZ027Data.fycode)) {
            if (mUnitContract != null) {
                performUpdateUnitStatus(mUnitContract.zjhm, mUnitContract.beginDate, mUnitContract.endDate, 1);
            } else {
                mFragment.onLoadError("未查询到配房信息");
            }
        } else {
            // The ID number is used as both primaryKey and number. The four flag arguments start
            // as N, and performAddTenant turns one of them to Y from the cached check type. fycode
            // becomes the roomKey that parseAddPerson reuses for the contract.
            performAddTenant(mUnitContract.zjhm, getSex(mUnitContract.sex), mUnitContract.xm, mUnitContract.zjhm, "居民身份证", mUnitContract.lxdh, "1", "0", mZ027Data.htbh, "广州市", "", "N", "N", "N", "N", mZ027Data.fycode);
        }

    }

    /**
     * 添加合同是否成功
     */
    private void parseAddContract(BaseBean data) {
        // This is the last step before the status update. Personal users mark their check-in
        // record with blzt 1, and unit users update by ID number and contract dates. A null unit
        // contract means no request is made and the chain stops.
        if (CacheHelper.isPersonUser()) {
            performUpdatePersonalStatus(CacheHelper.getCheckInID(), 1);
        } else {
            if (mUnitContract != null) {
                performUpdateUnitStatus(mUnitContract.zjhm, mUnitContract.beginDate, mUnitContract.endDate, 1);
            }
        }
    }

    /**
     * 添加租客是否成功
     */
    private void parseAddPerson(BaseBean data) {
        // Picks the contract source by user type and converts its start and end timestamps to date
        // strings; htbh becomes the contract's primaryKey. If the source field is null, no
        // contract call is made and the chain stops here.
        if (CacheHelper.isPersonUser()) {
            if (mPersonalContract != null) {
                performAddContract(mPersonalContract.fyid,
                        DateUtil.timeStamp2Date(mPersonalContract.zlxqq, null),
                        DateUtil.timeStamp2Date(mPersonalContract.zlxqz, null),
                        mPersonalContract.htbh);
            }
        } else {
            if (mZ027Data != null) {
                performAddContract(mZ027Data.fycode,
                        DateUtil.timeStamp2Date(mZ027Data.htqsrq, null),
                        DateUtil.timeStamp2Date(mZ027Data.htjsrq, null),
                        mZ027Data.htbh);
            }
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean contract) {
        // Called by the base class after loadPersonalContract(false) succeeds. The contract is
        // stored so that parseAddPerson can build the addContract request from it.
        super.onPersonalContractLoadSuccess(contract);
        mPersonalContract = contract;
        // On this path the tenant's area is the formatted szq followed by 区, while the unit path
        // passes a fixed city name.
        if (!TextUtils.isEmpty(contract.fyid)) {
            performAddTenant(contract.zjhm, getSex(contract.xb), contract.xm, contract.zjhm, "居民身份证",
                    contract.lxdh, "1", "0", contract.htbh,
                    ContractHelper.formatSzq(contract.szq) + "区", "", "N",
                    "N", "N", "N",
                    contract.fyid);
        } else {
            // 没有房源 ID 时直接更新入住状态
            performUpdatePersonalStatus(CacheHelper.getCheckInID(), 1);
        }
    }

    /**
     * 解析 入住须知 接口
     *
     * @param data 返回的数据
     */
    private void parseRzxz(BaseBean data) {
        // Only the first xqgxList entry is used. Its rzxz path yields both the PDF URL and the
        // file name, and a missing list, entry or path all give the same no-notice toast. On
        // failure, the server's msg is shown instead.
        if (CodeUtils.checkSuccess(data)) {
            CompanyBean companyBean = (CompanyBean) data;
            List<CompanyBean.DataBean.XqgxListBean> list = companyBean.data.xqgxList;
            if (list != null && list.size() > 0) {
                String path = list.get(0).rzxz;
                if (!TextUtils.isEmpty(path)) {
                    PDFFragment.add(mFragment.getBaseActivity(), BuildUtils.getPDFUrl(path), BuildUtils.getPDFFileName(path), true, "入住须知");
                } else {
                    mFragment.showToast("该小区暂无入住须知");
                }
            } else {
                mFragment.showToast("该小区暂无入住须知");
            }
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     * 解析当前状态
     */
    private void parseStatus(BaseBean data) {
        // The response content is not read; the view is simply asked to refresh.
        mFragment.onUpdateUI();
    }

    private String getSex(String xb) {
        // Maps the three spellings of each sex to male or female. Anything else, including null,
        // gives else, because equals is called on the literal. Example: 2102 gives female and 3
        // gives else.
        if ("2101".equals(xb) || "1".equals(xb) || "男".equals(xb)) {
            return "male";
        } else if ("2102".equals(xb) || "2".equals(xb) || "女".equals(xb)) {
            return "female";
        } else {
            return "else";
        }
    }

    @Override
    public void updateCheckStatus() {
        if (CacheHelper.isPersonUser()) {
            loadPersonalContract(false);
        } else {
            // The unit path takes its contract data from the cache, not the server, and keeps it
            // for parseAddRztzDW and parseAddPerson.
            mZ027Data = CacheHelper.getZ027();
            // 已拿到配房信息，更新单位人员的入住信息
            if (mZ027Data != null)
                performAddRztzDw(CacheHelper.getUserName(), CacheHelper.getPhone(), CacheHelper.getUserCardID(), mZ027Data.htbh, CacheHelper.getUnitProject(), mZ027Data.fwzl, "", "");
            else {
                mFragment.onLoadError("未查询到配房信息");
            }
        }
    }

    /**
     * 更新租客的状态
     */
    private void performUpdatePersonalStatus(String id, int status) {
        // Clearing the shared mMap first keeps keys from an earlier request out of this one. Each
        // map-based request here follows the same pattern.
        mMap.clear();
        CommonModel model = createModel(BaseBean.class);
        mMap.put("id", id);
        mMap.put("blzt", status);
        model.loadData("zjzl/rztz/updateRztzBlzt", mMap);
    }

    @Override
    public void onXlList() {
        mMap.clear();
        CommonModel model = createModel(CompanyBean.class, true);
        // The common project name is sent as xqmc, and the response is handled in parseRzxz.
        mMap.put("xqmc", CacheHelper.getCommonProject());
        model.loadData("zjzl/appRelation/xqgxList", mMap);
    }

    /**
     * 添加租客
     */
    private void performAddTenant(String primaryKey, String sex, String name, String number, String roomType, String phone, String identityType, String personType, String seniorityNum, String area, String specialGroup, String sixty, String lonely, String mental, String special, String roomKey) {
        Tenant tenant = new Tenant();
        List<Tenant.PersonListBean> list = new ArrayList<>();
        // 租客
        Tenant.PersonListBean bean = new Tenant.PersonListBean();
        bean.primaryKey = primaryKey;
        bean.sex = sex;
        bean.name = name;
        bean.number = number;
        bean.type = roomType;
        bean.phone = phone;
        bean.identityType = identityType;
        bean.personType = personType;
        bean.seniorityNum = seniorityNum;
        bean.area = area;
        bean.specialGroup = specialGroup;
        // Exactly one of the main tenant's flags becomes Y from the cached check type: 1 sets
        // sixty, 2 lonely, 3 mental, and any other value special. The other flags keep the
        // caller's values, which both callers pass as N.
        switch (CacheHelper.getCheckTypePosition()) {
            case 1:
                sixty = "Y";
                break;
            case 2:
                lonely = "Y";
                break;
            case 3:
                mental = "Y";
                break;
            default:
                special = "Y";
                break;
        }
        bean.sixty = sixty;
        bean.lonely = lonely;
        bean.mental = mental;
        bean.special = special;
        bean.roomKey = roomKey;
        list.add(bean);
        // 添加同住人
        List<Member> checkMembers = CacheHelper.getCheckMember();
        // Each cohabiting member copies the tenant's type, contract number, area and roomKey, but
        // gets identityType 2 and their own ID number, name and phone.
        if (checkMembers != null && checkMembers.size() > 0) {
            for (Member member : checkMembers) {
                Tenant.PersonListBean memberBean = new Tenant.PersonListBean();
                memberBean.primaryKey = StringUtils.formatNull(member.zjhm);
                memberBean.sex = getSex(member.xb);
                memberBean.name = StringUtils.formatNull(member.xm);
                memberBean.number = StringUtils.formatNull(member.zjhm);
                memberBean.type = roomType;
                memberBean.phone = StringUtils.formatNull(member.lxdh);
                memberBean.identityType = "2";
                memberBean.personType = personType;
                memberBean.seniorityNum = seniorityNum;
                memberBean.area = area;
                memberBean.specialGroup = specialGroup;
                memberBean.roomKey = roomKey;

                // Every case sets all four flag variables because they are reused across loop
                // passes. Without the N resets, a Y from the main tenant or an earlier member
                // would carry over. Example: main type 2 gives the tenant lonely Y, then a member
                // of type 1 gets sixty Y and lonely N.
                switch (member.typePosition) {
                    case 1:
                        sixty = "Y";
                        lonely = "N";
                        mental = "N";
                        special = "N";
                        break;
                    case 2:
                        lonely = "Y";
                        mental = "N";
                        sixty = "N";
                        special = "N";
                        break;
                    case 3:
                        mental = "Y";
                        lonely = "N";
                        sixty = "N";
                        special = "N";
                        break;
                    default:
                        special = "Y";
                        lonely = "N";
                        mental = "N";
                        sixty = "N";
                        break;
                }
                memberBean.sixty = sixty;
                memberBean.lonely = lonely;
                memberBean.mental = mental;
                memberBean.special = special;
                list.add(memberBean);
            }
        }
        // The tenant and all members go in one addPerson request body, and success continues in
        // parseAddPerson.
        tenant.personList = list;
        L.d("提交的 tenant: " + tenant);
        CommonModel model = createModel(BaseBean.class);
        model.loadDataForBody("zjzl/guard/addPerson", tenant);
    }

    /**
     * 根据身份证重新查询合同
     */
    private void performZ027(String appKey, String name, String zjhm) {
        if (BuildUtils.isDebug()) {
            zjhm = "000000199001010000";
        }
        mMap.clear();
        mMap.put("appKey", appKey);
        mMap.put("xm", name);
        mMap.put("zjhm", zjhm);
        CommonModel model = createModel(Z027Bean.class);
        model.loadData("zjzl/SK/json/Z027", mMap);
    }

    /**
     * 添加合同
     */
    private void performAddContract(String roomKey, String startTime, String endTime, String primaryKey) {
        CommonModel model;
        Contract contract = new Contract();
        List<Contract.ContractListBean> list = new ArrayList<>();

        // Sends a one-entry contract list whose primaryKey holds the contract number. Success
        // continues in parseAddContract.
        Contract.ContractListBean bean = new Contract.ContractListBean();
        bean.roomKey = roomKey;
        bean.startTime = startTime;
        bean.endTime = endTime;
        bean.primaryKey = primaryKey;
        list.add(bean);
        contract.contractList = list;
        model = createModel(BaseBean.class);
        L.d("提交的 contract: " + contract);
        model.loadDataForBody("zjzl/guard/addContract", contract);
    }

    /**
     * 更新单位人员的入住状态
     */
    private void performUpdateUnitStatus(String zjhm, String roomEnd, String sleepEnd, int type) {
        // bdate and edate receive the unit contract's beginDate and endDate from both callers, and
        // btype is 1 in both.
        mMap.clear();
        mMap.put("zjhm", zjhm);
        mMap.put("bdate", roomEnd);
        mMap.put("edate", sleepEnd);
        mMap.put("btype", type);
        CommonModel model = createModel(BaseBean.class);
        model.loadData("zjzl/appEmployee/update", mMap);
    }

    @Override
    public void onError(String tag, String msg) {
        super.onError(tag, msg);
        // Failures of the listed steps show the click-to-retry text. addRztzDw and xqgxList are
        // not listed, so only the base class handles their errors.
        switch (tag) {
            case "zjzl/guard/addPerson":
            case "zjzl/guard/addContract":
            case "zjzl/appEmployee/update":
            case "zjzl/SK/json/Z027":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
            case "zjzl/rztz/updateRztzBlzt":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

    /**
     * 更新对单位人员的入住信息
     */
    private void performAddRztzDw(String xm, String phone, String zjhm, String htbh, String xqmc, String fwzl, String tzrzsjdks, String tzrzsjdjz) {
        // Name, phone and ID come from the cache, and the last two arguments arrive empty from
        // updateCheckStatus. Success continues in parseAddRztzDW.
        mMap.clear();
        mMap.put("xm", xm);
        mMap.put("phone", phone);
        mMap.put("zjhm", zjhm);
        mMap.put("htbh", htbh);
        mMap.put("xqmc", xqmc);
        mMap.put("fwzl", fwzl);
        mMap.put("tzrzsjdks", tzrzsjdks);
        mMap.put("tzrzsjdjz", tzrzsjdjz);
        CommonModel model = createModel(BaseBean.class);
        model.loadData("zjzl/rztz/addRztzDw", mMap);
    }
}
