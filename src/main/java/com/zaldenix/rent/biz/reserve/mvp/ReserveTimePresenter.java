/*
 * Checks and submits a viewing-reservation form, then reports the server's answer. onCommit
 * rejects the first empty required field with a toast. It then fills the inherited mMap from its
 * arguments and from stored user values, and sends it through createModel(...).loadData. The
 * response comes back in onSuccess, which opens the view's dialog or shows the server message.
 */
package com.zaldenix.rent.biz.reserve.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

public class ReserveTimePresenter extends BaseFragmentPresenter<ReserveTimeContract.View>
        implements ReserveTimeContract.Presenter {

    public ReserveTimePresenter(ReserveTimeContract.View baseView) {
        super(baseView);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        // A response that fails CodeUtils.checkSuccess is shown as a toast with its msg, not as
        // the dialog.
        if (CodeUtils.checkSuccess(baseBean)) {
            mFragment.onShowDialog();
        } else {
            mFragment.showToast(baseBean.msg);
        }
    }

    @Override
    public void onCommit(String fyId, String project, String homeType, String viewTime,
                         String remarks, String inTime) {
        // The checks run in this order and return at the first failure, so only one message shows
        // per tap. TextUtils.isEmpty treats null and "" alike. fyId and project are not checked.
        if (TextUtils.isEmpty(homeType)) {
            mFragment.showToast("意向户型不能为空!");
            return;
        }
        if (TextUtils.isEmpty(viewTime)) {
            mFragment.showToast("看房时间不能为空!");
            return;
        }
        if (TextUtils.isEmpty(remarks)) {
            mFragment.showToast("意向楼层或朝向不能为空!");
            return;
        }
        if (TextUtils.isEmpty(inTime)) {
            mFragment.showToast("期望入住时间不能为空!");
            return;
        }
        // type is fixed at 2. The user's name, ID card number and user id come from shared
        // preferences, and the phone from getPhone. project is sent twice, as both project and
        // fyName.
        mMap.put("fyId", fyId);
        mMap.put("type", 2);
        mMap.put("name", getSharedPreferences("key_name"));
        mMap.put("phone", getPhone());
        mMap.put("idcardType", "身份证");
        mMap.put("idcardNo", getSharedPreferences("key_cardnum"));
        mMap.put("project", project);
        mMap.put("homeType", homeType);
        mMap.put("time", viewTime);
        mMap.put("inTime", inTime);
        mMap.put("userId", getSharedPreferences("key_usrid"));
        mMap.put("fyName", project);
        mMap.put("remarks", remarks);

        // The request posts mMap to this path and parses the reply as BaseBean, which reaches
        // onSuccess.
        createModel(BaseBean.class, true).loadData("zjzl/a/app/bes001", mMap);
    }
}
