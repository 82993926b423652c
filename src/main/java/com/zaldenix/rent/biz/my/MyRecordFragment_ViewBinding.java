/*
 * Binds MyRecordFragment's mRecyclerView to the layout's recyclerView view and releases it on
 * unbind, after which this binding cannot be reused.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class MyRecordFragment_ViewBinding implements Unbinder {
  private MyRecordFragment target;

  public MyRecordFragment_ViewBinding(MyRecordFragment target, View source) {
    this.target = target;

    // Fails with an exception when the view is absent or is not a RecyclerView, rather than
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecordFragment target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
