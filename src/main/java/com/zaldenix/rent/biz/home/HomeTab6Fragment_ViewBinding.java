/*
 * Binds a home-tab fragment's views into its fields and routes clicks to its single onClick
 * handler. The constructor looks up each required view in the source hierarchy, casts the ones the
 * fragment keeps, and installs a debouncing listener that forwards the clicked view to
 * target.onClick. The three filter buttons and the retry text keep their own view references here
 * so unbind can detach their listeners. After unbind has cleared the fields and listeners, the
 * object cannot be reused.
 */
package com.zaldenix.rent.biz.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;
import com.zaldenix.rent.widget.ButtonFilter;

/**
 * Binds HomeTab6Fragment's views to its fields and sends clicks from the three filter buttons and
 * the retry text to target.onClick.
 */
public class HomeTab6Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HomeTab6Fragment target;

  /**
   * Held only so unbind can remove the click listener. The fragment's field for this view is
   * cleared separately.
   */
  private View btnFilterAreaView;

  private View btnFilterMoneyView;

  private View btnFilterTypeView;

  /**
   * The retry text has no field on the fragment, so this reference is its only handle for later
   * clearing.
   */
  private View retryTvView;

  /**
   * Each lookup throws if the id is absent from source. The quoted description strings only name
   * the field or method in that error message, so the layout must contain every id used here.
   */
  @UiThread
  public HomeTab6Fragment_ViewBinding(HomeTab6Fragment target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Looked up once as a plain View and then cast, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_filter_area, "field 'btnFilterArea' and method 'onClick'");
    target.btnFilterArea = Utils.castView(view, R.id.btn_filter_area, "field 'btnFilterArea'", ButtonFilter.class);
    btnFilterAreaView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. The fragment's onClick must tell the
    // four sources apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_money, "field 'btnFilterMoney' and method 'onClick'");
    target.btnFilterMoney = Utils.castView(view, R.id.btn_filter_money, "field 'btnFilterMoney'", ButtonFilter.class);
    btnFilterMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_type, "field 'btnFilterType' and method 'onClick'");
    target.btnFilterType = Utils.castView(view, R.id.btn_filter_type, "field 'btnFilterType'", ButtonFilter.class);
    btnFilterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only: no cast and no field assignment, because the fragment does not store this
    // view.
    view = Utils.findRequiredView(source, R.id.retry_tv, "method 'onClick'");
    retryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTab6Fragment target = this.target;
    // Throws on a second call instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a partial unbind cannot be repeated.
    this.target = null;

    target.tvCity = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.btnFilterArea = null;
    target.btnFilterMoney = null;
    target.btnFilterType = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it alive.
    btnFilterAreaView.setOnClickListener(null);
    btnFilterAreaView = null;
    btnFilterMoneyView.setOnClickListener(null);
    btnFilterMoneyView = null;
    btnFilterTypeView.setOnClickListener(null);
    btnFilterTypeView = null;
    retryTvView.setOnClickListener(null);
    retryTvView = null;
  }
}
