/*
 * Wires BzjPayFragment's bound fields and its next-button click to views found in the inflated
 * layout, and undoes that wiring in unbind. The constructor fails fast if any required view is
 * missing or has the wrong type.
 */
package com.zaldenix.rent.biz.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class BzjPayFragment_ViewBinding implements Unbinder {
  private BzjPayFragment target;

  /**
   * Keeps the next button so unbind can remove its listener after target is cleared.
   */
  private View view2131296846;

  public BzjPayFragment_ViewBinding(final BzjPayFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadNameTv = Utils.findRequiredViewAsType(source, R.id.headName_tv, "field 'mHeadNameTv'", TextView.class);
    target.mCardIdTv = Utils.findRequiredViewAsType(source, R.id.cardId_tv, "field 'mCardIdTv'", TextView.class);
    target.mBzjTv = Utils.findRequiredViewAsType(source, R.id.bzj_tv, "field 'mBzjTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view2131296846 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BzjPayFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadNameTv = null;
    target.mCardIdTv = null;
    target.mBzjTv = null;
    target.mDateTv = null;
    target.mAddressTv = null;

    // Detaching the listener stops a late click from calling into a fragment whose views are
    // already cleared.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
