/*
 * Connects AccountCreateFragment to its layout. The constructor finds six input and display views
 * and stores them in the fragment's fields. It then attaches a debouncing click listener to seven
 * more views, and every one of those listeners forwards to the fragment's single onViewClicked
 * method. Each clickable view is kept in its own field so that unbind can detach its listener
 * later. The constructor must run before the fragment reads any bound field, and unbind can
 * succeed only once.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AccountCreateFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment that receives the bindings. unbind sets it to null, and a later unbind
   * uses that null to detect that the bindings were already cleared.
   */
  private AccountCreateFragment target;

  /**
   * These clickable views are held only so that unbind can remove their listeners. The fields are
   * private and are never handed to the fragment.
   */
  private View view2131296383;

  private View view2131296846;

  private View view2131297341;

  private View view2131296922;

  private View view2131296923;

  private View view2131296924;

  private View view2131296925;

  public AccountCreateFragment_ViewBinding(final AccountCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if source has no view with this id or if the view is not of the
    // given class. The quoted text names the field in that failure.
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mBankCardIdEdit = Utils.findRequiredViewAsType(source, R.id.cardId_edit, "field 'mBankCardIdEdit'", EditText.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'mAddressEdit'", EditText.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName_tv, "field 'mBankNameTv'", TextView.class);
    target.mWorkTv = Utils.findRequiredViewAsType(source, R.id.work_tv, "field 'mWorkTv'", TextView.class);
    target.mProtocolCb = Utils.findRequiredViewAsType(source, R.id.protocol_cb, "field 'mProtocolCb'", CheckBox.class);
    // Views used only for clicks are fetched without a cast, because only setOnClickListener is
    // called on them.
    view = Utils.findRequiredView(source, R.id.bank_ll, "method 'onViewClicked'");
    view2131296383 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps. The fragment can tell the seven
    // sources apart only by the view passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_ll, "method 'onViewClicked'");
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four protocol text views share the same handler as the buttons, so onViewClicked has to
    // branch on the view's id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.protocol_tv1, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv2, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv3, "method 'onViewClicked'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv4, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCreateFragment target = this.target;
    // A second call finds target already null and throws instead of working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be freed while the fragment object lives
    // on. Any fragment code that reads these fields afterwards gets null.
    target.mPhoneEdit = null;
    target.mBankCardIdEdit = null;
    target.mAddressEdit = null;
    target.mBankNameTv = null;
    target.mWorkTv = null;
    target.mProtocolCb = null;

    // Each listener is removed before its view reference is dropped. The anonymous listener
    // captures target, so leaving it on the view would keep the fragment reachable.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
