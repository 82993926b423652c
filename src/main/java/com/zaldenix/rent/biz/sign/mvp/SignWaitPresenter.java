/*
 * Drives the contract-signing flow between the fragment and the server. onLoad queries the record
 * by phone, and parseSignQuery keeps it in mWaitBean. onGenSign then registers the user, and
 * depending on the returned status the flow retries, shows a message, or goes through face
 * verification to readContract. readContract sends the template request, whose short URL opens in
 * a WebViewFragment. Every request reuses the inherited mMap, every response returns through
 * onSuccess keyed by its action path, and readContract reads mWaitBean.data, so the query must
 * have succeeded before signing starts.
 */
package com.zaldenix.rent.biz.sign.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.sign.entity.SignRegBean;
import com.zaldenix.rent.biz.sign.entity.SignTemplateBean;
import com.zaldenix.rent.biz.sign.entity.SignWaitBean;
import com.zaldenix.rent.biz.sign.entity.VerifyBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.TencentCloudHelper;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.webank.facelight.contants.WbFaceError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SignWaitPresenter extends BaseFragmentPresenter<SignWaitContract.View> implements SignWaitContract.Presenter {

    private SignWaitBean mWaitBean;
    /**
     * Initialised after super(view) returns and before the constructor body runs, so getPhone from
     * the base presenter is usable here.
     */
    private String mPhone = getPhone();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private String mCardName;
    private String mCardId;

    public SignWaitPresenter(SignWaitContract.View view) {
        super(view);
        // Both default to an empty string when nothing is stored, and are then sent as-is in
        // registration and face verification.
        mCardName = (String) SharedPreferencesUtils.getParam(App.getApp(), "key_name", "");
        mCardId = (String) SharedPreferencesUtils.getParam(App.getApp(), "key_cardnum", "");
    }

    @Override
    public void onSuccess(String action, BaseBean bean) {
        // Maps the action path to a code first, then dispatches on that code; actions not listed
        // get -1 and are ignored. For example, "zjzl/sign/sendByTemplate" becomes 1 and goes to
        // parseTemplate.
        int mod;
        switch (action) {
            case "zjzl/sign/idcardFaceVerify":
                mod = 3;
                break;
            case "zjzl/sign/sendByTemplate":
                mod = 1;
                break;
            case "zjzl/sign/personalUserReg":
                mod = 0;
                break;
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mod = 2;
                break;
            default:
                mod = -1;
                break;
        }
        switch (mod) {
            case 0:
                parseSignUserReg(bean);
                break;
            case 1:
                parseTemplate(bean);
                break;
            case 2:
                parseSignQuery(bean);
                break;
            case 3:
                parseVerify(bean);
                break;
            default:
        }
    }

    @Override
    public void onError(String action, String errorMsg) {
        // The base handling runs for every action; only registration errors additionally show the
        // message as a toast.
        super.onError(action, errorMsg);
        switch (action) {
            case "zjzl/sign/personalUserReg":
                mFragment.showToast(errorMsg);
                break;
            default:
        }
    }

    private void parseVerify(BaseBean bean) {
        // A response that fails the check is dropped without any UI feedback.
        if (CodeUtils.checkSuccess(bean)) {
            final VerifyBean vb = (VerifyBean) bean;
            //进入实名+活体认证
            TencentCloudHelper.newInstance().startCloudFaceService(mCardId, mCardName, vb.data.webankUserId, vb.data.randomStr, vb.data.faceAuthSign, vb.data.orderNo,
                    new TencentCloudHelper.OnCloudListener() {
                        @Override
                        public void onFaceAuthSuccess() {
                            // A passed face check leads directly to the template request.
                            readContract();
                        }

                        @Override
                        public void onFaceAuthFail(WbFaceError error) {
                            mFragment.onFaceAuthFail(error.getDesc());
                        }
                    });
        }
    }

    private void parseSignQuery(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            // Caches the record for readContract and stores its htbh and id in shared preferences
            // before the checks below, so both are saved even when the view then shows the
            // no-contract message.
            mWaitBean = (SignWaitBean) bean;
            //记录一份htbh
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_htbh", mWaitBean.data.htbh);
            //记录id
            SharedPreferencesUtils.setParam(App.getAppContext(), "key_contractid", mWaitBean.data.id);
            String error = null;
            SignWaitBean.DataBean dataBean = mWaitBean.data;
            // Only a non-empty sxsj together with lsbz equal to "0" counts as nothing to sign; any
            // other combination, such as an empty sxsj with lsbz "0", shows the record.
            if (!TextUtils.isEmpty(dataBean.sxsj) && "0".equals(dataBean.lsbz)) {
                error = "暂无待签合同!";
            }
            if (error != null) {
                mFragment.onErrorText(error);
            } else {
                //更新ui
                mFragment.onUpdateUI(dataBean);
            }
        } else {
            mFragment.onErrorText(bean.msg);
        }
    }

    private void parseTemplate(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            final SignTemplateBean sb = (SignTemplateBean) bean;
            // Opens the server-provided shortUrl in a web fragment on the current activity; failed
            // responses open nothing.
            WebViewFragment.add(mFragment.getBaseActivity(), sb.data.shortUrl);
        }
    }

    private void parseSignUserReg(BaseBean bean) {
        if (CodeUtils.checkSuccess(bean)) {
            final SignRegBean sb = (SignRegBean) bean;
            final String status = sb.data.status;
            // Status "5" proceeds to signing: debug builds skip face verification and request the
            // contract at once, while release builds verify the face first.
            if ("5".equals(status)) {
                if (BuildUtils.isDebug()) {
                    readContract();
                } else {
                    startFaceAuth();
                }
            } else if ("2".equals(status)) {
                // onDestroyView sets the disposable to null, so no further retry is scheduled once
                // the view is gone.
                if (mCompositeDisposable == null) {
                    return;
                }
                //延时后重新请求认证状态
                long time = 800;
                // Waits 800 ms on the io scheduler, then calls load on the main thread, and this
                // repeats for as long as the server keeps answering status "2". Adding the
                // subscription lets onDestroyView cancel a pending timer.
                Disposable subscribe = Observable.timer(time, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> load());
                mCompositeDisposable.add(subscribe);
            } else {
                // Any other status shows the server message.
                mFragment.showToast(sb.msg);
            }
        }
    }

    private void startFaceAuth() {
        // The order number is "zj" followed by the current epoch milliseconds.
        String orderNo = "zj" + System.currentTimeMillis();
        // mMap is shared across requests, so it is cleared first; otherwise keys from an earlier
        // call, such as phone from onLoad, would be sent too.
        mMap.clear();
        mMap.put("account", mPhone);
        mMap.put("orderNo", orderNo);
        createModel(VerifyBean.class, true).loadData("zjzl/sign/idcardFaceVerify", mMap);
    }

    private void readContract() {
        mMap.clear();
        mMap.put("signer", mPhone);
        mMap.put("account", mPhone);
        mMap.put("isDrawSignatureImage", 2);
        // The title is the app's name, and valueNames carries the contract fields that
        // ContractHelper builds from the cached record.
        mMap.put("title", mFragment.getBaseActivity().getString(R.string.app_name));
        String contract = ContractHelper.genContractJson(mWaitBean.data);
        mMap.put("valueNames", contract);
        createModel(SignTemplateBean.class, true).loadData("zjzl/sign/sendByTemplate", mMap);
    }

    @Override
    public void onGenSign() {
        load();
    }

    /**
     * <p>个人实名认证
     */
    private void load() {
        // Sends the phone, name and ID card number taken from preferences; the 800 ms retry in
        // parseSignUserReg calls this again.
        mMap.clear();
        mMap.put("account", mPhone);
        mMap.put("name", mCardName);
        mMap.put("status", true);
        mMap.put("identity", mCardId);
        createModel(SignRegBean.class, true).loadData("zjzl/sign/personalUserReg", mMap);
    }

    @Override
    public void onDestroyView() {
        // dispose cancels pending timers, and nulling the field afterwards is what
        // parseSignUserReg checks before scheduling another retry.
        mCompositeDisposable.dispose();
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    @Override
    public void onLoad() {
        mMap.clear();
        mMap.put("phone", mPhone);
        // The response arrives in onSuccess under this action and is handled by parseSignQuery.
        createModel(SignWaitBean.class).loadData("zjzl/a/info/zjLogin/GIHSSContQuery", mMap);
    }
}
