/*
 * ButterKnife binding: the constructor looks up pdfView in source and assigns it to mPDFView;
 * unbind clears the field and the target, so a second unbind throws.
 */
package com.zaldenix.rent.biz.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zaldenix.rent.R;

public class PDFFragment_ViewBinding implements Unbinder {
  private PDFFragment target;

  public PDFFragment_ViewBinding(PDFFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a PDFView.
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PDFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPDFView = null;
  }
}
