/*
 * Attaches CrzmFragment's RecyclerView field to the view with id recyclerView under the given
 * root, failing if it is missing or of another type. unbind clears the field, and a second unbind
 * throws.
 */
package com.zaldenix.rent.biz.crzm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CrzmFragment_ViewBinding implements Unbinder {
    private CrzmFragment target;

    public CrzmFragment_ViewBinding(CrzmFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CrzmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the field is cleared, so any later unbind hits the check above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
