/*
 * Runs a set of test requests, one per button. load builds each request the same way and sends it
 * encoded through loadDataGycqEncode. Every request carries the cached ID number, the phone, and
 * the contract and order numbers saved so far. onSuccess saves those numbers from deposit query
 * and order creation replies, so later requests reuse them, and shows each successful reply as
 * JSON in a toast.
 */
package com.zaldenix.rent.biz.test;

import com.google.gson.Gson;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.test.bean.DjcxBean;
import com.zaldenix.rent.biz.test.bean.DjddjdBean;
import com.zaldenix.rent.biz.test.bean.DjddscBean;
import com.zaldenix.rent.biz.test.bean.DjddztcxBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

/**
 * 共有产权接口测试：每个按钮发一个加密请求，结果以提示显示
 */
public class TestPresenter extends BaseFragmentPresenter<TestContract.View> implements TestContract.Presenter {

    private static final String URL_PRE = "http://m.championsoft.net:25000/mobileApi/external/";

    // 合同编号、订单编号取自之前的返回，供后续请求使用
    private String mHtbh = "";
    /**
     * Both change only in onSuccess.
     */
    private String mDdbh = "";

    public TestPresenter(TestContract.View fragment) {
        super(fragment);
    }

    @Override
    public void queryContract() {
        load("contract/queryContract", BaseBean.class);
    }

    @Override
    public void validContract() {
        load("contract/validContract", BaseBean.class);
    }

    @Override
    public void djjncx() {
        load("deposit/queryDeposit", DjcxBean.class);
    }

    @Override
    public void djddsc() {
        load("deposit/createOrder", DjddscBean.class);
    }

    @Override
    public void djddjd() {
        load("deposit/acceptOrder", DjddjdBean.class);
    }

    @Override
    public void djddztcx() {
        load("deposit/queryOrderStatus", DjddztcxBean.class);
    }

    @Override
    public void djddls() {
        load("deposit/queryOrderFlow", BaseBean.class);
    }

    @Override
    public void syss() {
        load("search/getSearchInfo", BaseBean.class);
    }

    @Override
    public void rztzs() {
        load("notice/getCheckinNotice", BaseBean.class);
    }

    @Override
    public void xfpz() {
        load("voucher/getConsumeVoucher", BaseBean.class);
    }

    @Override
    public void qrs() {
        load("contract/getConfirmation", BaseBean.class);
    }

    /**
     * beanClass sets the type the reply is parsed into, which onSuccess tests with instanceof to
     * decide which numbers to save.
     */
    private <V extends BaseBean> void load(String path, Class<V> beanClass) {
        mMap.clear();
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("phone", getPhone());
        mMap.put("htbh", mHtbh);
        mMap.put("ddbh", mDdbh);
        // path is appended to URL_PRE, so each caller passes only the part after the common
        // prefix.
        createModel(beanClass, true).loadDataGycqEncode(URL_PRE + path, mMap);
    }

    @Override
    public void onSuccess(String url, BaseBean bean) {
        // A failed code shows the server message and leaves mHtbh and mDdbh unchanged.
        if (!CodeUtils.checkSuccess(bean)) {
            mFragment.showToast(bean.msg);
            return;
        }
        // A deposit query reply replaces both numbers, and an order creation reply replaces only
        // the order number; a null data leaves both as they were.
        if (bean instanceof DjcxBean && ((DjcxBean) bean).data != null) {
            mHtbh = ((DjcxBean) bean).data.htbh;
            mDdbh = ((DjcxBean) bean).data.ddbh;
        } else if (bean instanceof DjddscBean && ((DjddscBean) bean).data != null) {
            mDdbh = ((DjddscBean) bean).data.ddbh;
        }
        // The whole reply, serialized back to JSON with Gson, becomes the toast text.
        mFragment.showToast(new Gson().toJson(bean));
    }

    @Override
    public void onError(String url, String msg) {
        mFragment.showToast(msg);
    }
}
