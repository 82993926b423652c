/*
 * Loads the user's order list and hands the view either every order or only those of one status.
 * onLoad stores the status and sends the request. onSuccess reads that status to sort and filter
 * the reply. A failed reply, a missing list and a network error all end in the same no-data error.
 */
package com.zaldenix.rent.biz.pay.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.pay.entity.OrderHistoryBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderHistoryListPresenter extends BaseFragmentPresenter<OrderHistoryContract.View> implements OrderHistoryContract.Presenter {

    /**
     * Written only by onLoad and read when the reply arrives. A second onLoad before the first
     * reply changes how that first reply is filtered.
     */
    private int mStatus;

    public OrderHistoryListPresenter(OrderHistoryContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String api, BaseBean baseBean) {
        if ("zjzl/SKUserPay/doGIHSSQueryOrders".equals(api)) {
            if (CodeUtils.checkSuccess(baseBean)) {
                OrderHistoryBean.DataBean data = ((OrderHistoryBean) baseBean).data;
                L.d("status: " + mStatus);
                List<OrderHistoryBean.DataBean.DatelistBean> datalist = data.datalist;

                if (datalist == null) {
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                    return;
                }

                // newest orders first
                Collections.sort(datalist, (o1, o2) -> o2.ddscsj.compareTo(o1.ddscsj));

                // Status 5 passes the whole sorted list through. Any other value keeps entries
                // whose ddzt equals its decimal string: status 2 keeps only ddzt "2" and may leave
                // an empty list.
                if (5 == mStatus) {
                    mFragment.onUpdateUI(datalist);
                } else {
                    List<OrderHistoryBean.DataBean.DatelistBean> childData = new ArrayList<>();
                    for (OrderHistoryBean.DataBean.DatelistBean d : datalist) {
                        if (d.ddzt.equals(String.valueOf(mStatus))) {
                            childData.add(d);
                        }
                    }

                    mFragment.onUpdateUI(childData);
                }

            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        }
    }

    @Override
    public void onError(String url, String exception) {
        super.onError(url, exception);
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
    }

    @Override
    public void onLoad(int status) {
        this.mStatus = status;
        mMap.put("phone", CacheHelper.getPhone());
        // The query covers a fixed start date up to the date returned by getCurrentDate.
        mMap.put("qsri", "2018-09-01");
        mMap.put("jzrq", getCurrentDate());
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("cardNum", CacheHelper.getUserCardID());
        createModel(OrderHistoryBean.class).loadData("zjzl/SKUserPay/doGIHSSQueryOrders", mMap);
    }

    /**
     * Formats the current time as year-month-day in the device's default time zone. Locale.US
     * keeps the digits ASCII whatever the device language.
     */
    private String getCurrentDate() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }
}
