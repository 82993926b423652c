/*
 * Shows the smart lock menu from ListConstant.getListAI and opens a screen for the tapped item,
 * matched by its title string resource id. The battery and door status items share DcdlFragment
 * and are told apart by the type passed to add(). The record item opens KgmjlFragment, and the
 * other items open web pages in WebViewFragment.
 */
package com.zaldenix.rent.biz.znms;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

/**
 * 智能门锁
 */
public class ZnmsFragment extends RecyclerViewFragment {

    public static void add(BaseActivity activity) {
        ZnmsFragment fragment = new ZnmsFragment();
        activity.addFragment(fragment);
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListAI();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("智能门锁");
    }

    @Override
    protected void performItemClickListener(ItemFunction item) {
        switch (item.getFunTitleId()) {
            // Mode 0 is the battery reading; mode 1 below is the door status.
            case R.string.fun_znms_dlcx:        // 电量查询
                DcdlFragment.add(mActivity, 0);
                break;
            case R.string.fun_znms_mjzt:        // 门禁状态
                DcdlFragment.add(mActivity, 1);
                break;
            // The page address is the build's base URL prefix followed by a fixed path, and the
            // page is titled with the item's own string.
            case R.string.fun_znms_sjkm:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + "/h5/smartDoorOpen/index.html", false, getString(R.string.fun_znms_sjkm));
                break;
            case R.string.fun_znms_fk:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix() + "/h5/smartDoorVisit/index.html", false, getString(R.string.fun_znms_fk));
                break;
            case R.string.fun_znms_kgmjl:       // 开关门记录
                KgmjlFragment.add(mActivity);
                break;

            case R.string.fun_znms_msfw:
                WebViewFragment.add(mActivity, BuildUtils.toServer("http://203.0.113.12"), false, getString(R.string.fun_znms_msfw));
                break;
            // Items with any other title id are ignored.
            default:
        }
    }
}
