/*
 * Binds AccountNotesFragment's RecyclerView from the layout when constructed and clears that field
 * on unbind. A second unbind throws because target is already null.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AccountNotesFragment_ViewBinding implements Unbinder {
  private AccountNotesFragment target;

  public AccountNotesFragment_ViewBinding(AccountNotesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
