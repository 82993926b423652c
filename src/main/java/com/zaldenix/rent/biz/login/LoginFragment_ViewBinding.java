/*
 * Connects a LoginFragment to its inflated view. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners that all call
 * LoginFragment.onClick. unbind reverses this by clearing the fields, detaching the listeners and
 * dropping every reference. The fragment's bound fields stay null until the constructor has run.
 */
package com.zaldenix.rent.biz.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.rent.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null. A second unbind then finds null and throws
   * IllegalStateException.
   */
  private LoginFragment target;

  /**
   * Clickable views are kept here, apart from the fragment fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View rbLoginPersonView;

  private View rbLoginYgView;

  private View rbLoginEnterpriseView;

  private View protocolTvView;

  private View loginBtnView;

  private View registerTvView;

  private View forgetPwdTvView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // layout mismatch fails at bind time instead of becoming a later null.
    view = Utils.findRequiredView(source, R.id.rb_login_person, "field 'mRbLoginPerson' and method 'onClick'");
    target.mRbLoginPerson = Utils.castView(view, R.id.rb_login_person, "field 'mRbLoginPerson'", RadioButton.class);
    rbLoginPersonView = view;
    // DebouncingOnClickListener shares one enabled flag that is re-armed by a post to the main
    // thread. Taps on any bound view that arrive before that post runs never reach onClick, so a
    // fast double tap triggers it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views get no listener; the fragment only changes their visibility.
    target.mViewLoginPerson = Utils.findRequiredView(source, R.id.view_login_person, "field 'mViewLoginPerson'");
    view = Utils.findRequiredView(source, R.id.rb_login_yg, "field 'mRbLoginYg' and method 'onClick'");
    target.mRbLoginYg = Utils.castView(view, R.id.rb_login_yg, "field 'mRbLoginYg'", RadioButton.class);
    rbLoginYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLoginYg = Utils.findRequiredView(source, R.id.view_login_yg, "field 'mViewLoginYg'");
    view = Utils.findRequiredView(source, R.id.rb_login_enterprise, "field 'mRbLoginEnterprise' and method 'onClick'");
    target.mRbLoginEnterprise = Utils.castView(view, R.id.rb_login_enterprise, "field 'mRbLoginEnterprise'", RadioButton.class);
    rbLoginEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLoginEnterprise = Utils.findRequiredView(source, R.id.view_login_enterprise, "field 'mViewLoginEnterprise'");
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'mPwdEdit'", EditText.class);
    target.mLlCert = Utils.findRequiredViewAsType(source, R.id.ll_cert, "field 'mLlCert'", LinearLayout.class);
    target.mCertEdit = Utils.findRequiredViewAsType(source, R.id.cert_edit, "field 'mCertEdit'", EditText.class);
    // protocol_tv is both a field and a click target, while protocol_bx is only read for its
    // checked state.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'mProtocolTv' and method 'onClick'");
    target.mProtocolTv = Utils.castView(view, R.id.protocol_tv, "field 'mProtocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProtocolCb = Utils.findRequiredViewAsType(source, R.id.protocol_bx, "field 'mProtocolCb'", AppCompatCheckBox.class);
    // The login, register and forgot-password views have no fragment field; they are stored only
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwd_tv, "method 'onClick'");
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbinding. Any later dereference of
    // them in the fragment throws NullPointerException.
    target.mRbLoginPerson = null;
    target.mViewLoginPerson = null;
    target.mRbLoginYg = null;
    target.mViewLoginYg = null;
    target.mRbLoginEnterprise = null;
    target.mViewLoginEnterprise = null;
    target.mNameEdit = null;
    target.mPwdEdit = null;
    target.mLlCert = null;
    target.mCertEdit = null;
    target.mProtocolTv = null;
    target.mProtocolCb = null;

    // Removing the listeners stops these views from reaching the fragment through the anonymous
    // listener objects.
    rbLoginPersonView.setOnClickListener(null);
    rbLoginPersonView = null;
    rbLoginYgView.setOnClickListener(null);
    rbLoginYgView = null;
    rbLoginEnterpriseView.setOnClickListener(null);
    rbLoginEnterpriseView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
  }
}
