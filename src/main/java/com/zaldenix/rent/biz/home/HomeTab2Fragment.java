/*
 * A fragment screen with two clickable elements that both open PolicyMapFragment. It supplies its
 * layout, sets its title in initView and receives taps through the bindings in
 * HomeTab2Fragment_ViewBinding.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.mvp.HomeTab2Presenter;

public class HomeTab2Fragment extends BaseFragment<HomeTab2Presenter> {

    /**
     * Creates a new instance on every call and passes it to the activity's addFragment.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new HomeTab2Fragment());
    }

    @Override
    protected HomeTab2Presenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // super.initView runs first, so setTitle acts on whatever the base class prepares there.
        setTitle("政策房源");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hometab2;
    }

    @Override
    @OnClick({R.id.enter_btn, R.id.map_img})
    public void onClick(View view) {
        // Both bound ids lead to the same action. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.enter_btn:
                PolicyMapFragment.add(mActivity);
                break;
            case R.id.map_img:
                PolicyMapFragment.add(mActivity);
                break;
        }
    }
}
