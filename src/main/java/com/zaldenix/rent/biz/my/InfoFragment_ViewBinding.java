/*
 * Finds seven views in the inflated settings layout and casts three of them to SideView for the
 * fragment's fields. To all seven it attaches a debouncing click listener that forwards to
 * onViewClicked. It keeps the view references so unbind can detach each listener and drop both the
 * fragment fields and its own references. A second unbind throws.
 */
package com.zaldenix.rent.biz.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.SideView;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * These are held only so unbind can remove the listeners; the last four rows have no fragment
   * field.
   */
  private View avatarSideView;
  private View versionSideView;
  private View validateSideView;
  private View infoView;
  private View pwdView;
  private View cancellationView;
  private View logoutView;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // SideView.
    view = Utils.findRequiredView(source, R.id.avatarSide, "field 'mAvatarSide' and method 'onViewClicked'");
    target.mAvatarSide = Utils.castView(view, R.id.avatarSide, "field 'mAvatarSide'", SideView.class);
    avatarSideView = view;
    // The listener ignores clicks that arrive before its re-enable post runs on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_sv, "field 'mVersionSide' and method 'onViewClicked'");
    target.mVersionSide = Utils.castView(view, R.id.version_sv, "field 'mVersionSide'", SideView.class);
    versionSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.validate_sv, "field 'mValidateSide' and method 'onViewClicked'");
    target.mValidateSide = Utils.castView(view, R.id.validate_sv, "field 'mValidateSide'", SideView.class);
    validateSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are found only for their click; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.info_sv, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_sv, "method 'onViewClicked'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_sv, "method 'onViewClicked'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mAvatarSide = null;
    target.mVersionSide = null;
    target.mValidateSide = null;

    // Removing the anonymous listeners stops the views from keeping a reference to the fragment
    // through them.
    avatarSideView.setOnClickListener(null);
    avatarSideView = null;
    versionSideView.setOnClickListener(null);
    versionSideView = null;
    validateSideView.setOnClickListener(null);
    validateSideView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
