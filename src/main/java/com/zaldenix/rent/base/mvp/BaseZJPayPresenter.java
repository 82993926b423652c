/*
 * Adds rent payment on top of the fragment presenter. performCreateDdbh stores the amount and
 * requests an order; parseCreateOrder keeps the order number, and enterPayDesk either opens the
 * wallet screen or requests payment parameters that startPay hands to CcbPayPlatform or
 * CcbPayWechatPlatform according to mPayChannel. When the SDK reports success, debug builds go
 * straight to the unfreeze request while other builds query the order status and poll again while
 * it is not "1". Subclasses receive the outcome through onPaySuccess and onPayFail, and scheduled
 * polls are held in a CompositeDisposable that onCancel clears.
 */
package com.zaldenix.rent.base.mvp;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.CcbPayWechatPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.AllPayOrderFragment;
import com.zaldenix.rent.biz.pay.WalletPayFragment;
import com.zaldenix.rent.biz.pay.entity.Z004AndZ006Bean;
import com.zaldenix.rent.biz.pay.entity.Z005AndSaveDBBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.entity.StringBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description: 租金支付封装
 */
public abstract class BaseZJPayPresenter<T extends BaseContract.BaseView> extends BaseFragmentPresenter<T> {
    /**
     * Number of delayed status polls already run; reset to zero when the SDK reports success and
     * when a poll finds the order paid.
     */
    private int mCount;
    protected String mDdje;
    /**
     * Never assigned in this class: 0 selects CcbPayPlatform, 1 WeChat, 2 the wallet screen, and
     * any other value shows a toast once parameters arrive.
     */
    protected int mPayChannel;
    /**
     * Filled from the order response; while it is empty queryPayResult sends nothing.
     */
    protected String mOrderId;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private CcbPayResultListener mCcbPayResultListener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> result) {
            // The result entries are joined as key=value lines only to be passed to L.d.
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = result.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> rs = iterator.next();
                sb.append(rs.getKey());
                sb.append("=");
                sb.append(rs.getValue());
                sb.append("\n");
            }
            L.d("result: " + sb.toString());
            // Resetting here gives each payment a fresh allowance of three delayed polls.
            mCount = 0;
            if (BuildUtils.isDebug()) {
                performDOGIHSSUNFREEZERENTALORDER();
            } else {
                queryPayResult();
            }
        }

        @Override
        public void onFailed(String message) {
            L.d("onFail: " + message);
            onPayFail(message);
        }
    };

    public BaseZJPayPresenter(T fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        // super runs first so the contract and signing URLs keep working on payment screens.
        super.onSuccess(url, data);
        switch (url) {
            // 订单编号
            case "zjzl/zjjn/z005AndSaveDb":
                parseCreateOrder(data);
                break;
                // 生成支付参数
            case "zjzl/userPay/potting":
                parsePayParams(data);
                break;
            // 查询支付结果
            case "zjzl/zjjn/z004Andz006":
                parsePayResult(data);
                break;
            case "zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder":
                parseREEZERENTALORDER(data);
                break;

            default:
                break;
        }
    }

    private void parseREEZERENTALORDER(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            // Reports the stored amount and order number, whereas a status poll reports the values
            // from its own response.
            onPaySuccess(mDdje, mOrderId);
        } else {
            mFragment.showToast("订单解冻失败!");
        }
    }

    private void parsePayResult(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            Z004AndZ006Bean.DataBean dataBean = ((Z004AndZ006Bean) data).data;
            // A failed response ends polling without calling either hook; only a successful one
            // whose ddzt is not "1" schedules another poll.
            if ("1".equals(dataBean.ddzt)) {
                mCount = 0;
                onPaySuccess(dataBean.ddje, dataBean.ddbh);
            } else {
                retryQueryPayStatus();
            }
        }
    }

    private void retryQueryPayStatus() {
        // Trace: the first query comes from the SDK callback with mCount 0; three unpaid replies
        // schedule polls that raise mCount to 1, 2 and 3, so the fourth unpaid reply stops polling
        // with no further callback.
        if (mCount < 3) {
            Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The timer result is observed on the main thread, where the next status
                        // query is issued before the counter rises.
                        queryPayResult();
                        ++mCount;
                    });

            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // Errors on the status query count against the same three-poll limit as unpaid replies.
        if ("zjzl/zjjn/z004Andz006".equals(url)) {
            // 网络出错时重试查询
            retryQueryPayStatus();
        }
    }

    /**
     * 支付成功回调
     */
    protected abstract void onPaySuccess(String ddje, String orderId);

    /**
     * 支付失败
     */
    protected abstract void onPayFail(String msg);

    protected void release() {
        // clear, unlike dispose, leaves the container usable, so polls scheduled later can still
        // be added.
        mCompositeDisposable.clear();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // 离开页面时取消未执行的重新查询
        release();
    }

    private void performDOGIHSSUNFREEZERENTALORDER() {
        // 执行【订单解冻】业务
        mMap.clear();
        // Reached only in debug builds from the SDK callback; it sends the stored amount and order
        // number with zfzt 1 and the phone from SharedPreferences, not the CacheHelper phone used
        // by status queries.
        mMap.put("zfje", mDdje);
        mMap.put("ddbh", mOrderId);
        mMap.put("zfzt", 1);
        mMap.put("phone", getPhone());
        createModel(BaseBean.class, true).loadData("zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder", mMap);
    }

    /**
     * 执行【查询订单状态】业务
     */
    protected void performQueryDdbhStatus(String zjhm, String phone, String appKey, String ddbh) {
        // Passes true for isShow.
        performQueryDdbhStatus(zjhm, phone, appKey, ddbh, true);
    }

    /**
     * 执行【查询订单状态】业务
     */
    protected void performQueryDdbhStatus(String zjhm, String phone, String appKey, String ddbh, boolean isShow) {
        mMap.clear();
        mMap.put("zjhm", zjhm);
        mMap.put("phone", phone);
        mMap.put("appKey", appKey);
        mMap.put("ddbh", ddbh);
        createModel(Z004AndZ006Bean.class, isShow).loadData("zjzl/zjjn/z004Andz006", mMap);
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        if (!TextUtils.isEmpty(mOrderId)) {
            // Uses the cached card ID, phone and app key together with the current order number.
            performQueryDdbhStatus(CacheHelper.getUserCardID(), CacheHelper.getPhone(), CacheHelper.getAppKey(), mOrderId);
        }
    }

    /**
     * 解析支付参数
     */
    private void parsePayParams(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            StringBean stringBean = (StringBean) data;
            // The response string is handed to the SDK unchanged as its params.
            startPay(mPayChannel, stringBean.data);
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     * 启动支付
     */
    private void startPay(int payChannel, String params) {
        switch (payChannel) {
            case 0: // 建行支付
                ccbPay(params);
                break;
            case 1: //微信
                weChatPay(params);
                break;
            default:
                mFragment.showToast("没有可选的支付方式");
                break;
        }
    }

    /**
     * 微信支付
     */
    private void weChatPay(String params) {
        new CcbPayWechatPlatform.Builder()
                .setActivity(mFragment.getBaseActivity())
                .setListener(mCcbPayResultListener)
                .setParams(params)
                .build()
                .pay();
    }

    /**
     * 建行支付
     */
    private void ccbPay(String params) {
        new CcbPayPlatform.Builder()
                .setActivity(mFragment.getBaseActivity())
                .setListener(mCcbPayResultListener)
                .setParams(params)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build()
                .pay();
    }

    /**
     * 解析【生成订单编号】
     */
    private void parseCreateOrder(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            Z005AndSaveDBBean.DataBean orderBean = ((Z005AndSaveDBBean) data).data;
            mOrderId = orderBean.ddbh;
            // An empty order number stops here with a toast, so no payment starts.
            if (TextUtils.isEmpty(mOrderId)) {
                mFragment.showToast("获取到的订单编号为空!");
                return;
            }
            enterPayDesk(mOrderId, mDdje);
        } else if ("0000000001".equals(data.code)){
            new AlertDialog.Builder(mFragment.getBaseActivity())
                    .setTitle(R.string.text_prompt)
                    .setMessage(data.msg)
                    .setPositiveButton(R.string.text_confirm, (dialog, which) -> AllPayOrderFragment.add(mFragment.getBaseActivity(), 1))
                    .show();
        } else {
            mFragment.showToast(data.msg);
        }
    }

    /**
     * 进入【收银台】
     */
    protected void enterPayDesk(String ddbh, String ddje) {
        // Channel 2 skips the parameter request and hands order number and amount straight to the
        // wallet screen.
        if (mPayChannel == 2) {
            L.d("执行钱包支付逻辑");
            WalletPayFragment.add(mFragment.getBaseActivity(), ddbh, ddje, 1);
        } else {
            mMap.clear();
            mMap.put("ddbh", ddbh);
            mMap.put("payment", ddje);
            mMap.put("REMARK1", 1);
            // PROINFO is a fixed test label in debug builds and empty otherwise.
            mMap.put("PROINFO", BuildUtils.isDebug() ? "ZJZL_Platform_Test" : "");
            // REMARK2 joins the app key, getContractBH value and card ID with ||; for k1, h2 and
            // c3 it becomes k1||h2||c3.
            mMap.put("REMARK2", CacheHelper.getAppKey() + "||" + CacheHelper.getContractBH() + "||" + CacheHelper.getUserCardID());
            createModel(StringBean.class, true).loadData("zjzl/userPay/potting", mMap);
        }
    }

    /**
     * 执行【创建订单编号】业务
     *
     * @param name      租赁人名称
     * @param idCard    身份证号
     * @param payType   付款类型
     * @param ddje      缴费金额
     * @param startDate 缴费开始日期
     * @param endDate   缴费结束日期
     */
    protected void performCreateDdbh(String name, String idCard, String payType,
                                     String ddje, String startDate, String endDate, String phone, String appKey) {
        // The amount is stored before the request because the pay desk and unfreeze steps read it
        // from mDdje, not from the order response.
        mDdje = ddje;
        mMap.clear();
        mMap.put("xm", name);
        mMap.put("zjhm", idCard);
        mMap.put("fklx", payType);
        // The same amount is sent under yjje.
        mMap.put("yjje", ddje);
        mMap.put("zjqsrq", startDate);
        mMap.put("zjjzrq", endDate);
        mMap.put("phone", phone);
        mMap.put("appKey", appKey);
        createModel(Z005AndSaveDBBean.class, true).loadData("zjzl/zjjn/z005AndSaveDb", mMap);
    }

}
