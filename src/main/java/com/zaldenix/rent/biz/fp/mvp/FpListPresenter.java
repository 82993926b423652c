/*
 * Loads billable rows of one of two kinds, turns them into History objects, and tracks the user's
 * selection with a running count and amount. The chosen rows are then handed to CreateFpFragment.
 * Type 0 queries payment orders directly. Any other type first loads the personal contract and,
 * once it arrives, queries deposit orders with its htbh. Both replies reach onSuccess, which
 * dispatches by URL to a parser that fills mHistories; the selection methods read and change that
 * list in place, so they need a successful load first.
 */
package com.zaldenix.rent.biz.fp.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.fp.CreateFpFragment;
import com.zaldenix.rent.biz.fp.entity.History;
import com.zaldenix.rent.biz.my.entity.BZJHistoryBean;
import com.zaldenix.rent.biz.pay.entity.OrderHistoryBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FpListPresenter extends BaseFragmentPresenter<FpListContract.View> implements FpListContract.Presenter {

    /**
     * Replaced with a new list on each successful parse; positions given to checkedItem index into
     * it.
     */
    private List<History> mHistories;

    /**
     * mCount and mPayment mirror the checked rows: onSelectAll recomputes them from scratch, and
     * checkedItem adjusts them by one row.
     */
    private int mCount;
    private double mPayment;

    /**
     * Kept from onLoadHistory and forwarded to CreateFpFragment in next.
     */
    private int mType;

    public FpListPresenter(FpListContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean data) {
        super.onSuccess(url, data);
        // Dispatch is by exact URL; replies for other URLs get only the base handling.
        switch (url) {
            case "zjzl/SKUserPay/doGIHSSQueryOrders":
                parseZjHistory(data);
                break;
            case "zjzl/bzj/GIHSSDepositQueryOrders":
                parseBzjHistory(data);
                break;
        }
    }

    private void parseBzjHistory(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            // Unlike the payment parser, this one applies no status filter and no sorting. Every
            // deposit row becomes a History with a fixed title and ddscsj as its time text.
            List<BZJHistoryBean.DataBean.DatelistBean> list = ((BZJHistoryBean) data).data.datalist;
            if (list != null && list.size() > 0) {
                mHistories = new ArrayList<>();
                for (BZJHistoryBean.DataBean.DatelistBean datelistBean : list) {
                    History h = new History();
                    h.title = "保证金账单";
                    h.ddbh = datelistBean.ddbh;
                    h.ddje = datelistBean.ddje;
                    h.xdsj = datelistBean.ddscsj;
                    mHistories.add(h);
                }
                mFragment.onUpdateUI(mHistories);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            // A failed code shows the no-data text here, not the reply's msg.
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

    @Override
    protected void onPersonalContractLoadSuccess(PersonalContractBean.DataBean data) {
        super.onPersonalContractLoadSuccess(data);
        // The deposit query needs htbh from the contract, so it starts only after the contract has
        // loaded.
        queryBzjHistory(data);
    }

    @Override
    protected void onContractLoadFail(String msg) {
        super.onContractLoadFail(msg);
        mFragment.onLoadError(msg);
    }

    private void parseZjHistory(BaseBean data) {
        if (CodeUtils.checkSuccess(data)) {
            List<OrderHistoryBean.DataBean.DatelistBean> list = ((OrderHistoryBean) data).data.datalist;
            if (list == null) {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
                return ;
            }
            // Sorts newest first by comparing ddscsj strings in reverse. This follows time order
            // while all values share one fixed-width format such as yyyy-MM-dd, where the later
            // value sorts first.
            Collections.sort(list, (o1, o2) -> o2.ddscsj.compareTo(o1.ddscsj));
            mHistories = new ArrayList<>();
            for (OrderHistoryBean.DataBean.DatelistBean bean : list) {
                // Only rows whose ddzt equals the string "1" are kept.
                if (bean.ddzt.equals(String.valueOf(1))) {
                    History h = new History();
                    h.title = bean.ddscsj;
                    h.ddbh = bean.ddbh;
                    h.ddje = bean.ddje;
                    // xdsj shows the span from zjqsrq to zjjzrq, each passed through
                    // StringUtils.formatEmpty.
                    h.xdsj = StringUtils.formatEmpty(bean.zjqsrq) + " 到 " + StringUtils.formatEmpty(bean.zjjzrq);
                    mHistories.add(h);
                }
            }
            // A non-empty reply with no row whose ddzt is "1" also ends as no data.
            if (mHistories.size() > 0) {
                mFragment.onUpdateUI(mHistories);
            } else {
                mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
            }
        } else {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

    @Override
    public void onError(String url, String msg) {
        super.onError(url, msg);
        // 提示 点击重新获取
        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
    }

    @Override
    public void onLoadHistory(int type) {
        // Stored before any request so next can forward the same type.
        this.mType = type;
        switch (type) {
            case 0:
                queryZjHistory();
                break;
            default:
                // Any type other than 0 loads the contract first; the deposit query is started
                // from onPersonalContractLoadSuccess.
                loadPersonalContract(false);
                break;
        }
    }

    private void queryBzjHistory(PersonalContractBean.DataBean data) {
        // Cleared first so keys from earlier requests, such as phone and cardNum from
        // queryZjHistory, are not sent with the deposit query.
        mMap.clear();
        CommonModel<BZJHistoryBean> model = createModel(BZJHistoryBean.class);
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("htbh", data.htbh);
        // The window runs from a fixed start date to today's date.
        mMap.put("qsri", "2019-06-01");
        mMap.put("jzrq", getCurrentDate());
        model.loadData("zjzl/bzj/GIHSSDepositQueryOrders", mMap);
    }

    private void queryZjHistory() {
        // The payment query sends phone and cardNum where the deposit query sends zjhm and htbh.
        // Both end their window at getCurrentDate.
        mMap.put("phone", CacheHelper.getPhone());
        mMap.put("qsri", "2018-09-01");
        mMap.put("jzrq", getCurrentDate());
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("cardNum", CacheHelper.getUserCardID());
        createModel(OrderHistoryBean.class).loadData("zjzl/SKUserPay/doGIHSSQueryOrders", mMap);
    }

    @Override
    public void next() {
        // Collects the checked rows in list order; the toast appears when none are checked.
        ArrayList<History> checkedList = new ArrayList<>();
        boolean isChecked = false;
        for (History item : mHistories) {
            if (item.isChecked) {
                if (!isChecked) {
                    isChecked = true;
                }
                checkedList.add(item);
            }
        }
        if (!isChecked || checkedList.size() == 0) {
            mFragment.showToast("请选择要开票的订单");
            return;
        }
        // This screen is removed before CreateFpFragment is added, and the running mPayment is
        // passed as the total rather than a fresh sum.
        mFragment.onRemoveCurrent();
        CreateFpFragment.add(mFragment.getBaseActivity(), checkedList, mType, mPayment);
    }

    @Override
    public void onSelectAll(boolean isChecked) {
        // Totals restart at zero and every row's flag is overwritten, so the result matches the
        // new state regardless of earlier clicks. Example: ddje values "100", "50.5" and "20" give
        // count 3 and payment 170.5 when checked, and 0 and 0 when unchecked.
        mCount = 0;
        mPayment = 0;
        for (History item : mHistories) {
            item.isChecked = isChecked;
            if (item.isChecked) {
                mCount ++;
                // A ddje that is null or not a number makes Double.parseDouble throw.
                mPayment += Double.parseDouble(item.ddje);
            }
        }
        mFragment.onUpdateSelectedOrder(mCount, mPayment);
    }

    @Override
    public void checkedItem(int position) {
        History item = mHistories.get(position);
        // Flips the flag and moves the totals by this row's amount. Example: with count 2 and
        // payment 150.5, unchecking a row whose ddje is "50.5" gives count 1 and payment 100.0.
        item.isChecked = !item.isChecked;
        if (item.isChecked) {
            mCount ++;
            mPayment += Double.parseDouble(item.ddje);
        } else {
            // With the count already at zero the flag still flips, but the totals and the view stay
            // unchanged.
            if (mCount == 0) {
                return;
            }
            mCount --;
            mPayment -= Double.parseDouble(item.ddje);
        }
        mFragment.onUpdateSelectedOrder(mCount, mPayment);
    }

    private String getCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        // Locale.US keeps the yyyy-MM-dd output in ASCII digits whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }
}
