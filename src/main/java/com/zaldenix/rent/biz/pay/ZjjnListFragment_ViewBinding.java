/*
 * Connects ZjjnListFragment to its inflated layout. The constructor looks up five views into the
 * fragment's fields and routes clicks on six views to onViewClicked, remembering each clickable
 * view. unbind reverses all of this and may run only once: after the first call target is null, so
 * a second call throws.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ZjjnListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the flag that detects a repeated
     * unbind.
     */
    private ZjjnListFragment target;

    /**
     * These references exist only so unbind can remove the listeners; the fragment itself holds
     * just the switch image among them.
     */
    private View switchImgView;
    private View zcRlView;
    private View yjRlView;
    private View qjRlView;
    private View zdRlView;
    private View backTvView;

    public ZjjnListFragment_ViewBinding(final ZjjnListFragment target, View source) {
        this.target = target;

        // The required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that message.
        target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLl'", LinearLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'mAmountTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        // One lookup serves both the field and the click binding, so the same view object is cast
        // into mSwitchImg and also given the listener.
        View view = Utils.findRequiredView(source, R.id.switch_img, "field 'mSwitchImg' and method 'onViewClicked'");
        target.mSwitchImg = Utils.castView(view, R.id.switch_img, "field 'mSwitchImg'", ImageView.class);
        switchImgView = view;
        // Each listener forwards the clicked view itself, so the fragment's switch on view id
        // decides what happens. DebouncingOnClickListener drops a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These rows have no field, only a click binding, so the view is kept here alone for later
        // cleanup.
        view = Utils.findRequiredView(source, R.id.zc_rl, "method 'onViewClicked'");
        zcRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yj_rl, "method 'onViewClicked'");
        yjRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qj_rl, "method 'onViewClicked'");
        qjRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zd_rl, "method 'onViewClicked'");
        zdRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back control is bound last, but order does not matter since every click goes through
        // the same handler.
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before any cleanup, so even a failure part-way
        // leaves the guard armed against a second call.
        ZjjnListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields keeps it from holding views after its layout is
        // gone.
        target.mTopLl = null;
        target.mBottomLl = null;
        target.mAmountTv = null;
        target.mTimeTv = null;
        target.mSwitchImg = null;

        // Each anonymous listener captures target, so detaching it prevents the views from keeping
        // the fragment reachable.
        switchImgView.setOnClickListener(null);
        switchImgView = null;
        zcRlView.setOnClickListener(null);
        zcRlView = null;
        yjRlView.setOnClickListener(null);
        yjRlView = null;
        qjRlView.setOnClickListener(null);
        qjRlView = null;
        zdRlView.setOnClickListener(null);
        zdRlView = null;
        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
