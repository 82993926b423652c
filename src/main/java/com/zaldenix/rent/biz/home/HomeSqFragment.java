/*
 * Shows a list of rows from ListConstant.getListJjfw under the title 生活, opening each row's menu
 * URL in a WebViewFragment; whenever the page becomes visible to the user it also opens a fixed
 * community page in a WebViewFragment.
 */
package com.zaldenix.rent.biz.home;

import android.util.Log;
import android.view.View;

import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.service.JjfwFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;

import java.util.List;

public class HomeSqFragment extends RecyclerViewFragment {

    public static void add(BaseActivity activity) {
        HomeSqFragment fragment = new HomeSqFragment();
        activity.addFragment(fragment);
    }

    @Override
    public void initView() {
        setTitle("生活");
        tvLeft.setVisibility(View.GONE);
    }


    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListJjfw();
    }

    @Override
    protected void performItemClickListener(ItemFunction item) {
        // Rows of item type 1 do nothing when tapped; others open their URL titled with the row's
        // title string.
        if (item.getItemType() == 1) {
            return;
        }
        String url = item.getMenuUrl();
            WebViewFragment.add(mActivity, url, false, getString(item.getFunTitleId()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("HomeSqFragment","setUserVisibleHint : "+isVisibleToUser);
        // The pager calls this on page switches, so each time this tab becomes visible another web
        // page is pushed; a hide only logs.
        if(isVisibleToUser){
            String url = "https://community.example:16003/property/#/pages/communityPost/communityPostList?isShowTab=1";
            WebViewFragment.add(mActivity, url, false, "生活");
        }else {
            Log.i("HomeSqFragment","no Visible : "+isVisibleToUser);

        }
    }
}
