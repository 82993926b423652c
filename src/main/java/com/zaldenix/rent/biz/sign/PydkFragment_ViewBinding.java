/*
 * Binds and releases the RecyclerView of PydkFragment. The constructor finds R.id.recyclerView in
 * the inflated source view and stores it in mRecyclerView, and unbind clears that reference again.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class PydkFragment_ViewBinding implements Unbinder {
    private PydkFragment target;

    public PydkFragment_ViewBinding(PydkFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PydkFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
