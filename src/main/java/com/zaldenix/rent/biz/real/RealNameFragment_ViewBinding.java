/*
 * Connects RealNameFragment to its layout. The constructor looks up each view by id in the source
 * view, assigns the six annotated fields and routes clicks on both images and the next button to
 * onViewClicked. unbind reverses this by clearing the fields and the three click listeners, and it
 * may be called only once.
 */
package com.zaldenix.rent.biz.real;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class RealNameFragment_ViewBinding implements Unbinder {
  private RealNameFragment target;

  private View frontImgView;
  private View backImgView;
  private View nextBtnView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  public RealNameFragment_ViewBinding(final RealNameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onViewClicked'");
    target.mFrontImg = Utils.castView(view, R.id.front_img, "field 'mFrontImg'", ImageView.class);
    frontImgView = view;
    // The debouncing listener drops a click that arrives right after an accepted one, so a double
    // tap does not start two OCR flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXmTv = Utils.findRequiredViewAsType(source, R.id.xm_tv, "field 'mXmTv'", EditText.class);
    target.mZjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhm_tv, "field 'mZjhmTv'", EditText.class);
    target.mEdValidBegin = Utils.findRequiredViewAsType(source, R.id.edValid_realname_begin, "field 'mEdValidBegin'", EditText.class);
    target.mEdValidEnd = Utils.findRequiredViewAsType(source, R.id.edValid_realname_end, "field 'mEdValidEnd'", EditText.class);
    // next_btn has no field, so only its view is kept, to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameFragment target = this.target;
    // A null target means unbind already ran, and a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrontImg = null;
    target.mBackImg = null;
    target.mXmTv = null;
    target.mZjhmTv = null;
    target.mEdValidBegin = null;
    target.mEdValidEnd = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous listeners.
    frontImgView.setOnClickListener(null);
    frontImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

  }
}
