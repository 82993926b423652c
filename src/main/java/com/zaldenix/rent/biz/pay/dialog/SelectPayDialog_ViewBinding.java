/*
 * Connects SelectPayDialog's annotated fields and click handler to views in its inflated layout.
 * The constructor looks up each view by id, failing if a view is missing or of the wrong type, and
 * sends clicks on five views through debouncing listeners to onViewClicked. unbind reverses this
 * once by nulling the fields and listeners, and a second call throws.
 */
package com.zaldenix.rent.biz.pay.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
  private SelectPayDialog target;

  /**
   * The five clickable views are kept only so that unbind can detach their listeners.
   */
  private View closeImgView;
  private View channelRl1View;
  private View channelRl2View;
  private View channelRl3View;
  private View payBtnView;

  @UiThread
  public SelectPayDialog_ViewBinding(final SelectPayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // the wrong type. A mismatched layout therefore fails at bind time, not on first use.
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mCheckbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'mCheckbox1'", AppCompatCheckBox.class);
    target.mCheckbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'mCheckbox2'", AppCompatCheckBox.class);
    target.mCheckbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'mCheckbox3'", AppCompatCheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeImgView = view;
    // DebouncingOnClickListener ignores clicks that follow another debounced click in quick
    // succession, so a double tap on pay does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_rl1, "method 'onViewClicked'");
    channelRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_rl2, "method 'onViewClicked'");
    channelRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_rl3, "method 'onViewClicked'");
    channelRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a second unbind
    // fail at once, without touching views that were already cleared.
    SelectPayDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAmountTv = null;
    target.mCheckbox1 = null;
    target.mCheckbox2 = null;
    target.mCheckbox3 = null;

    // Removing each listener drops the anonymous listener's reference to the dialog, so the views
    // no longer keep the dialog reachable.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    channelRl1View.setOnClickListener(null);
    channelRl1View = null;
    channelRl2View.setOnClickListener(null);
    channelRl2View = null;
    channelRl3View.setOnClickListener(null);
    channelRl3View = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
