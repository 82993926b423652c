/*
 * Drives deposit payment from the contract check to a signed receipt. After the base class loads
 * the personal contract, the presenter checks that it is in force and needs a deposit, then
 * queries the deposit record and either shows it or reports it already paid. onNext creates an
 * order when none exists, and the pay dialog then leads to onEnterPayment. That opens the wallet
 * page for choice 2, or fetches payment parameters and launches the CcbPayPlatform or WeChat SDK.
 * The SDK result starts a status query, polled again up to three times, and a paid status or
 * onPaySuccess starts registration, auth and receipt-template creation, which ends in a web view.
 */
package com.zaldenix.rent.biz.pay.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.CcbPayWechatPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.WalletPayFragment;
import com.zaldenix.rent.biz.pay.entity.BZJBean;
import com.zaldenix.rent.biz.pay.entity.OrderBean;
import com.zaldenix.rent.biz.pay.entity.PayStatusBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.entity.StringBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.DoubleUtil;
import com.zaldenix.rent.util.L;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 保证金Presenter
 */

public class BZJPresenter extends BaseFragmentPresenter<BZJContact.View> implements BZJContact.Presenter {

    /**
     * The deposit record from the last successful query. It stays null until then, so onNext
     * ignores clicks before it arrives.
     */
    private BZJBean.DataBean mBzjData;
    /**
     * Set by the base class once the contract loads. It supplies the person and contract fields
     * for the deposit, order and pay-parameter requests and for the receipt template.
     */
    private PersonalContractBean.DataBean mContract;

    /**
     * Holds only the timer subscriptions from retryQueryPayStatus.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Filled from the deposit record and replaced by a created order. While it is empty, onNext
     * must create an order first and onEnterPayment refuses to pay.
     */
    private String mDdbh;
    /**
     * Remembers the choice from onEnterPayment, because the payment parameters arrive later in a
     * separate response that parsePayParams passes to startPay.
     */
    private int mPayChannel;

    /**
     * Cleared just before the re-query that follows the create-order error code, so a failing
     * re-query no longer replaces the page with the retry message.
     */
    private boolean isFirst = true;
    /**
     * Counts the delayed status re-queries, capped at 3. It is reset to 0 when a payment is
     * entered and when the order shows as paid.
     */
    private int mCount;

    public BZJPresenter(BZJContact.View view) {
        super(view);
    }

    /**
     * The base class handles each response first, then the request path picks the parser. Paths
     * that are not listed get no extra handling here.
     */
    @Override
    public void onSuccess(String path, BaseBean bean) {
        super.onSuccess(path, bean);
        switch (path) {
            case "zjzl/bzj/GIHSSQueryDeposit":
                parseBZJ(bean);
                break;

            case "zjzl/userPay/potting":
                parsePayParams(bean);
                break;

            case "zjzl/bzj/GIHSSQueryDepositOrder":
                parsePayResult(bean);
                break;

            case "zjzl/bzj/GIHSSCreateDepositOrder":
                parseCreateOrder(bean);
                break;
        }
    }

    @Override
    protected void onContractLoadFail(String error) {
        // Without a contract there is nothing to pay against, so the whole page shows the error.
        super.onContractLoadFail(error);
        mFragment.onLoadError(error);
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean contract) {
        super.onPersonalContractLoadSuccess(contract);

        mContract = contract;
        // Stops unless the contract has an effective time sxsj and lsbz is "0". Only then does the
        // deposit query go out.
        if (TextUtils.isEmpty(contract.sxsj) || !"0".equals(contract.lsbz)) {
            mFragment.onLoadError("您的合同未签约生效,请前往合同签约功能签约合同");
            return;
        }

        // A bzdxlx of "0" or "1" ends the flow with the message that no deposit is due.
        if ("0".equals(mContract.bzdxlx) || "1".equals(mContract.bzdxlx)) {
            mFragment.onLoadError("您的合同无需缴纳保证金");
            return;
        }

        queryBzj(contract);
    }

    private void queryBzj(PersonalContractBean.DataBean contract) {
        // The request map is shared by every request, so it is cleared first. The result comes
        // back through onSuccess to parseBZJ.
        mMap.clear();
        CommonModel model = createModel(BZJBean.class);
        mMap.put("xm", contract.xm);
        mMap.put("zjhm", contract.zjhm);
        mMap.put("htbh", contract.htbh);
        mMap.put("appKey", CacheHelper.getAppKey());
        model.loadData("zjzl/bzj/GIHSSQueryDeposit", mMap);
    }

    private void parsePayResult(BaseBean object) {
        // A response with a failure code ends polling here, with no retry.
        if (CodeUtils.checkSuccess(object)) {
            PayStatusBean bean = (PayStatusBean) object;
            PayStatusBean.DataBean data = bean.data;
            if ("1".equals(data.ddzt)) {
                // 成功
                mCount = 0;
                readContract(data.ddje);
            } else {
                // 支付未成功或处于未知状态，继续查询三次
                retryQueryPayStatus();
            }
        }
    }

