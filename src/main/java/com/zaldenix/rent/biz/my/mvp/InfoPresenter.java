/*
 * Requests web page URLs for account actions and gives each to the view with a fixed title.
 * onLoadUrl and onUpdateInfo build the request from values saved in shared preferences plus the
 * phone number. onSuccess maps the API path to the title, and a reply that fails its check shows
 * nothing.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.App;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.entity.StringBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

public class InfoPresenter extends BaseFragmentPresenter<InfoContract.View> implements InfoContract.Presenter {

    public InfoPresenter(InfoContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String api, BaseBean bean) {
        // Replies from any other API are ignored.
        switch (api) {
            case "zjzl/GKUser/infoUpdate":
                next(bean, "用户资料维护");
                break;
            case "zjzl/GKUser/secretKey":
                next(bean, "实名认证");
                break;
            case "zjzl/GKUser/updatepwd":
                next(bean, "修改密码");
                break;

        }
    }

    /**
     * Only a successful reply reaches the view, and strBean.data is passed on as the URL.
     */
    private void next(BaseBean bean, String title) {
        if (CodeUtils.checkSuccess(bean)) {
            StringBean strBean = (StringBean) bean;
            mFragment.onThirdWebUrl(strBean.data, title);
        }
    }

    @Override
    public void onLoadUrl(String api) {
        if ("zjzl/GKUser/secretKey".equals(api)) {
            String key_usrstcd = (String) SharedPreferencesUtils.getParam(App.getAppContext(), "key_usrstcd", "1");
        }

        // Cleared so that keys from an earlier request, such as the secretKey extras, are not sent
        // with a different API.
        mMap.clear();
        CommonModel model = createModel(StringBean.class, true);
        // Only the secretKey API also sends the OS type and the phone number; the path is compared
        // ignoring case.
        if ("zjzl/GKUser/secretKey".equalsIgnoreCase(api)) {
            mMap.put("OSType", "01");
            mMap.put("MblPh_No", getPhone());
        }
        mMap.put("Cst_Nm", getSharedPreferences("key_name"));
        mMap.put("PLAT_FLOW_NO", getSharedPreferences("key_platflowno"));
        mMap.put("Usr_ID", getSharedPreferences("key_usrid"));
        model.loadData(api, mMap);
    }

    @Override
    public void onUpdateInfo() {
        // The map is rebuilt from scratch, so keys left by onLoadUrl are not sent here.
        mMap.clear();
        mMap.put("Usr_ID", getSharedPreferences("key_usrid"));
        mMap.put("PLAT_FLOW_NO", getSharedPreferences("key_platflowno"));
        mMap.put("MblPh_No", getPhone());
        CommonModel model = createModel(StringBean.class, true);
        model.loadData("zjzl/GKUser/infoUpdate", mMap);
    }

}
