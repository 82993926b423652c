/*
 * Connects AddMemberFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id in source and casts it to its field's type. For the six
 * clickable views it also keeps a reference and attaches a listener that forwards the click to
 * onViewClicked. unbind reverses this: it nulls every field on the fragment and removes each
 * listener, and a second call throws because target is already cleared.
 */
package com.zaldenix.rent.biz.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class AddMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private AddMemberFragment target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View avatarImgClick;
  private View xbTvClick;
  private View addBtnClick;
  private View deleteBtnClick;
  private View hyzkTvClick;
  private View rylxTvClick;

  public AddMemberFragment_ViewBinding(final AddMemberFragment target, View source) {
    this.target = target;

    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mXmEdit = Utils.findRequiredViewAsType(source, R.id.xm_edit, "field 'mXmEdit'", EditText.class);
    target.mLxdhEdit = Utils.findRequiredViewAsType(source, R.id.lxdh_edit, "field 'mLxdhEdit'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'mAvatarImg' and method 'onViewClicked'");
    target.mAvatarImg = Utils.castView(view, R.id.avatar_img, "field 'mAvatarImg'", ImageView.class);
    avatarImgClick = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread has handled the
    // current one, so a rapid repeat does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGxEdit = Utils.findRequiredViewAsType(source, R.id.gx_edit, "field 'mGxEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xb_tv, "field 'mXbTv' and method 'onViewClicked'");
    target.mXbTv = Utils.castView(view, R.id.xb_tv, "field 'mXbTv'", TextView.class);
    xbTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mZjhmEdit = Utils.findRequiredViewAsType(source, R.id.zjhm_edit, "field 'mZjhmEdit'", EditText.class);
    target.mGzdwEdit = Utils.findRequiredViewAsType(source, R.id.gzdw_edit, "field 'mGzdwEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onViewClicked'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", Button.class);
    addBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", Button.class);
    deleteBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGtczrLl = Utils.findRequiredViewAsType(source, R.id.gtczr_ll, "field 'mGtczrLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hyzk_tv, "field 'mHyzkTv' and method 'onViewClicked'");
    target.mHyzkTv = Utils.castView(view, R.id.hyzk_tv, "field 'mHyzkTv'", TextView.class);
    hyzkTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJwhEdit = Utils.findRequiredViewAsType(source, R.id.jwh_edit, "field 'mJwhEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rylx_tv, "field 'mRylxTv' and method 'onViewClicked'");
    target.mRylxTv = Utils.castView(view, R.id.rylx_tv, "field 'mRylxTv'", TextView.class);
    rylxTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberFragment target = this.target;
    // Guards against a second unbind, so the fields below are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXmEdit = null;
    target.mLxdhEdit = null;
    target.mAvatarImg = null;
    target.mGxEdit = null;
    target.mXbTv = null;
    target.mZjhmEdit = null;
    target.mGzdwEdit = null;
    target.mAddBtn = null;
    target.mDeleteBtn = null;
    target.mGtczrLl = null;
    target.mHyzkTv = null;
    target.mJwhEdit = null;
    target.mRylxTv = null;

    // Listeners are removed as well, because each anonymous listener holds the final target and
    // would otherwise keep the fragment reachable from its view.
    avatarImgClick.setOnClickListener(null);
    avatarImgClick = null;
    xbTvClick.setOnClickListener(null);
    xbTvClick = null;
    addBtnClick.setOnClickListener(null);
    addBtnClick = null;
    deleteBtnClick.setOnClickListener(null);
    deleteBtnClick = null;
    hyzkTvClick.setOnClickListener(null);
    hyzkTvClick = null;
    rylxTvClick.setOnClickListener(null);
    rylxTvClick = null;
  }
}