    /**
     * Schedules one query three seconds ahead and counts it when it fires. The answer returns
     * through parsePayResult, which may schedule the next one. Starting from mCount 0, the count
     * reaches 1, 2 and 3 after each fired query, so there are at most three re-queries over about
     * nine seconds.
     */
    private void retryQueryPayStatus() {
        if (mCount < 3) {
            Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        queryPayResult(true);
                        mCount++;
                    });
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // 离开页面时取消未执行的重新查询
        mCompositeDisposable.clear();
    }

    @Override
    protected void onSSQTemplateCreateSuccess(String url) {
        // Removes this page, then opens the created template URL in a web view titled with the
        // deposit string resource.
        super.onSSQTemplateCreateSuccess(url);
        mFragment.onRemoveCurrent();
        WebViewFragment.add(mFragment.getBaseActivity(), url, mFragment.getBaseActivity().getString(R.string.fun_tenant_bzjjn), 1);
    }

    @Override
    protected void onAuthSuccess() {
        // Builds the receipt template from the contract and sjbzje and asks for it to be created.
        // This relies on mContract and mBzjData both being loaded. Debug builds use the cached
        // phone as the signer account instead of the fixed one.
        super.onAuthSuccess();
        String account = BuildUtils.isDebug() ? CacheHelper.getPhone() : "signer@mail.example";
        String templateJson = ContractHelper.genBzjJson(mContract, mBzjData.sjbzje);
        createSSQTemplate(account, "保证金收款收据", templateJson, "A", "jiaSign,jiaSign2,jiaSign3");
    }

    private void readContract(String ddje) {
        // Starts registration with the cached name, ID and phone. The chain goes on through
        // onAuthSuccess and onSSQTemplateCreateSuccess.
        performSSQRegister(CacheHelper.getUserName(), CacheHelper.getUserCardID(), CacheHelper.getPhone(), true);
    }

    private void parseCreateOrder(BaseBean object) {
        // On success the new ddbh replaces mDdbh, and the dialog shows the order's own ddje rather
        // than yjbzje.
        if (CodeUtils.checkSuccess(object)) {
            OrderBean bean = (OrderBean) object;
            OrderBean.DataBean data = bean.data;
            mDdbh = data.ddbh;
            mFragment.showPayDialog(DoubleUtil.valueOf(data.ddje));
        } else if ("0000000005".equals(object.code)) {
            // 重新查询保证金信息
            if (mContract != null) {
                isFirst = false;
                queryBzj(mContract);
            }
        } else {
            mFragment.showToast(object.msg);
        }
    }

    /**
     * 发送请求以判断是否支付成功
     */
    private void queryPayResult(boolean isBzj) {
        // With no mDdbh nothing is sent and no response arrives, which also ends any retry chain.
        if (!TextUtils.isEmpty(mDdbh)) {
            mMap.clear();
            mMap.put("ddbh", mDdbh);
            mMap.put("zjhm", CacheHelper.getUserCardID());
            mMap.put("appKey", CacheHelper.getAppKey());
            createModel(PayStatusBean.class, isBzj).loadData("zjzl/bzj/GIHSSQueryDepositOrder", mMap);
        }
    }

    private void parsePayParams(BaseBean object) {
        // The response data is the parameter string for the SDK of the channel saved in
        // onEnterPayment. Failure codes are dropped silently.
        if (CodeUtils.checkSuccess(object)) {
            StringBean bean = (StringBean) object;
            startPay(mPayChannel, bean.data);
        }
    }

    /**
     * Choices 0 and 1 launch an SDK. onEnterPayment sends choice 2 to the wallet page instead, so
     * any value here other than 0 or 1 only shows a toast.
     */
    private void startPay(int payChannel, String params) {
        switch (payChannel) {
            //建行支付
            case 0:
                ccbPay(params);
                break;
            //微信支付
            case 1:
                weChatPay(params);
                break;
            default:
                mFragment.showToast("没有可选的支付方式");
                break;

        }
    }

    private void weChatPay(String params) {
        // The WeChat and bank SDK launchers report to the same listener, so both results take one
        // path.
        Activity activity = mFragment.getBaseActivity();
        CcbPayWechatPlatform.Builder builder = new CcbPayWechatPlatform.Builder();
        Platform platform = builder.setActivity(activity)
                .setListener(mCcbPayResultListener)
                .setParams(params)
                .build();
        platform.pay();
    }

    private void ccbPay(String payParams) {
        Activity activity = mFragment.getBaseActivity();
        CcbPayPlatform.Builder builder = new CcbPayPlatform.Builder();
        Platform ccbPayPlatform = builder.setActivity(activity)
                .setListener(mCcbPayResultListener)
                .setParams(payParams)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY).build();
        // The call returns at once, and the outcome arrives later in mCcbPayResultListener.
        ccbPayPlatform.pay();
    }

    private void parseBZJ(BaseBean object) {
        if (CodeUtils.checkSuccess(object)) {
            BZJBean bzj = (BZJBean) object;
            mBzjData = bzj.data;
            // Copying ddbh here means onNext reuses an order created earlier instead of requesting
            // a new one.
            mDdbh = mBzjData.ddbh;
            // 缴纳状态为2表示已缴纳
            if ("2".equals(mBzjData.bzjjnzt)) {
                mFragment.onLoadError("您的保证金已缴纳");
            } else {
                mFragment.onUpdateUI(mBzjData, mContract);
            }

        } else {
            // A failure code replaces the page with the server's message.
            mFragment.onLoadError(object.msg);
        }
    }

    @Override
    public void onError(String path, String msg) {
        super.onError(path, msg);
        // A failed deposit query shows the retry message only while isFirst holds. A failed
        // contract query always shows it, and other paths get only the base-class handling.
        switch (path) {
            case "zjzl/bzj/GIHSSQueryDeposit":
                if (isFirst) {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                }
                break;
            case "zjzl/a/info/zjLogin/GIHSSContQuery":
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
        }
    }

    @Override
    public void onNext() {
        // Example: a record that already carries ddbh skips the create request and opens the
        // dialog with yjbzje. An empty mDdbh triggers generateDdbh, whose response opens the
        // dialog instead.
        if (mBzjData != null) {
            if (TextUtils.isEmpty(mDdbh)) {
                generateDdbh();
            } else {
                mFragment.showPayDialog(DoubleUtil.valueOf(mBzjData.yjbzje));
            }
        }
    }

    @Override
    public void onEnterPayment(int which) {
        if (TextUtils.isEmpty(mDdbh)) {
            mFragment.showToast("订单编号不能为空");
            return;
        }
        // mCount is reset so each attempt gets its own three re-queries. Choice 2 passes the order
        // to the wallet page, and every other choice requests SDK parameters.
        if (mBzjData != null && !TextUtils.isEmpty(mBzjData.yjbzje)) {
            mPayChannel = which;
            mCount = 0;
            if (which == 2) {
                L.d("执行钱包支付逻辑");
                WalletPayFragment.add(mFragment.getBaseActivity(), mDdbh, String.valueOf(mBzjData.yjbzje), 2);
            } else {
                getPayParams(mDdbh, mBzjData.yjbzje);
            }
        } else {
            mFragment.showToast("保证金金额不能为空");
        }
    }

    @Override
    public void onPaySuccess() {
        // Jumps straight to the receipt chain with no server status query.
        if (mBzjData != null && !TextUtils.isEmpty(mBzjData.yjbzje)) {
            readContract(mBzjData.yjbzje);
        } else {
            mFragment.showToast("保证金金额不能为空");
        }
    }

    private void getPayParams(String ddbh, String payment) {
        // Returns without a request when no contract is loaded, since REMARK2 needs its fields.
        if(mContract == null){
            return;
        }
        mMap.clear();
        mMap.put("ddbh", ddbh);
        mMap.put("payment", payment);
        mMap.put("REMARK1",  2);
        StringBuilder builder = new StringBuilder();
        // REMARK2 joins the app key, htbh and zjhm with "||". For example, key K, contract H1 and
        // ID Z1 give K||H1||Z1. PROINFO carries the test tag only in debug builds.
        builder.append(CacheHelper.getAppKey()).append("||")
                .append(mContract.htbh).append("||")
                .append(mContract.zjhm);
        mMap.put("REMARK2", builder.toString());
        mMap.put("PROINFO", BuildUtils.isDebug() ? "ZJZL_Platform_Test" : "");
        createModel(StringBean.class, true)
                .loadData("zjzl/userPay/potting", mMap);
    }


    private void generateDdbh() {
        // Sends the contract's person fields with yjbzje and bzjjjsj. The answer reaches
        // parseCreateOrder.
        mMap.clear();
        mMap.put("xm", mContract.xm);
        mMap.put("zjhm", mContract.zjhm);
        mMap.put("htbh", mContract.htbh);
        mMap.put("yjbzje", mBzjData.yjbzje);
        mMap.put("bzjjjsj", mBzjData.bzjjjsj);
        mMap.put("appKey", CacheHelper.getAppKey());
        createModel(OrderBean.class, true)
                .loadData("zjzl/bzj/GIHSSCreateDepositOrder", mMap);
    }


    //龙支付
    private CcbPayResultListener mCcbPayResultListener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> result) {
            // Logs every key and value returned by the SDK. The server status query then runs
            // whatever value SUCCESS holds.
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : result.entrySet()) {
                builder.append(entry.getKey())
                        .append("=")
                        .append(entry.getValue())
                        .append("\n");
            }

            L.d("result: " + builder.toString());
            String success = result.get("SUCCESS");

            if ("y".equalsIgnoreCase(success) || "true".equalsIgnoreCase(success)) {
                queryPayResult(true);
            } else {
                queryPayResult(true);
            }
        }

        @Override
        public void onFailed(String errorcode) {
            L.d("onFail: " + errorcode);
            // An SDK failure is reported to the view and starts no status query.
            mFragment.onPayFail();
        }
    } ;

}
