/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes taps on six
 * views to the fragment's onClick. The constructor must run on the inflated root before the
 * fragment touches those fields. unbind reverses every step exactly once.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.MRecyclerView;

public class HomeTab7FindHouseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is how a second unbind is detected.
     */
    private HomeTab7FindHouseFragment target;

    /**
     * Each of these six fields keeps one view that received a click listener, so unbind can detach
     * that listener later.
     */
    private View view7f09013b;
    private View view7f09013c;
    private View view7f09013d;
    private View view7f09013e;
    private View view7f0901d3;
    private View view7f090209;

    public HomeTab7FindHouseFragment_ViewBinding(final HomeTab7FindHouseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks the id, so a renamed or removed
        // view shows up immediately rather than as a later null.
        view = Utils.findRequiredView(source, R.id.findhouse_apartment, "field 'layoutApartment' and method 'onClick'");
        target.layoutApartment = Utils.castView(view, R.id.findhouse_apartment, "field 'layoutApartment'", LinearLayout.class);
        view7f09013b = view;
        // The debouncing listener filters rapid repeat taps before forwarding the view to the
        // fragment's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findhouse_optimization, "field 'layoutOptimization' and method 'onClick'");
        target.layoutOptimization = Utils.castView(view, R.id.findhouse_optimization, "field 'layoutOptimization'", LinearLayout.class);
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findhouse_personal_houses, "field 'layoutPersonalHouses' and method 'onClick'");
        target.layoutPersonalHouses = Utils.castView(view, R.id.findhouse_personal_houses, "field 'layoutPersonalHouses'", LinearLayout.class);
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findhouse_public_houses, "field 'layoutPublic_houses' and method 'onClick'");
        target.layoutPublic_houses = Utils.castView(view, R.id.findhouse_public_houses, "field 'layoutPublic_houses'", LinearLayout.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only bound with a type check. It has no click listener, so no view is kept for it.
        target.mMarketRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_recyclerView_tab7, "field 'mMarketRecyclerView'", MRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layoutMoreInfo, "field 'layoutMoreInfo' and method 'onClick'");
        target.layoutMoreInfo = Utils.castView(view, R.id.layoutMoreInfo, "field 'layoutMoreInfo'", RelativeLayout.class);
        view7f0901d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Has a listener but no field on the fragment. The kept view is the only reference unbind
        // can use to detach it.
        view = Utils.findRequiredView(source, R.id.market_more_img, "method 'onClick'");
        view7f090209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeTab7FindHouseFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields first so it holds no views after unbinding. onDown's
        // null check relies on mMarketRecyclerView being null here.
        target.layoutApartment = null;
        target.layoutOptimization = null;
        target.layoutPersonalHouses = null;
        target.layoutPublic_houses = null;
        target.mMarketRecyclerView = null;
        target.layoutMoreInfo = null;

        // Each kept view has its listener removed before the reference is dropped, which breaks
        // the link from the view back to the fragment.
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
