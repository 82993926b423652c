/*
 * Connects YqsbFragment's annotated view fields to the views with matching ids under a root view.
 * It routes clicks on mXqmcTv, mXbTv, mHyzkTv, mAddMemberBtn and mCommitBtn to onViewClicked. The
 * constructor does all lookups at once, and unbind must be called once afterwards to release them.
 */
package com.zaldenix.rent.biz.checkin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class YqsbFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private YqsbFragment target;

  /**
   * The five clickable views are kept so unbind can remove the listeners set on them.
   */
  private View xqmcTvView;
  private View xbTvView;
  private View hyzkTvView;
  private View memberBtnView;
  private View commitBtnView;

  /**
   * Each required lookup throws if the layout lacks the id, using the given text to name the field
   * in the message. A layout missing any of these views therefore fails here rather than at first
   * use.
   */
  public YqsbFragment_ViewBinding(final YqsbFragment target, View source) {
    this.target = target;

    View view;
    // Views that also take a click are looked up untyped first, then cast to the field type and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.xqmc_tv, "field 'mXqmcTv' and method 'onViewClicked'");
    target.mXqmcTv = Utils.castView(view, R.id.xqmc_tv, "field 'mXqmcTv'", TextView.class);
    xqmcTvView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDhEdit = Utils.findRequiredViewAsType(source, R.id.dh_edit, "field 'mDhEdit'", EditText.class);
    target.mFwdzEdit = Utils.findRequiredViewAsType(source, R.id.fwdz_edit, "field 'mFwdzEdit'", EditText.class);
    target.mXmEdit = Utils.findRequiredViewAsType(source, R.id.xm_edit, "field 'mXmEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xb_tv, "field 'mXbTv' and method 'onViewClicked'");
    target.mXbTv = Utils.castView(view, R.id.xb_tv, "field 'mXbTv'", TextView.class);
    xbTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAvatarImg is bound but gets no click listener.
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", ImageView.class);
    target.mZjhmEdit = Utils.findRequiredViewAsType(source, R.id.zjhm_edit, "field 'mZjhmEdit'", EditText.class);
    target.mGzdwEdit = Utils.findRequiredViewAsType(source, R.id.gzdw_edit, "field 'mGzdwEdit'", EditText.class);
    target.mLxdhEdit = Utils.findRequiredViewAsType(source, R.id.lxdh_edit, "field 'mLxdhEdit'", EditText.class);
    target.mMzEdit = Utils.findRequiredViewAsType(source, R.id.mz_edit, "field 'mMzEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hyzk_tv, "field 'mHyzkTv' and method 'onViewClicked'");
    target.mHyzkTv = Utils.castView(view, R.id.hyzk_tv, "field 'mHyzkTv'", TextView.class);
    hyzkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJwhEdit = Utils.findRequiredViewAsType(source, R.id.jwh_edit, "field 'mJwhEdit'", EditText.class);
    target.mCzdwmcEdit = Utils.findRequiredViewAsType(source, R.id.czdw_edit, "field 'mCzdwmcEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.member_btn, "field 'mAddMemberBtn' and method 'onViewClicked'");
    target.mAddMemberBtn = Utils.castView(view, R.id.member_btn, "field 'mAddMemberBtn'", Button.class);
    memberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recyclerView, "field 'mMemberRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YqsbFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.mXqmcTv = null;
    target.mDhEdit = null;
    target.mFwdzEdit = null;
    target.mXmEdit = null;
    target.mXbTv = null;
    target.mAvatarImg = null;
    target.mZjhmEdit = null;
    target.mGzdwEdit = null;
    target.mLxdhEdit = null;
    target.mMzEdit = null;
    target.mHyzkTv = null;
    target.mJwhEdit = null;
    target.mCzdwmcEdit = null;
    target.mAddMemberBtn = null;
    target.mCommitBtn = null;
    target.mMemberRecyclerView = null;

    // Each listener is an anonymous class that holds target, so it is removed before the view
    // reference is dropped.
    xqmcTvView.setOnClickListener(null);
    xqmcTvView = null;
    xbTvView.setOnClickListener(null);
    xbTvView = null;
    hyzkTvView.setOnClickListener(null);
    hyzkTvView = null;
    memberBtnView.setOnClickListener(null);
    memberBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
