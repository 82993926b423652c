/*
 * Binds a BaseStatusFragment's retry text, progress bar and root layout from the given view, and
 * fails if any id is missing or has the wrong type. unbind nulls the three fields and can run only
 * once; after that it throws IllegalStateException.
 */
package com.zaldenix.rent.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class BaseStatusFragment_ViewBinding implements Unbinder {
    private BaseStatusFragment target;

    @UiThread
    public BaseStatusFragment_ViewBinding(BaseStatusFragment target, View source) {
        this.target = target;

        target.mRetryTv = Utils.findRequiredViewAsType(source, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above instead of nulling the
        // fields again.
        this.target = null;

        target.mRetryTv = null;
        target.mProgressBar = null;
        target.mRootLl = null;
    }
}
