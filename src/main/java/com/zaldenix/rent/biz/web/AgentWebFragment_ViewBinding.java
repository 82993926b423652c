/*
 * Butter Knife binding for AgentWebFragment: the constructor finds content_ll in the inflated view
 * and assigns it to mContentLl, and unbind clears it.
 */
package com.zaldenix.rent.biz.web;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AgentWebFragment_ViewBinding implements Unbinder {
  private AgentWebFragment target;

  public AgentWebFragment_ViewBinding(AgentWebFragment target, View source) {
    this.target = target;

    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentWebFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLl = null;
  }
}
