/*
 * Binds DkyhkFragment's recycler view on construction and clears it in unbind, which throws if
 * called twice.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class DkyhkFragment_ViewBinding implements Unbinder {
    private DkyhkFragment target;

    public DkyhkFragment_ViewBinding(DkyhkFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DkyhkFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
