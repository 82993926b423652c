/*
 * Bottom-sheet payment dialog that shows an amount and three channel checkboxes, of which one is
 * checked at a time. newInstance stores the amount in the arguments. onCreateView inflates the
 * layout, binds the views through ButterKnife and prints the amount, and onResume restyles the
 * window each time the dialog resumes. Tapping a channel row checks only that row's box. The pay
 * button turns the checked box into a channel number, passes it to whichever of five known parent
 * fragments hosts the dialog, and then dismisses the dialog. If the dialog has no parent fragment,
 * the pay button does nothing.
 */
package com.zaldenix.rent.biz.pay.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.pay.BzjPayFragment;
import com.zaldenix.rent.biz.pay.OrderPayFragment;
import com.zaldenix.rent.biz.pay.PayInfoFragment;
import com.zaldenix.rent.biz.pay.ZjqjFragment;
import com.zaldenix.rent.biz.pay.ZjyjFragment;
import com.zaldenix.rent.util.ScreenUtil;

public class SelectPayDialog extends DialogFragment {

    @BindView(R.id.amount_tv)
    TextView mAmountTv;

    /**
     * Set in onCreateView and released in onDestroyView. The two calls must pair, because
     * unbinding twice throws.
     */
    private Unbinder mBind;
    @BindView(R.id.checkbox1)
    AppCompatCheckBox mCheckbox1;
    @BindView(R.id.checkbox2)
    AppCompatCheckBox mCheckbox2;
    @BindView(R.id.checkbox3)
    AppCompatCheckBox mCheckbox3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The no-title feature has to be requested before the dialog gets its content, which
            // DialogFragment takes from the view returned here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.fragment_selectpay, container);
        mBind = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // A missing "amount" key yields 0.0. %s prints the double in Java's default form, so
            // 12.5 shows as "¥ 12.5" and 100 shows as "¥ 100.0".
            double amount = getArguments().getDouble("amount");
            mAmountTv.setText(String.format("¥ %s", amount));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                //设置Dialog的全屏显示
                WindowManager.LayoutParams params = window.getAttributes();
                //去掉Dialog默认的padding
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //设置Dialog的进入退出动画
                window.getAttributes().windowAnimations = R.style.bottom_dialog;
                //是否底部显示 毛玻璃
                params.gravity = Gravity.BOTTOM;
                // Sets the dim level behind the dialog on a scale from 0 (no dimming) to 1 (fully
                // dark).
                params.dimAmount = 0.5f;

                if (getActivity() != null) {
                    // Stretches the sheet to the full screen width. Without an activity, the width
                    // from the window's own attributes stays as it is.
                    params.width = ScreenUtil.getScreenWidth(getActivity());
                }
                //设置生效
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so the fragment holds no views after
        // its view is destroyed.
        mBind.unbind();
    }

    /**
     * Creating the dialog through this factory keeps the amount in its arguments, which the
     * framework restores when it recreates the fragment.
     */
    public static SelectPayDialog newInstance(double amount) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        SelectPayDialog fragment = new SelectPayDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.close_img, R.id.channel_rl1, R.id.channel_rl2, R.id.channel_rl3, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.channel_rl1:
                checkChannel(true, false, false);
                break;
            case R.id.channel_rl2:
                checkChannel(false, true, false);
                break;
            case R.id.channel_rl3:
                checkChannel(false, false, true);
                break;
            case R.id.pay_btn:
                performPay();
                break;
            default:
                break;
        }
    }

    private void performPay() {
        Fragment parentFragment = getParentFragment();
        // Without a parent fragment, the tap does nothing and the dialog stays open.
        if (parentFragment != null) {
            // Box 1 checked, or no box checked, gives 0; box 2 gives 1; box 3 gives 2. Box 3 wins
            // if more than one is checked, so boxes 2 and 3 both checked yields 2.
            int payChannel = mCheckbox2.isChecked() ? 1 : 0;
            payChannel = mCheckbox3.isChecked() ? 2 : payChannel;

            // The same channel number goes to the matching parent's onEnterPayment. For any other
            // parent type no call is made, but the dialog still closes below.
            if (parentFragment instanceof PayInfoFragment) {
                //月租金
                ((PayInfoFragment) parentFragment).onEnterPayment(payChannel);
            } else if (parentFragment instanceof BzjPayFragment) {
                //保证金
                ((BzjPayFragment) parentFragment).onEnterPayment(payChannel);
            } else if (parentFragment instanceof OrderPayFragment) {
                //订单
                ((OrderPayFragment) parentFragment).onEnterPayment(payChannel);
            } else if (parentFragment instanceof ZjyjFragment) {
                //预缴
                ((ZjyjFragment) parentFragment).onEnterPayment(payChannel);
            } else if (parentFragment instanceof ZjqjFragment) {
                //欠租
                ((ZjqjFragment) parentFragment).onEnterPayment(payChannel);
            }
            dismiss();
        }
    }

    /**
     * Sets all three boxes in one call, so that after any row tap exactly one box is checked.
     */
    private void checkChannel(boolean p1, boolean p2, boolean p3) {
        mCheckbox1.setChecked(p1);
        mCheckbox2.setChecked(p2);
        mCheckbox3.setChecked(p3);
    }
}
