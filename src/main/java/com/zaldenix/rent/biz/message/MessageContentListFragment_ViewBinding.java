/*
 * Binds the fragment's RecyclerView from the source view and clears it on unbind; a second unbind
 * throws because target has already been cleared.
 */
package com.zaldenix.rent.biz.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class MessageContentListFragment_ViewBinding implements Unbinder {
  private MessageContentListFragment target;

  public MessageContentListFragment_ViewBinding(MessageContentListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageContentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
