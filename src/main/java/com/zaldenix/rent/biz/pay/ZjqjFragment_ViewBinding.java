/*
 * Binds ZjqjFragment's five view fields and routes confirm-button clicks to onViewClicked. unbind
 * nulls those fields, detaches the listener and throws if called a second time.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ZjqjFragment_ViewBinding implements Unbinder {
    private ZjqjFragment target;

    /**
     * Held only so unbind can remove its listener; the fragment keeps no field for the button.
     */
    private View confirmBtnView;

    public ZjqjFragment_ViewBinding(final ZjqjFragment target, View source) {
        this.target = target;

        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mZjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhm_tv, "field 'mZjhmTv'", TextView.class);
        target.mFwzlTv = Utils.findRequiredViewAsType(source, R.id.fwzl_tv, "field 'mFwzlTv'", TextView.class);
        target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
        // A missing confirm button makes this lookup throw, with the quoted text naming the bound
        // method.
        View view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZjqjFragment target = this.target;
        // The nulled target marks bindings as cleared, so a repeat unbind fails here before
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmountTv = null;
        target.mNameTv = null;
        target.mZjhmTv = null;
        target.mFwzlTv = null;
        target.mAmountEdit = null;

        // Detaching the listener drops the captured fragment reference held by the button.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
