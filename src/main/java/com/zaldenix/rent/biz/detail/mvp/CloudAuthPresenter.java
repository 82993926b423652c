/*
 * Sends one remote request per contract method. Each method fills the mMap inherited from the base
 * presenter and sends it through a model created for BaseBean responses. The phone number is read
 * once at construction and included in every request this presenter sends. Responses arrive at
 * onSuccess, which takes no action, and onTestApi sends nothing.
 */
package com.zaldenix.rent.biz.detail.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.entity.BaseBean;

import java.util.Map;

public class CloudAuthPresenter extends BaseFragmentPresenter<CloudAuthContract.View> implements CloudAuthContract.Presenter {

    /**
     * Read once through getPhone in the constructor, so a later change of phone is not seen by
     * this presenter.
     */
    private final String mPhone;

    public CloudAuthPresenter(CloudAuthContract.View view) {
        super(view);
        mPhone = getPhone();
    }

    @Override
    public void onSuccess(String url, BaseBean responseBean) {

    }

    @Override
    public void onGIHSSContQuery() {
        // All methods here share mMap, so each clears it first; otherwise keys from an earlier
        // request, such as ddbh or zjqsrq, would be carried into this one.
        mMap.clear();
        mMap.put("phone", mPhone);
        load("zjzl/a/info/zjLogin/GIHSSContQuery", mMap);
    }

    @Override
    public void onGIHSSContSign() {
        mMap.clear();
        mMap.put("id", "282");
        mMap.put("phone", mPhone);
        load("zjzl/a/info/zjLogin/doGIHSSContSign", mMap);
    }

    @Override
    public void onGIHSSQueryRental() {
        mMap.clear();
        mMap.put("phone", mPhone);
        load("zjzl/a/info/zjLogin/doGIHSSQueryRental", mMap);
    }

    @Override
    public void onGIHSSQueryRentalOrder() {
        mMap.clear();
        mMap.put("phone", mPhone);
        mMap.put("ddbh", "115004X611545204358000013");
        load("zjzl/a/info/zjLogin/doGIHSSQueryRentalOrder", mMap);
    }

    @Override
    public void onGIHSSCreateRentalOrder() {
        mMap.clear();
        mMap.put("phone", mPhone);
        mMap.put("jnys", 1);
        mMap.put("yjje", 1000);
        mMap.put("zjqsrq", "2018-12-28");
        mMap.put("zjjzrq", "2019-01-27");
        load("zjzl/a/info/zjLogin/doGIHSSCreateRentalOrder", mMap);
    }

    @Override
    public void onGIHSSUnfreezeRentalOrder() {
        mMap.clear();
        mMap.put("phone", mPhone);
        mMap.put("ddbh", "115004X611545204358000013");
        mMap.put("zfzt", "失败");
        mMap.put("zfje", 1000);
        load("zjzl/a/info/zjLogin/doGIHSSUnfreezeRentalOrder", mMap);
    }

    @Override
    public void onGIHSSQueryRentalDetail() {
        mMap.clear();
        mMap.put("phone", mPhone);
        mMap.put("qsri", "2018-12-17");
        mMap.put("jzrq", "2018-12-19");
        load("zjzl/a/info/zjLogin/doGIHSSQueryRentalDetail", mMap);
    }

    @Override
    public void onGIHSSQueryOrders() {
        mMap.clear();
        mMap.put("phone", mPhone);
        mMap.put("qsri", "2018-12-17");
        mMap.put("jzrq", "2018-12-19");
        load("zjzl/a/info/zjLogin/doGIHSSQueryOrders", mMap);
    }

    @Override
    public void onTestApi() {
    }

    /**
     * Calls createModel on every request, typed to BaseBean, and hands it the url and the shared
     * map; the reply comes back through onSuccess.
     */
    private void load(String url, Map<String, Object> map) {
        createModel(BaseBean.class).loadData(url, map);
    }
}
