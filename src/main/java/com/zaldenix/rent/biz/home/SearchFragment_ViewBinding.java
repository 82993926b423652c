/*
 * Connects a SearchFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the fragment's fields and routes clicks on the retry text and the left button
 * to the fragment's onClick. unbind reverses all of it. The two click views are kept here so that
 * their listeners can be cleared later.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.MRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    private View tvLeftView;
    private View retryTvView;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecycler_view, "field 'mRecyclerView'", MRecyclerView.class);
        // The retry text is both a field and a click target, so one lookup serves both, and the
        // cast checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onClick'");
        target.mRetryTv = Utils.castView(view, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
        retryTvView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // passing the click on to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivSearch = null;
        target.mRecyclerView = null;
        target.mRetryTv = null;

        // Listeners are detached so that the views no longer hold the anonymous listeners, which
        // reference the fragment.
        retryTvView.setOnClickListener(null);
        retryTvView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
