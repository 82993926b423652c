/*
 * Connects a TestFragment to its layout. The constructor finds each of the eleven buttons in
 * source, keeps a reference to it, and sets a DebouncingOnClickListener that forwards the click to
 * target.onClick. unbind undoes this in the same order: it rejects a second call, drops the
 * target, and removes each listener and reference. The constructor must run once before unbind,
 * and unbind may run only once.
 */
package com.zaldenix.rent.biz.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class TestFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private TestFragment target;

  /**
   * Each field keeps a button so that unbind can remove its listener later.
   */
  private View queryBtn;

  private View validBtn;

  private View djcxBtn;

  private View djddjdBtn;

  private View djddscBtn;

  private View djddztcxBtn;

  private View djddlsBtn;

  private View syssBtn;

  private View rztzsBtn;

  private View xfpzBtn;

  private View qrsBtn;

  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain all eleven
   * buttons.
   */
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. Each view is copied into its own field before
    // the next lookup replaces it.
    View view;
    // The description text is used only in the exception message when the view is not found.
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'onClick'");
    queryBtn = view;
    // The debouncing listener drops a click that follows another before the first click has
    // finished being handled, so rapid taps do not send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets TestFragment's switch choose the action from the view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_btn, "method 'onClick'");
    validBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.djcx_btn, "method 'onClick'");
    djcxBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.djddjd_btn, "method 'onClick'");
    djddjdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.djddsc_btn, "method 'onClick'");
    djddscBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.djddztcx_btn, "method 'onClick'");
    djddztcxBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.djddls_btn, "method 'onClick'");
    djddlsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.syss_btn, "method 'onClick'");
    syssBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rztzs_btn, "method 'onClick'");
    rztzsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xfpz_btn, "method 'onClick'");
    xfpzBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrs_btn, "method 'onClick'");
    qrsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the fragment it was built with, so removing the listeners
    // stops the views from keeping the fragment reachable.
    queryBtn.setOnClickListener(null);
    queryBtn = null;
    validBtn.setOnClickListener(null);
    validBtn = null;
    djcxBtn.setOnClickListener(null);
    djcxBtn = null;
    djddjdBtn.setOnClickListener(null);
    djddjdBtn = null;
    djddscBtn.setOnClickListener(null);
    djddscBtn = null;
    djddztcxBtn.setOnClickListener(null);
    djddztcxBtn = null;
    djddlsBtn.setOnClickListener(null);
    djddlsBtn = null;
    syssBtn.setOnClickListener(null);
    syssBtn = null;
    rztzsBtn.setOnClickListener(null);
    rztzsBtn = null;
    xfpzBtn.setOnClickListener(null);
    xfpzBtn = null;
    qrsBtn.setOnClickListener(null);
    // After this, every field is null and the object cannot be bound again.
    qrsBtn = null;
  }
}
