/*
 * Drives payment of an order that is still waiting to be paid. onLoad fetches the order list.
 * parseOrderList takes the first entry with ddzt "0", stores its number and amount in the
 * inherited mOrderId and mDdje, and asks for that order's status. parseDdbhStatus shows the order
 * only if the status reply also has ddzt "0", and then clears isFirstQuery. After that,
 * onEnterPayment opens the pay desk for the stored order and onCancelOrder sends a cancel request.
 */
package com.zaldenix.rent.biz.pay.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseZJPayPresenter;
import com.zaldenix.rent.biz.pay.entity.OrderHistoryBean;
import com.zaldenix.rent.biz.pay.entity.Z004AndZ006Bean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderPayPresenter extends BaseZJPayPresenter<OrderPayContact.View> implements OrderPayContact.Presenter {

    /**
     * Stays true until a status reply confirms a waiting order. While it is set, replies skip base
     * handling, and errors on the list or status requests replace the screen.
     */
    private boolean isFirstQuery = true;
    /**
     * Set while a cancel request is pending, so that its reply is kept from the base payment
     * handling. Cleared on that reply or on its error.
     */
    private boolean isCancelling;

    public OrderPayPresenter(OrderPayContact.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        // Base handling starts only after a pending order is confirmed, so the first list and
        // status replies are handled here alone; a cancel reply is not a payment.
        if (!isFirstQuery && !isCancelling) {
            super.onSuccess(url, baseBean);
        }

        // Once isFirstQuery is false, replies on these endpoints reach both the base handler above
        // and the matching branch here.
        switch (url) {
            case "zjzl/zjjn/z004Andz006":
                parseDdbhStatus(baseBean);
                break;
            case "zjzl/SKUserPay/doGIHSSQueryOrders":
                parseOrderList(baseBean);
                break;
            case "zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder":
                isCancelling = false;
                parseCancelOrder(baseBean);
                break;
        }
    }

    @Override
    protected void onPayFail(String msg) {
        mFragment.onPayFail();
    }

    @Override
    protected void onPaySuccess(String payAmount, String orderId) {
        mFragment.onPaySuccess(payAmount, orderId);
    }

    private void parseDdbhStatus(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            Z004AndZ006Bean.DataBean data = ((Z004AndZ006Bean) baseBean).data;
            // Any other ddzt leaves isFirstQuery true, so later errors on these endpoints still
            // show the load error.
            if ("0".equals(data.ddzt)) {
                isFirstQuery = false;

                // 待支付
                mFragment.onUpdateUI(data);
            } else {
                // 已经有缴费成功或者失败的订单
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(baseBean.msg);
        }
    }

    private void parseOrderList(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            OrderHistoryBean.DataBean data = ((OrderHistoryBean) baseBean).data;
            // Walks the list in server order, unsorted. Only the first waiting order is used, and
            // the method returns once its status query has started.
            for (OrderHistoryBean.DataBean.DatelistBean d : data.datalist) {
                if ("0".equals(d.ddzt)) {
                    //找到待缴纳订单
                    this.mOrderId = d.ddbh;
                    this.mDdje = d.ddje;

                    performQueryDdbhStatus(CacheHelper.getUserCardID(), CacheHelper.getPhone(), CacheHelper.getAppKey(), mOrderId, false);
                    return;
                }
            }
            // Reached when no entry has ddzt "0", including an empty list.
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        } else {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

    @Override
    public void onError(String url, String exception) {
        super.onError(url, exception);
        switch (url) {
            case "zjzl/zjjn/z004Andz006":
                // Once the order is shown, status and list errors leave the screen as it is and go
                // only to the base class.
                if (isFirstQuery) {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                }
                break;
            case "zjzl/SKUserPay/doGIHSSQueryOrders":
                if (isFirstQuery) {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                }
                break;
            case "zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder":
                // Clearing the flag here keeps a failed cancel from blocking base handling of
                // later replies.
                isCancelling = false;
                break;
        }
    }

    private void parseCancelOrder(BaseBean baseBean) {
        if (CodeUtils.checkSuccess(baseBean)) {
            mFragment.onShowMessage("订单取消成功!");
        } else {
            mFragment.onShowMessage(baseBean.msg);
        }
    }

    @Override
    public void onLoad() {
        // The shared map is cleared so that fields from an earlier request are not sent with the
        // list query.
        mMap.clear();
        mMap.put("phone", CacheHelper.getPhone());
        mMap.put("qsri", "2018-09-01");
        mMap.put("jzrq", getCurrentDate());
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("cardNum", CacheHelper.getUserCardID());
        createModel(OrderHistoryBean.class).loadData("zjzl/SKUserPay/doGIHSSQueryOrders", mMap);
    }

    private String getCurrentDate() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    @Override
    public void onDestroyView() {
        release();
    }

    @Override
    public void onCancelOrder() {
        // Both values are set by parseOrderList, so cancelling before a waiting order is found
        // only shows a toast.
        if (TextUtils.isEmpty(mDdje) || TextUtils.isEmpty(mOrderId)) {
            mFragment.showToast("没有获取到待支付订单信息");
            return;
        }

        isCancelling = true;
        mMap.clear();
        mMap.put("zfje", mDdje);
        mMap.put("ddbh", mOrderId);
        mMap.put("zfzt", 0);
        mMap.put("phone", getPhone());
        createModel(BaseBean.class, true).loadData("zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder", mMap);
    }

    @Override
    public void onEnterPayment(int payChannel) {
        // The channel is stored before the check, so it is kept even when no order is known and
        // only the toast appears.
        this.mPayChannel = payChannel;

        if (!TextUtils.isEmpty(mOrderId) && !TextUtils.isEmpty(mDdje)) {
            enterPayDesk(mOrderId, mDdje);
        } else {
            mFragment.showToast("租金缴交查询z003Andz006暂无数据");
        }
    }
}
