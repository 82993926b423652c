/*
 * Validates and submits the volunteer sign-up form, and supplies the residential area names for
 * it. onCommit checks the fields and hands them to performCommit, while getXqmcList either returns
 * cached names or fetches them. Both requests share the mMap parameter map. Both replies come back
 * through onSuccess, which tells them apart by URL.
 */
package com.zaldenix.rent.biz.zyfw.mvp;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.XqmcBean;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交义工信息 业务处理层
 */
public class ZyfwPresenter extends BaseFragmentPresenter<ZyfwContract.View> implements ZyfwContract.Presenter {

    /**
     * Cached area names. The field stays null until a non-empty list has been loaded, so
     * getXqmcList fetches again after a failed or empty reply.
     */
    private List<String> mXqmcNames;

    public ZyfwPresenter(ZyfwContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        if (url.equals("zjzl/volunteer/saveVolunteer")) {
            if (CodeUtils.checkSuccess(baseBean)) {
                // Confirming the success dialog calls onRemove on the view; cancelling only closes
                // the dialog.
                new AlertDialog.Builder(mFragment.getBaseActivity())
                        .setTitle(R.string.text_prompt)
                        .setMessage("信息提交成功")
                        .setPositiveButton(R.string.text_confirm, (dialog, which) -> mFragment.onRemove())
                        .setNegativeButton(R.string.text_cancel, null)
                        .show();
            } else {
                mFragment.showToast(baseBean.msg);
            }
        } else if ("zjzl/appRelation/getXqAll".equals(url)) {
            if (CodeUtils.checkSuccess(baseBean)) {
                XqmcBean xqmcBean = (XqmcBean) baseBean;
                List<XqmcBean.DataBean> xqmcList = xqmcBean.data;
                if (xqmcList != null && xqmcList.size() != 0) {
                    // Only the xqmc name of each entry is kept, in the order the server returned
                    // them.
                    mXqmcNames = new ArrayList<>();
                    for (XqmcBean.DataBean dataBean : xqmcList) {
                        mXqmcNames.add(dataBean.xqmc);
                    }
                    mFragment.onShowXqmc(mXqmcNames);
                } else {
                    mFragment.showToast("服务端没有获取到小区名称!");
                }
            } else {
                mFragment.showToast(baseBean.msg);
            }
        }
    }

    private void performCommit(String id, String userid, String name, String phone,
                               String birthday, String xq, String volunteerType,
                               String volunteerTypeOthers, String serviceTime) {

        mMap.put("id", id);
        mMap.put("userid", userid);
        mMap.put("name", name);
        mMap.put("phone", phone);
        mMap.put("birthday", birthday);
        mMap.put("xq", xq);
        mMap.put("volunteerType", volunteerType);
        mMap.put("volunteerTypeOthers", volunteerTypeOthers);
        mMap.put("serviceTime", serviceTime);

        CommonModel model = createModel(BaseBean.class, true);
        model.loadData("zjzl/volunteer/saveVolunteer", mMap);
    }

    /**
     * The checks run in form order and stop at the first failure, so each attempt shows at most
     * one toast. volunteerTypeOthers is checked only by the last rule.
     */
    @Override
    public void onCommit(String name, String phone, String birthday,
                         String xq, String volunteerType, String volunteerTypeOthers,
                         String serviceTime) {
        //校验输入了吗
        if (TextUtils.isEmpty(name)) {
            mFragment.showToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mFragment.showToast("请输入联系电话");
            return;
        }
        // The phone number must be exactly 11 characters and start with 1. For example,
        // 13800000000 passes, while 0138000000 and 1380000000 fail.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            mFragment.showToast("请输入正确的联系电话");
            return;
        }

        if (TextUtils.isEmpty(birthday)) {
            mFragment.showToast("请选择出生年月");
            return;
        }

        if (TextUtils.isEmpty(xq)) {
            mFragment.showToast("请选择小区名称");
            return;
        }

        if (TextUtils.isEmpty(volunteerType)) {
            mFragment.showToast("请选择服务类型");
            return;
        }

        if (TextUtils.isEmpty(serviceTime)) {
            mFragment.showToast("请选择服务时间");
            return;
        }

        //服务类型有其他，则必须输入对应类型
        if (volunteerType.contains("999")) {
            // 999 is the id of the catch-all ServiceType, so choosing it requires a written type.
            // contains also finds it inside a comma list such as "001,999".
            if (TextUtils.isEmpty(volunteerTypeOthers)) {
                mFragment.showToast("请注明其他服务类型");
                return;
            }
        }
        // The record id is sent empty, and the user id is read from shared preferences.
        performCommit("", getSharedPreferences("key_usrid"), name, phone, birthday, xq,
                volunteerType, volunteerTypeOthers, serviceTime);
    }

    @Override
    public void getXqmcList() {
        // Reusing the cached names means the list is requested only once per presenter after a
        // successful load.
        if (mXqmcNames != null) {
            mFragment.onShowXqmc(mXqmcNames);
        } else {
            performLoadXqmc();
        }
    }

    private void performLoadXqmc() {
        // Clearing the map keeps form fields from an earlier commit out of the area list request.
        mMap.clear();
        CommonModel model = createModel(XqmcBean.class, true);
        model.loadData("zjzl/appRelation/getXqAll", mMap);
    }
}
