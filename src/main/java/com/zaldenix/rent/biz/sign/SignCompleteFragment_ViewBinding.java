/*
 * Connects SignCompleteFragment to its layout. It fills mDesTv, mIconImg and mRuZhuBtn, and it
 * sends clicks on both ruzhu_btn and complete_btn to the single onViewClicked, which tells them
 * apart by id. unbind clears the fields and both listeners, and it throws if called twice.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class SignCompleteFragment_ViewBinding implements Unbinder {
    private SignCompleteFragment target;

    /**
     * The button views are kept here because complete_btn has no field on the fragment, and both
     * listeners must still be removed in unbind.
     */
    private View ruzhuBtnView;
    private View completeBtnView;

    public SignCompleteFragment_ViewBinding(SignCompleteFragment target, View source) {
        this.target = target;

        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
        target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ruzhu_btn, "field 'mRuZhuBtn' and method 'onViewClicked'");
        target.mRuZhuBtn = Utils.castView(view, R.id.ruzhu_btn, "field 'mRuZhuBtn'", Button.class);
        ruzhuBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // complete_btn is required only for its click method, so no field is assigned for it.
        view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onViewClicked'");
        completeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignCompleteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDesTv = null;
        target.mIconImg = null;
        target.mRuZhuBtn = null;

        // Both listeners capture target, so detaching them ends the views' reference to the
        // fragment.
        ruzhuBtnView.setOnClickListener(null);
        ruzhuBtnView = null;
        completeBtnView.setOnClickListener(null);
        completeBtnView = null;
    }
}
