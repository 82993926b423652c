/*
 * Connects a BaseListFragment to its inflated layout: the constructor finds the recycler and retry
 * views by id, stores them in the fragment's fields and sends debounced retry clicks to the
 * fragment's onClick. unbind undoes this once, nulling both fields and the click listener; calling
 * it again throws IllegalStateException.
 */
package com.zaldenix.rent.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.MRecyclerView;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    private View retryTvView;

    @UiThread
    public BaseListFragment_ViewBinding(final BaseListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecycler_view, "field 'mRecyclerView'", MRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onClick'");
        target.mRetryTv = Utils.castView(view, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
        // Holding the retry view here lets unbind detach its listener even after the fragment's
        // field has been cleared.
        retryTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRetryTv = null;

        retryTvView.setOnClickListener(null);
        retryTvView = null;
    }
}
