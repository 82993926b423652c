/*
 * Drives the add-check-in screen. onLoad starts the base class's contract load. A unit contract
 * result is stored, turns on isExistCommonInfo and requests Z027. When Z027 succeeds it is cached,
 * and then either the employee list is queried by the contract's address or the view is updated
 * directly. onCommit stores and validates the form, caches some of it, and then either creates the
 * signing template at once (person users) or registers first, in which case onAuthSuccess builds
 * the unit template from the stored values. Every request reuses the inherited mMap.
 */
package com.zaldenix.rent.biz.checkin.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.Z027Bean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class CheckinAddPresenter extends BaseFragmentPresenter<CheckinAddContract.View> implements CheckinAddContract.Presenter {

    /**
     * Set in parseZ027 and later passed to ContractHelper.genUnitCheckIn.
     */
    private Z027Bean.DataBean mZ027Data;
    /**
     * Set in onPersonalContractLoadSuccess. The person-user path of onCommit passes it to
     * genCheckIn.
     */
    private PersonalContractBean.DataBean mSignData;
    /**
     * These form values are copied in onCommit before any validation. onAuthSuccess reads them
     * later, so onCommit must run before that callback.
     */
    private String mJwh;
    private String mLxdh;
    private String mGzdw;
    private String mAvatarUrl;
    private String mMz;
    private String mHyzk;
    private String mZzmm;
    private List<Member> mMembers;
    private List<Member> mUrgents;
    private UnitContractBean.DataBean.ListBean mUnitContract;

    /**
     * Only onUnitContractLoadSuccess sets this to true, and nothing in this class resets it. Once
     * set, onSuccess routes employee-list responses to parseUnitInfo.
     */
    private boolean isExistCommonInfo;

    public CheckinAddPresenter(CheckinAddContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean result) {
        // An employee-list result returns here without calling super.onSuccess, so the base
        // handler never sees it. Every other URL goes to super first, and then Z027 is handled
        // below.
        if (isExistCommonInfo && url.equals("zjzl/appEmployee/list")) {
            parseUnitInfo(result);
            return;
        }

        super.onSuccess(url, result);
        switch (url) {
            case "zjzl/SK/json/Z027":
                parseZ027(result);
                break;
        }
    }

    private void parseZ027(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            Z027Bean bean = (Z027Bean) result;
            this.mZ027Data = bean.data;
            CacheHelper.putZ027(mZ027Data);
            // A ysqrgx of "本人" or "申请人" triggers the address query. Any other value, including
            // null, goes straight to a single-record update. mUnitContract is set before
            // performZ027 runs, so it is non-null here.
            if ("本人".equals(mUnitContract.ysqrgx) || "申请人".equals(mUnitContract.ysqrgx)) {
                performQueryUnitInfo(mUnitContract.address);
            } else {
                mFragment.onUpdateUI(mUnitContract);
            }
        } else {
            mFragment.onLoadError(result.msg);
        }
    }

    private void parseUnitInfo(BaseBean result) {
        if (CodeUtils.checkSuccess(result)) {
            String data = ((UnitContractBean) result).data;
            // The JSON only becomes readable after decoding. Gson then maps it onto DataBean.
            String decode = AESUtils.deCode(data, "YOUR_AES_KEY_001");
            UnitContractBean.DataBean dataBean = new Gson().fromJson(decode, UnitContractBean.DataBean.class);
            // For example, a list with 3 branches calls the two-argument onUpdateUI, while a null
            // or empty list falls back to the single-record overload.
            if (dataBean.list != null && dataBean.list.size() > 0) {
                mFragment.onUpdateUI(mUnitContract, dataBean.list);
            } else {
                mFragment.onUpdateUI(mUnitContract);
            }
        } else {
            // The failure goes through onContractLoadFail, which runs the base handling and then
            // shows onLoadError.
            onContractLoadFail(result.msg);
        }
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String url) {
        super.onSSQTemplateCreateSuccess(url);
        // Removes the current screen before opening the web view with the template URL and title.
        // The 0x3 argument is passed through as given.
        mFragment.onRemoveCurrent();
        WebViewFragment.add(mFragment.getBaseActivity(), url, "入住登记", 0x3);
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        this.mSignData = data;
        mFragment.onUpdateUI(data);
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        mFragment.onLoadError(msg);
    }

    @Override
    protected void onUnitContractLoadSuccess(UnitContractBean.DataBean.ListBean data) {
        super.onUnitContractLoadSuccess(data);
        // Kept for parseZ027, parseUnitInfo and onAuthSuccess.
        this.mUnitContract = data;
        isExistCommonInfo = true;
        // Z027 is requested with the cached app key, user name and card ID. Its response arrives
        // in onSuccess.
        performZ027(CacheHelper.getAppKey(), CacheHelper.getUserName(), CacheHelper.getUserCardID());
    }

    @Override
    public void onLoad() {
        loadCommonContract(false);
    }

    private void performQueryUnitInfo(String address) {
        // Clearing mMap stops parameters from the previous request (for example Z027's appKey, xm
        // and zjhm) from being sent with this one.
        mMap.clear();
        mMap.put("address", address);
        createModel(UnitContractBean.class).loadData("zjzl/appEmployee/list", mMap);
    }

    private void performZ027(String appKey, String userName, String userCardID) {
        boolean isDebug = BuildUtils.isDebug();
        // In debug builds the cached card ID is replaced by a fixed literal. Release builds send
        // CacheHelper.getUserCardID() unchanged.
        userCardID = isDebug ? "110101199001011234" : userCardID;
        mMap.clear();
        mMap.put("appKey", appKey);
        mMap.put("xm", userName);
        mMap.put("zjhm", userCardID);
        createModel(Z027Bean.class).loadData("zjzl/SK/json/Z027", mMap);
    }

    @Override
    protected void onAuthSuccess() {
        super.onAuthSuccess();
        // Builds the unit check-in template from the values onCommit stored and from mZ027Data, so
        // it depends on both having been set.
        createSSQTemplate(CacheHelper.getPhone(), "住户资料登记表",
                ContractHelper.genUnitCheckIn(mUnitContract, mAvatarUrl, mGzdw, mLxdh, mJwh, mMz, mHyzk, mZzmm, mMembers, mUrgents, mZ027Data),
                "G", "userSign");
    }

    @Override
    public void onCommit(final String avatarPath, String gzdw, String lxdh, String jwh, String mz, String hyzk, String zzmm, final List<Member> members, final List<Member> urgents, final int memberType) {
        // The fields are stored before the checks below, so even a rejected commit overwrites the
        // previous values.
        this.mAvatarUrl = avatarPath;
        this.mGzdw = gzdw;
        this.mLxdh = lxdh;
        this.mJwh = jwh;
        this.mMz = mz;
        this.mHyzk = hyzk;
        this.mZzmm = zzmm;
        this.mMembers = members;
        this.mUrgents = urgents;

        // The checks run in order, and the first failure shows a toast and returns. For example,
        // with an avatar chosen but gzdw empty, only the work-unit toast appears.
        if (TextUtils.isEmpty(avatarPath)) {
            mFragment.showToast("请选择一张小一寸的照片");
            return;
        }

        if (TextUtils.isEmpty(gzdw)) {
            mFragment.showToast("请输入工作单位");
            return;
        }

        if (TextUtils.isEmpty(lxdh)) {
            mFragment.showToast("请输入联系电话");
            return;
        }

        // 户籍所在居委会
        if (TextUtils.isEmpty(jwh)) {
            mFragment.showToast("请输入户籍所在居委会");
            return;
        }

        if (TextUtils.isEmpty(mz)) {
            mFragment.showToast("请输入民族");
            return;
        }

        if (TextUtils.isEmpty(hyzk)) {
            mFragment.showToast("请选择婚姻状况");
            return;
        }

        if (TextUtils.isEmpty(zzmm)) {
            mFragment.showToast("请选择政治面貌");
            return;
        }

        // urgents must be non-null and hold at least one entry. members is not checked here and
        // may be empty.
        if (urgents.size() < 1) {
            mFragment.showToast("请添加紧急联系人");
            return;
        }

        if (-1 == memberType) {
            mFragment.showToast("请选择人员类型");
            return;
        }

        // These values are cached only after every check has passed.
        CacheHelper.putCheckPhone(lxdh);
        CacheHelper.putCheckMember(members);
        CacheHelper.putCheckTypePosition(memberType);

        // Person users build the template right away from mSignData. Everyone else registers
        // first, and the unit template is then created in onAuthSuccess.
        if (CacheHelper.isPersonUser()) {
            createSSQTemplate(CacheHelper.getPhone(), "住户资料登记表",
                    ContractHelper.genCheckIn(mSignData, avatarPath, gzdw, lxdh, jwh, mz, hyzk, zzmm, members, urgents),
                    "G", "userSign");
        } else {
            performSSQRegister(CacheHelper.getUserName(), CacheHelper.getUserCardID(), CacheHelper.getPhone(), true);
        }
    }

    @Override
    public String getGX(String value) {
        // Maps numeric gx codes to relationship text. For example, "6" becomes "儿子", while codes
        // with no case, such as "3" or "8", become "其他". value must not be null, because switching
        // on a null String throws NullPointerException.
        switch (value) {
            case "1":
                value = "申请人";
                break;
            case "2":
                value = "配偶";
                break;
            case "4":
                value = "父亲";
                break;
            case "5":
                value = "母亲";
                break;
            case "6":
                value = "儿子";
                break;
            case "7":
                value = "女儿";
                break;
            case "9":
                value = "儿媳";
                break;
            case "10":
                value = "女婿";
                break;
            case "11":
                value = "孙子女";
                break;
            case "12":
                value = "外孙子女";
                break;
            case "13":
                value = "岳父母(公婆)";
                break;
            case "14":
                value = "祖父母";
                break;
            case "15":
                value = "兄弟姐妹";
                break;
            default:
                value = "其他";
                break;
        }
        return value;
    }

    @Override
    public void onError(String url, String error) {
        super.onError(url, error);
        // Failures of the employee list and of GIHSSContQuery show the retry text. Other URLs get
        // only the base handling.
        switch (url) {
            case "zjzl/appEmployee/list":
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                break;
        }
    }

}
