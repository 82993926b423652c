/*
 * Presents a wallet screen backed by WalletPresenter. initView immediately shows a prompt dialog
 * whose confirm button closes the dialog and removes the fragment. Taps on the back label, the
 * switch image and the cards are dispatched by view id, and the card taps go to the presenter
 * calls createAccount, AmountChange(true), AmountChange(false) and queryNotes. The presenter sends
 * a value back through updateAmount. The fragment takes part in the event bus, so two specific
 * messages make the presenter reload.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.zxyh.mvp.WalletContact;
import com.zaldenix.rent.biz.zxyh.mvp.WalletPresenter;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.CustomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包界面
 */
public class WalletFragment extends BaseFragment<WalletPresenter> implements WalletContact.View {
    @BindView(R.id.back_tv)
    TextView mBackTv;
    @BindView(R.id.payment_tv)
    TextView mPaymentTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected WalletPresenter initPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into event-bus delivery, which onMessageEvent depends
        // on to receive reload messages.
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarGone();
        // The dialog is rebuilt each time initView runs. Confirming it both dismisses it and calls
        // mActivity.removeFragment, so the wallet screen closes as soon as the prompt is
        // acknowledged.
        customDialog = new CustomDialog(mActivity);
        customDialog.setCustomView(R.layout.dialog_forget_pwd_view).setTitle(getResources().getString(R.string.text_prompt)).
                setContent(getResources().getString(R.string.text_wait_develop));
        customDialog.setButtonText("", "确认")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        mActivity.removeFragment();
                    }
                });
        customDialog.show();
    }

    /**
     * Creates a new fragment on every call and hands it to the activity's addFragment.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new WalletFragment());
    }

    /**
     * ThreadMode.MAIN runs this on the Android main thread whatever thread posted the event. Only
     * the two exact message strings trigger onLoad, and other messages are ignored. Calling equals
     * on the literal means a null message does not throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("event_amount_change".equals(event.message) || "event_account_create".equals(event.message)) {
            mPresenter.onLoad();
        }
    }

    private void performBk() {
    }

    private void performSwitchChange() {
    }

    /**
     * The id list here and the switch cases below must stay in step: an id that is listed but has
     * no case does nothing when tapped.
     */
    @OnClick({R.id.back_tv, R.id.switch_img, R.id.kh_cardView, R.id.bk_cardView, R.id.cz_cardView, R.id.tx_cardView, R.id.mx_cardView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kh_cardView:
                mPresenter.createAccount();
                break;
            case R.id.bk_cardView:
                performBk();
                break;
            case R.id.cz_cardView:
                mPresenter.AmountChange(true);
                break;
            case R.id.tx_cardView:
                mPresenter.AmountChange(false);
                break;
            case R.id.mx_cardView:
                mPresenter.queryNotes();
                break;
            case R.id.switch_img:
                performSwitchChange();
                break;
            case R.id.back_tv:
                removeFragment();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Hands root_ll to ImmersionBar as the title bar view, so that view is laid out clear of
        // the status bar.
        ImmersionBar.with(this).titleBar(R.id.root_ll).init();
    }

    @Override
    public void updateAmount(String amount) {
        mPaymentTv.setText(amount);
    }
}
