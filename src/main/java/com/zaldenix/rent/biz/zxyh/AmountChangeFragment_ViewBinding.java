/*
 * Connects AmountChangeFragment to its layout. Eight views are found and stored in the fragment's
 * fields, and three views get debouncing click listeners that all forward to onViewClicked. The
 * confirm and code buttons serve as both fields and click sources, while select_rl is only a click
 * source. unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AmountChangeFragment_ViewBinding implements Unbinder {
  private AmountChangeFragment target;

  /**
   * These click sources are kept only so that unbind can remove their listeners.
   */
  private View view2131296480;

  private View view2131296857;

  private View view2131297014;

  public AmountChangeFragment_ViewBinding(final AmountChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mLogoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'mLogoImg'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName_tv, "field 'mBankNameTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    // castView checks the view already found against Button. That single lookup therefore fills
    // the field and also serves as the click source.
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.verifyNum_edit, "field 'mCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.num_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = Utils.castView(view, R.id.num_btn, "field 'mCodeBtn'", Button.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_rl, "method 'onViewClicked'");
    view2131297014 = view;
    // select_rl has no field, so the fragment identifies it only by the id of the view passed to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmountChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImg = null;
    target.mBankNameTv = null;
    target.mDesTv = null;
    target.mAmountEdit = null;
    target.mConfirmBtn = null;
    target.mPhoneEdit = null;
    target.mCodeEdit = null;
    target.mCodeBtn = null;

    // Each listener is cleared before its reference is dropped, because every anonymous listener
    // captures target.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
