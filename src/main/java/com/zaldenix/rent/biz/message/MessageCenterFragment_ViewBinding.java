/*
 * Binds MessageCenterFragment's fields and click handlers to views found in a source view, and
 * clears them again on unbind. Each required lookup fails if its id is missing, and typed lookups
 * also fail on the wrong view type. The three clickable views are kept in fields so unbind can
 * detach their listeners, and all three forward to the fragment's onClick, which switches on the
 * view id. unbind works once; a second call throws because target is already null.
 */
package com.zaldenix.rent.biz.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  /**
   * Kept only so unbind can remove the listener from the back_tv view.
   */
  private View view7f090077;

  /**
   * Kept only so unbind can remove the listener from the tab_rl1 view.
   */
  private View view7f09032c;

  /**
   * Kept only so unbind can remove the listener from the tab_rl2 view.
   */
  private View view7f09032d;

  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mMessageFl = Utils.findRequiredViewAsType(source, R.id.message_fl, "field 'mMessageFl'", FrameLayout.class);
    target.mMessageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'mMessageCountTv'", TextView.class);
    target.mNotifyFl = Utils.findRequiredViewAsType(source, R.id.notify_fl, "field 'mNotifyFl'", FrameLayout.class);
    target.mNotifyCountTv = Utils.findRequiredViewAsType(source, R.id.notify_count_tv, "field 'mNotifyCountTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The indicators are bound as plain View, so no type check applies to them.
    target.mIndicatView1 = Utils.findRequiredView(source, R.id.indicate1_view, "field 'mIndicatView1'");
    target.mIndicatView2 = Utils.findRequiredView(source, R.id.indicate2_view, "field 'mIndicatView2'");
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    view7f090077 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rl1, "method 'onClick'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rl2, "method 'onClick'");
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageFl = null;
    target.mMessageCountTv = null;
    target.mNotifyFl = null;
    target.mNotifyCountTv = null;
    target.mViewPager = null;
    target.mIndicatView1 = null;
    target.mIndicatView2 = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
  }
}
