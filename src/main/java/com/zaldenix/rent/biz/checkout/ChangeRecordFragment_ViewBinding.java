/*
 * Connects ChangeRecordFragment's annotated fields to views in the inflated layout and routes
 * clicks on the commit button and the agreement text to its onViewClicked. The constructor looks
 * up each id in the source view and fails through Utils if a view is missing or has the wrong
 * type. It keeps the two clickable views so that unbind can detach their listeners. unbind must
 * run once after the constructor: it nulls every bound field on the fragment and clears both
 * listeners, and a second call throws because the target is already gone.
 */
package com.zaldenix.rent.biz.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ChangeRecordFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, after which null marks the bindings as already cleared.
     */
    private ChangeRecordFragment target;

    /**
     * Kept apart from the fragment's fields so that unbind can still remove the listeners after
     * those fields are nulled.
     */
    private View commitBtnView;
    private View agreeTvView;

    public ChangeRecordFragment_ViewBinding(ChangeRecordFragment target,
                                            View source) {
        this.target = target;

        // Each required lookup throws, with the quoted field name in its message, when the id is
        // missing or the view is not of the given class.
        target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTv'", TextView.class);
        target.mXmTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mXmTv'", TextView.class);
        target.mApplyTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTv'", TextView.class);
        target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mReasonTv'", TextView.class);
        target.mShztTv = Utils.findRequiredViewAsType(source, R.id.shzt_tv, "field 'mShztTv'", TextView.class);
        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'mRadioButton1'", RadioButton.class);
        target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'mRadioButton2'", RadioButton.class);
        target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'mRadioButton3'", RadioButton.class);
        target.mRadioButton4 = Utils.findRequiredViewAsType(source, R.id.check4, "field 'mRadioButton4'", RadioButton.class);
        target.mDesRadioButton1 = Utils.findRequiredViewAsType(source, R.id.check_tv_1, "field 'mDesRadioButton1'", RadioButton.class);
        target.mDesRadioButton2 = Utils.findRequiredViewAsType(source, R.id.check_tv_2, "field 'mDesRadioButton2'", RadioButton.class);
        target.mDesRadioButton3 = Utils.findRequiredViewAsType(source, R.id.check_tv_3, "field 'mDesRadioButton3'", RadioButton.class);
        target.mDesRadioButton4 = Utils.findRequiredViewAsType(source, R.id.check_tv_4, "field 'mDesRadioButton4'", RadioButton.class);
        View view;
        // The commit button is looked up once as a plain View, so the same reference serves both
        // the typed field and the listener.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
        target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
        commitBtnView = view;
        // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked,
        // which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mYxxqTv = Utils.findRequiredViewAsType(source, R.id.yxxq_tv, "field 'mYxxqTv'", TextView.class);
        target.mlHll = Utils.findRequiredViewAsType(source, R.id.lh_ll, "field 'mlHll'", LinearLayout.class);
        target.mTipTv1 = Utils.findRequiredViewAsType(source, R.id.tip_tv1, "field 'mTipTv1'", TextView.class);
        target.mTipTv2 = Utils.findRequiredViewAsType(source, R.id.tip_tv2, "field 'mTipTv2'", TextView.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
        target.mFwzlTv = Utils.findRequiredViewAsType(source, R.id.fwzl_tv, "field 'mFwzlTv'", TextView.class);
        target.mFwzlLl = Utils.findRequiredViewAsType(source, R.id.fwzl_ll, "field 'mFwzlLl'", LinearLayout.class);
        target.mKfcsTv = Utils.findRequiredViewAsType(source, R.id.kfcs_tv, "field 'mKfcsTv'", TextView.class);
        target.mAgreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'mAgreeLl'", LinearLayout.class);
        // The agreement text is also clickable. Its clicks share onViewClicked with the commit
        // button and are told apart by view id.
        view = Utils.findRequiredView(source, R.id.agree_tv, "field 'mAgreeTv' and method 'onViewClicked'");
        target.mAgreeTv = Utils.castView(view, R.id.agree_tv, "field 'mAgreeTv'", TextView.class);
        agreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mKhTv = Utils.findRequiredViewAsType(source, R.id.kh_tv, "field 'mKhTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeRecordFragment target = this.target;
        // Guards against a second unbind. The target is copied into a local first so its fields
        // can still be cleared after the member is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderTv = null;
        target.mXmTv = null;
        target.mApplyTv = null;
        target.mReasonTv = null;
        target.mShztTv = null;
        target.mRadioButton1 = null;
        target.mRadioButton2 = null;
        target.mRadioButton3 = null;
        target.mRadioButton4 = null;
        target.mDesRadioButton1 = null;
        target.mDesRadioButton2 = null;
        target.mDesRadioButton3 = null;
        target.mDesRadioButton4 = null;
        target.mCommitBtn = null;
        target.mYxxqTv = null;
        target.mlHll = null;
        target.mTipTv1 = null;
        target.mTipTv2 = null;
        target.mNumberTv = null;
        target.mFwzlTv = null;
        target.mFwzlLl = null;
        target.mKfcsTv = null;
        target.mAgreeLl = null;
        target.mAgreeTv = null;
        target.mKhTv = null;

        // Removing the listeners stops the views from holding a reference back to the fragment
        // through the anonymous click classes, which capture the target.
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        agreeTvView.setOnClickListener(null);
        agreeTvView = null;
    }
}
