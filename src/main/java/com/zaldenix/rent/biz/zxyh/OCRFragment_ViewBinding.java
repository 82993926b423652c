/*
 * Connects an OCRFragment's layout to the fragment's fields and its click handler. The constructor
 * looks up each required view in the source view. It stores the two images and the two text views
 * into the fragment, and sends clicks on the front image, the back image and the next button to
 * the one onViewClicked method. It keeps its own references to those three clickable views so that
 * unbind can remove their listeners later. unbind is meant to run once after construction, and a
 * second call throws.
 */
package com.zaldenix.rent.biz.zxyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class OCRFragment_ViewBinding implements Unbinder {
  private OCRFragment target;

  private View frontImgView;
  private View backImgView;
  private View nextBtnView;

  /**
   * Utils.findRequiredView throws an exception that names the given description string when an id
   * is missing from source, so the layout must contain all five ids.
   */
  public OCRFragment_ViewBinding(final OCRFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.front_img, "field 'mFrontImg' and method 'onViewClicked'");
    target.mFrontImg = Utils.castView(view, R.id.front_img, "field 'mFrontImg'", ImageView.class);
    frontImgView = view;
    // All three listeners forward to the same onViewClicked, so that method can tell the views
    // apart only by the id of the view it is passed.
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
    target.mXmTv = Utils.findRequiredViewAsType(source, R.id.xm_tv, "field 'mXmTv'", TextView.class);
    target.mZjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhm_tv, "field 'mZjhmTv'", TextView.class);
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
    OCRFragment target = this.target;
    // Clearing target first makes a second unbind raise IllegalStateException here instead of a
    // NullPointerException on the view fields that are already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrontImg = null;
    target.mBackImg = null;
    target.mXmTv = null;
    target.mZjhmTv = null;

    frontImgView.setOnClickListener(null);
    frontImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
