/*
 * Connects a CheckinAddFragment to its layout. Sixteen views are found by id and assigned to the
 * fragment's fields, and seven views get a debounced click listener that calls the fragment's
 * onViewClicked, which switches on the view id. Four of the click views, the avatar image and the
 * three picker text views, are also fields. The member, urgent and commit buttons are looked up
 * only to attach their listener. unbind clears the fields and then the listeners, and it throws if
 * called again.
 */
package com.zaldenix.rent.biz.checkin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class CheckinAddFragment_ViewBinding implements Unbinder {
  private CheckinAddFragment target;

  /**
   * Each of these holds a view that has a click listener, so unbind can remove that listener.
   * Clearing the fragment's fields alone would leave the listener in place.
   */
  private View avatarImgClickView;
  private View hyzkTvClickView;
  private View zzmmTvClickView;
  private View rylxTvClickView;
  private View memberBtnClickView;
  private View urgentBtnClickView;
  private View commitBtnClickView;

  public CheckinAddFragment_ViewBinding(final CheckinAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another class. The
    // description string names the field in that error message.
    target.mXqmcTv = Utils.findRequiredViewAsType(source, R.id.xqmc_tv, "field 'mXqmcTv'", TextView.class);
    target.mFwdzTv = Utils.findRequiredViewAsType(source, R.id.fwdz_tv, "field 'mFwdzTv'", TextView.class);
    target.mDhTv = Utils.findRequiredViewAsType(source, R.id.dh_tv, "field 'mDhTv'", TextView.class);
    target.mXmTv = Utils.findRequiredViewAsType(source, R.id.xm_tv, "field 'mXmTv'", TextView.class);
    target.mXbTv = Utils.findRequiredViewAsType(source, R.id.xb_tv, "field 'mXbTv'", TextView.class);
    target.mZjhmTv = Utils.findRequiredViewAsType(source, R.id.zjhm_tv, "field 'mZjhmTv'", TextView.class);
    target.mGzdwEdit = Utils.findRequiredViewAsType(source, R.id.gzdw_edit, "field 'mGzdwEdit'", EditText.class);
    target.mLxdhEdit = Utils.findRequiredViewAsType(source, R.id.lxdh_edit, "field 'mLxdhEdit'", EditText.class);
    target.mJwhEdit = Utils.findRequiredViewAsType(source, R.id.jwh_edit, "field 'mJwhEdit'", EditText.class);
    target.mMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recyclerView, "field 'mMemberRecyclerView'", RecyclerView.class);
    target.mUrgentRecyclerView = Utils.findRequiredViewAsType(source, R.id.urgent_recyclerView, "field 'mUrgentRecyclerView'", RecyclerView.class);
    // For a view that is both a field and a click target, the view is fetched once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'mAvatarImg' and method 'onViewClicked'");
    target.mAvatarImg = Utils.castView(view, R.id.avatar_img, "field 'mAvatarImg'", ImageView.class);
    avatarImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMzEdit = Utils.findRequiredViewAsType(source, R.id.mz_edit, "field 'mMzEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hyzk_tv, "field 'mHyzkTv' and method 'onViewClicked'");
    target.mHyzkTv = Utils.castView(view, R.id.hyzk_tv, "field 'mHyzkTv'", TextView.class);
    hyzkTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zzmm_tv, "field 'mZzmmTv' and method 'onViewClicked'");
    target.mZzmmTv = Utils.castView(view, R.id.zzmm_tv, "field 'mZzmmTv'", TextView.class);
    zzmmTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rylx_tv, "field 'mRylxTv' and method 'onViewClicked'");
    target.mRylxTv = Utils.castView(view, R.id.rylx_tv, "field 'mRylxTv'", TextView.class);
    rylxTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No field receives this button, and only its click matters. In onViewClicked, member_btn
    // opens AddMemberFragment while the list has fewer than four members.
    view = Utils.findRequiredView(source, R.id.member_btn, "method 'onViewClicked'");
    memberBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.urgent_btn, "method 'onViewClicked'");
    urgentBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A commit click goes through onViewClicked to performCommit, which asks for confirmation
    // before anything reaches the presenter.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckinAddFragment target = this.target;
    // target guards against a second unbind: the first call sets it to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXqmcTv = null;
    target.mFwdzTv = null;
    target.mDhTv = null;
    target.mXmTv = null;
    target.mXbTv = null;
    target.mZjhmTv = null;
    target.mGzdwEdit = null;
    target.mLxdhEdit = null;
    target.mJwhEdit = null;
    target.mMemberRecyclerView = null;
    target.mUrgentRecyclerView = null;
    target.mAvatarImg = null;
    target.mMzEdit = null;
    target.mHyzkTv = null;
    target.mZzmmTv = null;
    target.mRylxTv = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the fragment
    // can be released once its view is gone.
    avatarImgClickView.setOnClickListener(null);
    avatarImgClickView = null;
    hyzkTvClickView.setOnClickListener(null);
    hyzkTvClickView = null;
    zzmmTvClickView.setOnClickListener(null);
    zzmmTvClickView = null;
    rylxTvClickView.setOnClickListener(null);
    rylxTvClickView = null;
    memberBtnClickView.setOnClickListener(null);
    memberBtnClickView = null;
    urgentBtnClickView.setOnClickListener(null);
    urgentBtnClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;
  }
}
