/*
 * Binds ZjyjFragment's eight view fields and routes clicks from the three preset buttons and the
 * confirm button to onViewClicked, keeping those four views for cleanup. unbind clears the fields
 * and listeners exactly once; a second call throws because target is already null.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ZjyjFragment_ViewBinding implements Unbinder {
    private ZjyjFragment target;

    /**
     * These four references exist only so unbind can detach their listeners.
     */
    private View amount1000View;
    private View amount5000View;
    private View amount10000View;
    private View confirmBtnView;

    public ZjyjFragment_ViewBinding(final ZjyjFragment target, View source) {
        this.target = target;

        // These five views are looked up by id and type only and get no click handling.
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mZjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhm_tv, "field 'mZjhmTv'", TextView.class);
        target.mFwzlTv = Utils.findRequiredViewAsType(source, R.id.fwzl_tv, "field 'mFwzlTv'", TextView.class);
        target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
        // Each preset button is looked up once and used both as a field and as a click source, so
        // the highlight code and the click handler act on the same view.
        View view = Utils.findRequiredView(source, R.id.amount1000_tv, "field 'mAmount1000Tv' and method 'onViewClicked'");
        target.mAmount1000Tv = Utils.castView(view, R.id.amount1000_tv, "field 'mAmount1000Tv'", TextView.class);
        amount1000View = view;
        // Every listener forwards the tapped view, letting the fragment's switch on id pick the
        // preset or the confirm path; rapid repeat taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.amount5000_tv, "field 'mAmount5000Tv' and method 'onViewClicked'");
        target.mAmount5000Tv = Utils.castView(view, R.id.amount5000_tv, "field 'mAmount5000Tv'", TextView.class);
        amount5000View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.amount10000_tv, "field 'mAmount10000Tv' and method 'onViewClicked'");
        target.mAmount10000Tv = Utils.castView(view, R.id.amount10000_tv, "field 'mAmount10000Tv'", TextView.class);
        amount10000View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button has no field, so only its view is kept here.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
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
        ZjyjFragment target = this.target;
        // Reading target into a local and nulling it first makes any later unbind call hit this
        // guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all eight fields keeps the fragment from holding views after its layout is
        // released.
        target.mAmountTv = null;
        target.mNameTv = null;
        target.mZjhmTv = null;
        target.mFwzlTv = null;
        target.mAmountEdit = null;
        target.mAmount1000Tv = null;
        target.mAmount5000Tv = null;
        target.mAmount10000Tv = null;

        // Each anonymous listener captures target, so removing it breaks the view-to-fragment
        // reference before the stored view is dropped.
        amount1000View.setOnClickListener(null);
        amount1000View = null;
        amount5000View.setOnClickListener(null);
        amount5000View = null;
        amount10000View.setOnClickListener(null);
        amount10000View = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
