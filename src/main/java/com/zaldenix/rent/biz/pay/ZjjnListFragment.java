/*
 * Shows an amount screen. initView asks the presenter to load, and the result comes back through
 * onUpdateUI, which stamps the current time, clears the top background, reveals the bottom section
 * and shows the amount. A toggle image masks or reveals that amount from a cached string. Four
 * menu rows only open a placeholder dialog, and the back control removes the fragment.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.pay.mvp.ZjListContract;
import com.zaldenix.rent.biz.pay.mvp.ZjListPresenter;
import com.zaldenix.rent.util.DateUtil;

public class ZjjnListFragment extends BaseFragment<ZjListPresenter> implements ZjListContract.View {

    @BindView(R.id.top_ll)
    LinearLayout mTopLl;
    @BindView(R.id.bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.payment_tv)
    TextView mAmountTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.switch_img)
    ImageView mSwitchImg;

    /**
     * Starts true, so the first tap on the switch image hides the amount.
     */
    private boolean mIsShow = true;

    /**
     * Cached text of the last loaded amount, used to restore the view after masking. It stays null
     * until onUpdateUI runs, so revealing before any load leaves the text view empty.
     */
    private String mQzjeStr;

    public static void add(BaseActivity activity) {
        activity.addFragment(new ZjjnListFragment());
    }

    @Override
    protected ZjListPresenter initPresenter() {
        return new ZjListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zjjn;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarGone();
        // Starts the load once the view is set up; the result arrives later through onUpdateUI.
        mPresenter.load();
    }

    @OnClick({R.id.back_tv, R.id.switch_img, R.id.zc_rl, R.id.yj_rl, R.id.qj_rl, R.id.zd_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                // 关闭
                removeFragment();
                break;
            case R.id.switch_img:
                // Hiding only replaces the displayed text with asterisks and leaves mQzjeStr
                // untouched, so showing again restores the exact loaded value.
                mIsShow = !mIsShow;
                if (mIsShow) {
                    mSwitchImg.setImageResource(R.drawable.icon_wallet_show);
                    mAmountTv.setText(mQzjeStr);
                } else {
                    mSwitchImg.setImageResource(R.drawable.icon_wallet_hide);
                    mAmountTv.setText("****");
                }
                break;
            case R.id.zc_rl:
            case R.id.yj_rl:
            case R.id.qj_rl:
            case R.id.zd_rl:
                // All four rows share one informational dialog. The null button listener means
                // confirm just dismisses it.
                new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.text_prompt)
                        .setMessage(R.string.text_wait_develop)
                        .setPositiveButton(R.string.text_confirm, null)
                        .show();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onUpdateUI(double qzye) {
        // The timestamp is the device's current time at the moment the data arrives, not a time
        // taken from the loaded data.
        mTimeTv.setText(DateUtil.timeStamp2Date(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        // String.valueOf on a double always shows a decimal part, so 1500 becomes "1500.0" and 0.1
        // stays "0.1".
        mQzjeStr = String.valueOf(qzye);
        mTopLl.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBottomLl.setVisibility(View.VISIBLE);
        mAmountTv.setText(mQzjeStr);
    }
}
