/*
 * Shows the result page after a checkout request. It has two buttons: one closes the page, and the
 * other closes it and opens CheckoutRecordFragment. The page has no presenter. Whenever its view
 * is destroyed it posts the string "event_complete" on the default EventBus, so subscribers are
 * told the page went away whichever button closed it.
 */
package com.zaldenix.rent.biz.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 退房完成页
 */
public class CheckoutCompleteFragment extends BaseFragment {
    private static final String KEY_DATA = "KEY_DATA";
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.btn_1)
    Button mBtn1;
    @BindView(R.id.btn_2)
    Button mBtn2;

    /**
     * Stores data in the arguments bundle under KEY_DATA before handing the fragment to the
     * activity's addFragment.
     */
    public static void add(BaseActivity homeActivity, String data) {
        CheckoutCompleteFragment fragment = new CheckoutCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, data);
        fragment.setArguments(bundle);
        homeActivity.addFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_complete;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // Returns null because the page needs no presenter, and no code here uses mPresenter.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("退房申请");
    }

    @OnClick({R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                removeFragment();
                break;
            case R.id.btn_2:
                removeFragment();
                // Removes this page, then opens the checkout record page on the same activity.
                CheckoutRecordFragment.add(mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The event is posted before the base class's teardown runs.
        EventBus.getDefault().post("event_complete");
        super.onDestroyView();
    }
}
