/*
 * Loads the decoration application list and reports the outcome to the view. onLoad starts a
 * request under one path tag. The base class calls back onSuccess or onDataError with that tag,
 * which is matched to an index and then dispatched, so a new request type needs a case in both
 * switches.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.my.entity.DecorationBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.util.List;

public class DecorationPresenter extends BaseFragmentPresenter<DecorationContract.View>  implements DecorationContract.Presenter{


    public DecorationPresenter(DecorationContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String tag, BaseBean base) {
        // Unknown tags leave position at -1 and pass through both switches without effect.
        int position = -1;
        switch (tag) {

            case "zjzl/decorateApp/list":
                position = 0;
                break;

            default:
                break;
        }
        switch (position) {

            case 0:
                parseList(base);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataError(String tag, String message) {
        super.onDataError(tag, message);

        int position = -1;
        switch (tag) {

            case "zjzl/decorateApp/list":
                position = 0;
                break;

            default:
                break;
        }
        switch (position) {
            case 0:
                // A data error on the list path always shows a fixed no-data text instead of the
                // server's message.
                mFragment.onErrorText("暂时没有数据!");
                break;
        }
    }

    @Override
    public void onEmpty(String tag, String errorMsg) {

    }


    private void parseList(BaseBean base) {
        // A reply that fails the code check shows the server's msg. A reply that passes is cast to
        // DecorationBean, the class onLoad requested.
        if (CodeUtils.checkSuccess(base)) {
            DecorationBean decorationBean = (DecorationBean) base;
            List<DecorationBean.DataBean.ListBean> list = decorationBean.data.list;
           mFragment.onUpdateUI(list);
        } else {
            mFragment.onErrorText(base.msg);
        }
    }

    @Override
    public void onLoad() {
        // mMap is sent as the request parameters without being cleared here.
        createModel(DecorationBean.class).loadData("zjzl/decorateApp/list", mMap);
    }
}
