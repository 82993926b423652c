/*
 * Shows one contract and starts signing it. The contract is shown either before signing or after
 * it has taken effect. add stores a type under "total", and initView reads that type, picks titles
 * and texts, then asks the presenter to load. onRetryLoad repeats that load with the saved type.
 * The presenter's results arrive through onUpdateUI or onFaceAuthFail, and the next button hands
 * off to onGenSign. The screen removes itself when its arguments are missing or when the string
 * "event_complete" arrives on the event bus.
 */
package com.zaldenix.rent.biz.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.mvp.SignAndProcessContract;
import com.zaldenix.rent.biz.sign.mvp.SignAndProcessPresenter;
import com.zaldenix.rent.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignAndProcessFragment extends BaseFragment<SignAndProcessPresenter> implements SignAndProcessContract.View {

    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.icon_img1)
    ImageView mFlagImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.room_tv)
    TextView mRoomTv;
    @BindView(R.id.rent_tv)
    TextView mRentTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.next_btn)
    Button mNextBtn;

    /**
     * Type read from the "total" argument in initView. It is 0 when absent, and onRetryLoad reuses
     * it.
     */
    private int mType;

    public static void add(BaseActivity activity, int type) {
        BaseFragment fragment = new SignAndProcessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("total", type);
        fragment.setArguments(bundle);
        activity.addFragment(fragment);
    }

    @Override
    protected SignAndProcessPresenter initPresenter() {
        return new SignAndProcessPresenter(this);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad(mType);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments there is no type to load, so the screen removes itself instead of
            // loading.
            removeFragment();
        } else {
            mType = bundle.getInt("total", 0);
            // Type 1 gets the procedure title, the in-effect status texts and a different icon.
            // Any other value, including the default 0, keeps the layout's status views and only
            // sets the signing title and button text.
            if (1 == mType) {
                setTitle(R.string.fun_tenant_procedure);
                mStatusTv.setText("合同已生效");
                mDesTv.setText("已签约");
                mNextBtn.setText("下一步");
                mFlagImg.setImageResource(R.drawable.icon_ruzhu_wait);
            } else {
                setTitle("合同签约");
                mNextBtn.setText("立即签约");
            }
            mPresenter.onLoad(mType);
        }
    }

    /**
     * Runs on the main thread, where fragment removal is done. SignCompleteFragment posts this
     * exact string when a type 2 screen is destroyed. MessageEvent objects posted elsewhere do not
     * reach this String handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if ("event_complete".equals(message)) {
            removeFragment();
        }
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean contract) {
        // Ends the loading state before filling the fields. Every value passes through
        // formatEmpty2 before it is shown.
        onLoadSuccess();
        mNameTv.setText(StringUtils.formatEmpty2(contract.htbh));
        mRoomTv.setText(String.format("房号: %s", StringUtils.formatEmpty2(contract.fh)));
        mRentTv.setText(String.format("月租: ¥%s", StringUtils.formatEmpty2(contract.yzj)));
        mAddressTv.setText(StringUtils.formatEmpty2(contract.fwzl));
    }

    @Override
    public void onFaceAuthFail(String message) {
        // A detached fragment skips the dialog. The confirm button has no listener, so it only
        // dismisses the dialog.
        if (!isDetached()) {
            new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.text_prompt)
                    .setMessage(message)
                    .setPositiveButton(R.string.text_confirm, null)
                    .show();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on the base fragment's event-bus option, which the @Subscribe handler above
        // depends on.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signwait;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @OnClick(R.id.next_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_btn) {
            mPresenter.onGenSign();
        }
    }
}
