/*
 * Validates a repair-request form, fetches the lists the form picks from, and submits the request
 * with its photos through a file-upload model. Each request clears the shared mMap, fills it and
 * loads a URL. Responses come back through onSuccess, which routes by URL to a parse method that
 * stores data and calls the view. Company entries, time slots and the loaded contract are kept in
 * fields so that onCommitRepair can later turn the view's selected positions into ids. onSmsjd
 * sends a real xqid only after onCompany has succeeded, and onCommitRepair refuses to send without
 * slots from onSmsjd or an editedNote.
 */
package com.zaldenix.rent.biz.function.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.checkin.entity.XqmcBean;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.function.entity.CompanyBean;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;
import com.zaldenix.rent.biz.function.entity.SmsjdBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.http.FileModel;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.RSAUtils;
import com.zaldenix.rent.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RepairPresenter
        extends BaseFragmentPresenter<RepairContract.View>
        implements RepairContract.Presenter {
    /**
     * Filled by onCommitRepair from splitting time on a space; only element 0 is sent, as smsj.
     */
    private String[] mDateAndTime;
    /**
     * Slots from the last countSmsj response; its order matches the names shown by onShowSmsjd, so
     * slotPos indexes it directly. It is overwritten even by an empty or null response.
     */
    private List<SmsjdBean.DataBean.SmsjListBean> mSmsjList;
    /**
     * Cache for getXqmcList, set only when getXqAll returns a non-empty list, so a failed or empty
     * load is retried on the next call.
     */
    private List<String> mXqmcNames;

    /**
     * Set by the personal contract load and read at commit time only for person users.
     */
    private PersonalContractBean.DataBean mSignData;
    private UnitContractBean.DataBean.ListBean mUnitContract;

    /**
     * Last successful xqgxList response; it is kept even when its list is empty and is then used
     * by both onSmsjd and onCommitRepair.
     */
    private CompanyBean.DataBean mWygsData;

    /**
     * Cleared by either contract load success, so onError offers a retry only while no contract
     * has loaded yet.
     */
    private boolean isFirst = true;

    public RepairPresenter(RepairContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean bean) {
        // Base handling runs first; URLs not matched below get no screen-specific handling here.
        super.onSuccess(url, bean);
        switch (url) {
            case "zjzl/userRepairPic/saveAndUploadPic": {
                parseCommitRepair(bean);
                break;
            }
            case "zjzl/appRelation/xqgxList": {
                parseCompany(bean);
                break;
            }
            case "zjzl/appRelation/getXqAll": {
                parseXqmcList(bean);
                break;
            }
            case "zjzl/appRelation/countSmsj": {
                parseSmsjd(bean);
                break;
            }
        }
    }

    private void parseCommitRepair(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            // On success a repair_commit MessageEvent is posted on the default EventBus so other
            // subscribers can react to the new request.
            mFragment.onShowDialogMsg("申请物业报修已提交", false);
            EventBus.getDefault().post(new MessageEvent("repair_commit"));
        } else if ("3".equals(bean.code)) {
            // Code "3" is the only failure that calls the dialog with the flag set to true.
            mFragment.onShowDialogMsg(bean.msg, true);
        } else {
            mFragment.onShowDialogMsg(bean.msg, false);
        }
    }

    private void parseCompany(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            mWygsData = ((CompanyBean) bean).data;
            // Only entries with a non-empty wygs are shown, so a displayed position can differ
            // from its xqgxList index; companyIndex maps it back at commit time.
            List<String> wygsList = new ArrayList<>();

            if (mWygsData.xqgxList != null && mWygsData.xqgxList.size() > 0) {
                for (CompanyBean.DataBean.XqgxListBean bean1 : mWygsData.xqgxList) {
                    if (!TextUtils.isEmpty(bean1.wygs)) {
                        wygsList.add(bean1.wygs);
                    }
                }
            }

            if (wygsList.size() == 0) {
                // With no named entry the view gets one placeholder item, so it never receives an
                // empty list.
                wygsList.add("无");
            }

            mFragment.onShowCompany(wygsList);
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    private void parseXqmcList(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            List<XqmcBean.DataBean> listData = ((XqmcBean) bean).data;
            if (listData == null || listData.size() == 0) {
                mFragment.showToast("服务端没有获取到小区名称!");
            } else {
                mXqmcNames = new ArrayList<>();
                for (XqmcBean.DataBean data : listData) {
                    mXqmcNames.add(data.xqmc);
                }
                mFragment.onShowXqmc(mXqmcNames);
            }
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    private void parseSmsjd(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            mSmsjList = ((SmsjdBean) bean).data.smsjList;
            if (mSmsjList != null && mSmsjList.size() > 0) {
                List<String> smsds = new ArrayList<>();
                for (SmsjdBean.DataBean.SmsjListBean listBean : mSmsjList) {
                    // Spaces are stripped from each display name, and one name is added per slot,
                    // so positions still match mSmsjList.
                    smsds.add(listBean.smsjmc.replace(" ", ""));
                }
                String[] smsjds = smsds.toArray(new String[]{});
                mFragment.onShowSmsjd(smsjds);
            } else {
                mFragment.showToast("当前日期没有可预约的时间段");
            }
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean signData) {
        isFirst = false;
        mSignData = signData;
        // The view gets the new contract right away; mSignData keeps it for the fwmj, fwhx, area
        // and fyid fields at commit time.
        mFragment.onUpdateUI(mSignData);
    }

    @Override
    protected void onContractLoadFail(String message) {
        super.onContractLoadFail(message);
        // The view is called with null, so it must handle a missing contract.
        mFragment.onUpdateUI(null);
    }

    @Override
    protected void onUnitContractLoadSuccess(UnitContractBean.DataBean.ListBean unitContr) {
        super.onUnitContractLoadSuccess(unitContr);
        isFirst = false;
        mUnitContract = unitContr;
        mFragment.onUpdateUnitUI(mUnitContract);
    }

    @Override
    public void onCompany(String xqmc) {
        if (TextUtils.isEmpty(xqmc)) {
            mFragment.showToast("小区名称不能为空");
            return;
        }

        // mMap is shared by every request, so it is cleared before each use to keep fields from an
        // earlier call out of this one.
        mMap.clear();
        CommonModel model = createModel(CompanyBean.class, true);
        mMap.put("xqmc", xqmc);
        model.loadData("zjzl/appRelation/xqgxList", mMap);
    }

    @Override
    public void onSmsjd(String date) {
        mMap.clear();

        if (mWygsData != null && mWygsData.xqgxList != null && mWygsData.xqgxList.size() != 0
                && !TextUtils.isEmpty(mWygsData.xqgxList.get(0).xqid)) {
            // The xqid comes from the first xqgxList entry, not from the selected company; without
            // a loaded entry the literal "android" is sent instead.
            mMap.put("xqid", mWygsData.xqgxList.get(0).xqid);
        } else {
            mMap.put("xqid", "android");
        }

        mMap.put("smsj", date);
        createModel(SmsjdBean.class, true).loadData("zjzl/appRelation/countSmsj", mMap);
    }

    @Override
    public void onCommitRepair(String contactPhone, int houseProp, int companyPos, int slotPos,
                               String time, String repairNote, List<Album> album, RepairNotesBean.DataBean editedNote,
                               String contactName, String community, String address, String company
            , String czrzjhm, String czrxm) {
        // Checks run in order and the first one that fails shows its toast and returns, so no
        // request is sent with a missing field.
        if (TextUtils.isEmpty(contactName)) {
            mFragment.showToast("请填写联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(contactPhone)) {
            mFragment.showToast("请填写联系电话");
            return;
        }

        if (TextUtils.isEmpty(czrzjhm)) {
            mFragment.showToast("请填写承租人证件号");
            return;
        }

        // The ID number must be exactly 18 characters; its content is not checked here.
        if (czrzjhm.length() != 18) {
            mFragment.showToast("请填写合法的承租人证件号");
            return;
        }

        if (TextUtils.isEmpty(czrxm)) {
            mFragment.showToast("承租人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(community)) {
            mFragment.showToast("小区名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            mFragment.showToast("详细地址不能为空");
            return;
        }
        // A houseProp of 0 counts as not chosen.
        if (houseProp == 0) {
            mFragment.showToast("请选择房屋性质");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            mFragment.showToast("请选择物业公司");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            mFragment.showToast("请选择上门时间");
            return;
        }

        if (time.contains(" ")) {
            // A value like "d t" splits into two parts and passes; "d" with no space, or "d t x"
            // with three parts, is rejected with the same toast.
            mDateAndTime = time.split(" ");
            if (mDateAndTime.length != 2) {
                mFragment.showToast("请选择上门时间");
                return;
            }
        } else {
            mFragment.showToast("请选择上门时间");
            return;
        }

        // Either a fetched slot list or an editedNote must be present, because the smsjd sent below
        // comes from one of them.
        if (mSmsjList == null && editedNote == null) {
            mFragment.showToast("请选择上门时间");
            return;
        }

        if (TextUtils.isEmpty(repairNote)) {
            mFragment.showToast("请填写报修内容");
            return;
        }

        // A list holding exactly one Album is rejected.
        if (album.size() == 1) {
            mFragment.showToast("请上传维修图片");
            return;
        }

        mMap.clear();
        FileModel model = createFileModel(BaseBean.class, true);
        mMap.put("address", address);
        mMap.put("xqdz", community);
        mMap.put("name", TextUtils.isEmpty(contactName) ? "" : contactName);
        mMap.put("phone", contactPhone);
        mMap.put("czrzjhm", czrzjhm);
        mMap.put("czr", czrxm);
        mMap.put("content", repairNote);
        mMap.put("nature", houseProp);

        // Person users send fields from the loaded personal contract and unit users from the unit
        // contract; if the matching contract has not loaded, none of these four fields are sent.
        if (CacheHelper.isPersonUser()) {
            if (mSignData != null) {
                mMap.put("fwmj", StringUtils.formatNull(mSignData.jzmj));
                mMap.put("fwhx", StringUtils.formatNull(mSignData.hx));
                mMap.put("area", StringUtils.formatNull(mSignData.szq));
                mMap.put("fyid", StringUtils.formatNull(mSignData.fyid));
            }
        } else {
            if (mUnitContract != null) {
                mMap.put("fwmj", StringUtils.formatNull(""));
                mMap.put("fwhx", StringUtils.formatNull(mUnitContract.hx));
                mMap.put("area", StringUtils.formatNull( "广州市"));
                mMap.put("fyid", StringUtils.formatNull(""));
            }
        }

        mMap.put("smsj", mDateAndTime[0]);
        // The period id comes from the slot list at slotPos when there is no editedNote.
        // Otherwise the editedNote's own smsjd is used and the fetched slots are ignored.
        mMap.put("smsjd", editedNote == null ? mSmsjList.get(slotPos).smsjd : editedNote.smsjd);
        // The user id is read from shared preferences under key_usrid.
        mMap.put("userid", getSharedPreferences("key_usrid"));

        if (mWygsData != null) {
            List<CompanyBean.DataBean.XqgxListBean> xqgxList = mWygsData.xqgxList;
            // Company fields come from the xqgxList entry picked at companyPos, counting only entries
            // with a company name, and only when that entry exists. If mWygsData is set but no
            // such entry exists, no company fields are sent and the editedNote values are not used
            // either.
            int index = xqgxList == null ? companyPos : companyIndex(xqgxList, companyPos);
            if (xqgxList != null && xqgxList.size() > index) {
                CompanyBean.DataBean.XqgxListBean bean = xqgxList.get(index);
                mMap.put("wygsid", StringUtils.formatNull(bean.wygsid));
                mMap.put("xqid", StringUtils.formatNull(bean.xqid));
                mMap.put("wygs", StringUtils.formatNull(bean.wygs));
            }
        } else if (editedNote != null) {
            mMap.put("wygsid", StringUtils.formatNull(editedNote.wygsid));
            mMap.put("xqid", StringUtils.formatNull(editedNote.xqid));
            mMap.put("wygs", StringUtils.formatNull(editedNote.wygs));
        }

        for (int i = 0; i < album.size(); i++) {
            Album a = album.get(i);
            if (!TextUtils.isEmpty(a.path)) {
                // Each image field is keyed by its position in album, so an entry with an empty
                // path leaves a gap; for example a path missing at index 1 sends img0 and img2
                // only.
                mMap.put("img" + i, new File(a.path));
            }
        }

        // id is sent only for an existing record from editedNote.
        if (editedNote != null) {
            mMap.put("id", editedNote.id);
        }

        model.loadData("zjzl/userRepairPic/saveAndUploadPic", mMap);
    }

    @Override
    public void onQueryContract(String czrzjhm) {
        if (TextUtils.isEmpty(czrzjhm)) {
            mFragment.showToast("请输入承租人证件号");
            return;
        }
        if (czrzjhm.length() != 18) {
            mFragment.showToast("请输入合法的承租人证件号");
            return;
        }

        // Unit users load their contract without using the entered ID number.
        if (CacheHelper.isPersonUser()) {
            try {
                mMap.clear();
                mMap.put("appKey", CacheHelper.getAppKey());
                mMap.put("zjhm", czrzjhm);
                // The ID number is signed and sent as visitorKeyStr. Any failure while building
                // the request is reported as a contract load failure, so nothing is loaded.
                mMap.put("visitorKeyStr", RSAUtils.sign("YOUR_RSA_PRIVATE_KEY", czrzjhm));
                CommonModel model = createModel(PersonalContractBean.class, true);
                model.loadData("zjzl/a/info/zjLogin/GIHSSContQuery", mMap);
            } catch (Exception e) {
                e.printStackTrace();
                onContractLoadFail("合同查询失败");
            }
        } else {
            loadUnitContract();
        }
    }

    @Override
    public void getXqmcList() {
        // Uses the cached names when present, so getXqAll is requested at most once after a
        // successful load.
        if (mXqmcNames != null) {
            mFragment.onShowXqmc(mXqmcNames);
        } else {
            performLoadXqmc();
        }
    }

    @Override
    public void loadInfo() {
        // The false argument is passed unchanged to the base loadCommonContract.
        loadCommonContract(false);
    }

    /**
     * Maps a position in the named-only company list shown by parseCompany back to an xqgxList
     * index. With wygs values "", "A", "B" and pos 1, the first entry is skipped, "A" counts as 0,
     * and "B" matches, giving index 2. If no entry is named, pos is returned unchanged, so the
     * placeholder at 0 maps to raw entry 0. A pos past the last named entry returns list.size(),
     * which fails the size check in onCommitRepair, so no company fields are sent.
     */
    private int companyIndex(List<CompanyBean.DataBean.XqgxListBean> list, int pos) {
        int named = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).wygs)) {
                if (named == pos) {
                    return i;
                }
                named++;
            }
        }
        return named == 0 ? pos : list.size();
    }

    private void performLoadXqmc() {
        mMap.clear();
        CommonModel model = createModel(XqmcBean.class, true);
        model.loadData("zjzl/appRelation/getXqAll", mMap);
    }

    @Override
    public void onError(String url, String message) {
        super.onError(url, message);
        // Only a failed personal contract query before any contract has loaded asks the view to
        // show the retry text; other failed URLs are left to the base handling.
        if ("zjzl/a/info/zjLogin/GIHSSContQuery".equals(url) && isFirst) {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        }
    }
}
