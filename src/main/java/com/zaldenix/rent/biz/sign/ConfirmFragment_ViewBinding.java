/*
 * ButterKnife binding for ConfirmFragment: it binds the description text view and the input field
 * to the fragment's fields. It sends debounced clicks on the copy text and the confirm button to
 * onViewClicked. unbind clears both fields and both listeners.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class ConfirmFragment_ViewBinding implements Unbinder {
  private ConfirmFragment target;

  private View view2131296493;

  private View view2131296480;

  @UiThread
  public ConfirmFragment_ViewBinding(final ConfirmFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the ID is missing or the view has another type, so the layout must
    // provide a TextView and an EditText.
    target.mDestv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDestv'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is nulled; calling
    // unbind a second time throws.
    ConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDestv = null;
    target.mContentEdit = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
