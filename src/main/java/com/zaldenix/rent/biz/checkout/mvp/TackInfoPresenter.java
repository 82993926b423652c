/*
 * Checks and submits the handover checklist together with the account-closing photos. On a
 * successful reply it closes the current screen and opens the completion screen. onCommit builds
 * the request map and sends it through a model that can carry files. onSuccess sends the
 * appLease/submit reply to parseCheckOut, which shows the server message when the reply fails.
 */
package com.zaldenix.rent.biz.checkout.mvp;

import android.text.TextUtils;

import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.CodeUtils;

import java.io.File;
import java.util.List;

public class TackInfoPresenter extends BaseFragmentPresenter<TackInfoContract.View> implements TackInfoContract.Presenter {
    public TackInfoPresenter(TackInfoContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(String url, BaseBean baseBean) {
        super.onSuccess(url, baseBean);
        switch (url) {
            case "zjzl/appLease/submit":
                parseCheckOut(baseBean);
                break;
        }
    }

    private void parseCheckOut(BaseBean baseBean) {
        if(CodeUtils.checkSuccess(baseBean)){
            mFragment.onRemoveCurrent();
            SignCompleteFragment.add(mFragment.getBaseActivity(), 21);
        }else{
            mFragment.showToast(baseBean.msg);
        }
    }

    @Override
    public void onCommit(String sbwh, boolean checkout_dsze, boolean checkout_xq, boolean checkout_ws, String checkout_ws_money, boolean checkout_wjz, String checkout_wjz_money, String checkout_water, boolean checkout_water_status,
                         String checkout_dian, boolean checkout_dian_status, String checkout_qi, boolean checkout_qi_status,
                         boolean checkout_ds, boolean checkout_dh, boolean checkout_wyf, List<Album> albums, String time, int type) {

        // An empty list stops the submission. albums must not be null, because size() is called on
        // it directly.
        if(albums.size() == 0){
            mFragment.showToast("请上传水电煤的销户证明图片!");
            return;
        }

        // When no contract is cached, hx, address and xqmc are sent as empty strings.
        PersonalContractBean.DataBean dataBean = CacheHelper.getContract();
        String hx="",address="",xqmc="";
        if(dataBean!=null){
            hx = dataBean.hx;
            address = dataBean.fwzl;
            xqmc = dataBean.xqmc;
        }

        mMap.clear();
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("zjhm",CacheHelper.getUserCardID());
        mMap.put("htbh", CacheHelper.getContractBH());
        mMap.put("tfsqsj", time);
        mMap.put("tfyy", type);
        mMap.put("hx", hx);
        mMap.put("address", address);
        // zhlx is always "1" on this path.
        mMap.put("zhlx", "1");

        mMap.put("xqmc", xqmc);
        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("czwxwt", sbwh);
        // Each checkbox value goes through format, so true is sent as "1" and false as "0".
        mMap.put("zhzxwx", format(checkout_dsze));
        mMap.put("zhwtxqwgycwx", format(checkout_xq));
        mMap.put("sfyqkwnwp", format(checkout_ws));
        mMap.put("sfyqkwnwpjt", checkout_ws_money);
        mMap.put("fwsfhhjbyz", format(checkout_wjz));
        mMap.put("fwsfhhjbyzjt", checkout_wjz_money);
        mMap.put("water", checkout_water);
        mMap.put("watersf", format(checkout_water_status));
        mMap.put("electricity", checkout_dian);
        mMap.put("electricitysf", format(checkout_dian_status));
        mMap.put("gas", checkout_qi);
        mMap.put("gassf", format(checkout_qi_status));
        mMap.put("szds", format(checkout_ds));
        mMap.put("telephone", format(checkout_dh));
        mMap.put("sfjqwyglf", format(checkout_wyf));

        // Each key uses the photo's index in the list, so skipping an empty path leaves a gap. For
        // example, paths at positions 0 and 2 with position 1 empty give img0 and img2. A list
        // whose paths are all empty passes the size check but sends no images.
        for (int pos = 0; pos < albums.size(); pos++) {
            Album mInput = albums.get(pos);
            if (!TextUtils.isEmpty(mInput.path))
                mMap.put("img" + pos, new File(mInput.path));
        }
        // A file-capable model is used because the map holds File values.
        createFileModel(BaseBean.class, true).loadData("zjzl/appLease/submit", mMap);

    }

    private String format(boolean flag){
        if(flag){
            return "1";
        }else{
            return "0";
        }
    }
}
