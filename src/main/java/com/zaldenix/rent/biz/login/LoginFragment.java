/*
 * Drives a login screen with three mutually exclusive modes: person, yg and enterprise, each
 * marked by a checked radio button and an underline view. Bound clicks go to onClick, which
 * switches mode, opens a web page through WebViewFragment, or passes the current field values to
 * LoginPresenter.onLogin. The keyboard's done action in the password field also calls onLogin. A
 * stored phone and a password decoded from preferences prefill the form only when both are
 * non-empty.
 */
package com.zaldenix.rent.biz.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.login.mvp.LoginContract;
import com.zaldenix.rent.biz.login.mvp.LoginPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.KeyboardUtils;
import com.zaldenix.rent.util.SharedPreferencesUtils;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, TextWatcher {

    @BindView(R.id.rb_login_person)
    RadioButton mRbLoginPerson;
    @BindView(R.id.view_login_person)
    View mViewLoginPerson;
    @BindView(R.id.rb_login_yg)
    RadioButton mRbLoginYg;
    @BindView(R.id.view_login_yg)
    View mViewLoginYg;
    @BindView(R.id.rb_login_enterprise)
    RadioButton mRbLoginEnterprise;
    @BindView(R.id.view_login_enterprise)
    View mViewLoginEnterprise;
    @BindView(R.id.name_edit)
    EditText mNameEdit;
    @BindView(R.id.pwd_edit)
    EditText mPwdEdit;
    @BindView(R.id.ll_cert)
    LinearLayout mLlCert;
    @BindView(R.id.cert_edit)
    EditText mCertEdit;
    @BindView(R.id.protocol_tv)
    TextView mProtocolTv;
    @BindView(R.id.protocol_bx)
    AppCompatCheckBox mProtocolCb;

    public static void add(BaseActivity mActivity) {
        mActivity.addFragment(new LoginFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login2;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarGone();
        findViewById(R.id.tv_login_left).setOnClickListener(v -> mActivity.onBackPressed());
        String phone = getPhone();
        String pwd = AESUtils.deCode((String) SharedPreferencesUtils.getParam(mActivity, "key_pwd", ""));
        // If either value is empty, such as a saved password with no phone, the form is left
        // blank.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            mNameEdit.setText(getPhone());
            mPwdEdit.setText(pwd);
            // Focus goes to the password field with the cursor after its last character, so the
            // user can submit or edit at once.
            mPwdEdit.setFocusable(true);
            mPwdEdit.setFocusableInTouchMode(true);
            mPwdEdit.requestFocus();
            mPwdEdit.setSelection(pwd.length());
        }
        // Added after the prefill, so setting the saved phone does not fire onTextChanged and
        // clear the password just restored.
        mNameEdit.addTextChangedListener(this);

        mPwdEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Arguments match the login button's order: agreement checkbox, trimmed account,
                // password and cert text, then the person and yg flags. Enterprise mode is the
                // case where both flags are false. Returning true consumes the done action.
                mPresenter.onLogin(mProtocolCb.isChecked(), mNameEdit.getText().toString().trim(), mPwdEdit.getText().toString().trim(), mCertEdit.getText().toString().trim(), mRbLoginPerson.isChecked(), mRbLoginYg.isChecked());
                return true;
            }
            return false;
        });
    }

    @Override
    @OnClick({R.id.rb_login_person, R.id.register_tv, R.id.rb_login_enterprise, R.id.login_btn, R.id.protocol_tv, R.id.rb_login_yg, R.id.forgetPwd_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_login_person:
                switchPerson(true);
                break;
            case R.id.rb_login_enterprise:
                switchPerson(false);
                break;
            case R.id.rb_login_yg:
                performYg();
                break;
            case R.id.login_btn:
                mPresenter.onLogin(mProtocolCb.isChecked(), mNameEdit.getText().toString().trim(), mPwdEdit.getText().toString().trim(), mCertEdit.getText().toString().trim(), mRbLoginPerson.isChecked(), mRbLoginYg.isChecked());
                break;
            case R.id.register_tv:
                // The register and forgot-password pages are built the same way: the web URL
                // prefix plus fixed query parameters that differ in transaction and branch codes.
                // Each carries a success return URL formed from the base URL prefix.
                WebViewFragment.add(mActivity,BuildUtils.getWebUrlPrefix()+"/LHECISM/B2CMainPlatV5?TXCODE=SJ0019&BRANCHID=530000000&SERVLET_NAME=B2CMainPlatV5&CCB_IBSVersion=V6&PT_STYLE=10&Chnl_TpCd=HW&RET_SUCC_URL=" + BuildUtils.getBaseUrlPrefix() + "/zjzl/app/back/login&OSType=01",true,"注册");
                break;
            case R.id.protocol_tv:
                WebViewFragment.add(mActivity,"https://www.rental-app.example/fileH5/privacyPolicy.html",true,"安居租赁隐私政策");
                break;
            case R.id.forgetPwd_tv:
                WebViewFragment.add(mActivity, BuildUtils.getWebUrlPrefix() + "/LHECISM/B2CMainPlatV5?TXCODE=SJ0031&BRANCHID=110000000&SERVLET_NAME=B2CMainPlatV5&CCB_IBSVersion=V6&PT_STYLE=10&Chnl_TpCd=HW&RET_SUCC_URL=" + BuildUtils.getBaseUrlPrefix() + "/zjzl/app/back/login", true, "忘记密码");
                break;
            default:
                break;
        }
    }

    /**
     * Checks only the yg radio button and underline, hides the cert row and sets the account hint.
     * Of the mode switches, only this one sets that hint text.
     */
    private void performYg() {
        mRbLoginYg.setChecked(true);
        mViewLoginYg.setVisibility(View.VISIBLE);
        mRbLoginPerson.setChecked(false);
        mViewLoginPerson.setVisibility(View.INVISIBLE);
        mRbLoginEnterprise.setChecked(false);
        mViewLoginEnterprise.setVisibility(View.INVISIBLE);
        mLlCert.setVisibility(View.GONE);
        mNameEdit.setHint("请输入员工账号");
    }

    /**
     * 转换个人和企业
     *
     * @param isPerson true 表示是个人, false 表示是企业
     */
    private void switchPerson(boolean isPerson) {
        if (isPerson) {
            mRbLoginPerson.setChecked(true);
            mViewLoginPerson.setVisibility(View.VISIBLE);
            mRbLoginEnterprise.setChecked(false);
            mViewLoginEnterprise.setVisibility(View.INVISIBLE);
            mLlCert.setVisibility(View.GONE);
        } else {
            mRbLoginPerson.setChecked(false);
            mViewLoginPerson.setVisibility(View.INVISIBLE);
            mRbLoginEnterprise.setChecked(true);
            mViewLoginEnterprise.setVisibility(View.VISIBLE);
            // Only enterprise mode shows the cert row. cert_edit's text is still passed to onLogin
            // in the other modes, read from the hidden field.
            mLlCert.setVisibility(View.VISIBLE);
        }
        // Both branches restore the phone hint and clear the yg selection, undoing what performYg
        // changed.
        mNameEdit.setHint("请输入手机号");
        mRbLoginYg.setChecked(false);
        mViewLoginYg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Hidden before the view is torn down, so a keyboard opened for the fields does not stay
        // on screen after the fragment goes.
        KeyboardUtils.hideSoftInput(mActivity);
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The password is cleared whenever the account text becomes exactly 10 characters long,
        // whether by typing or deleting. Other lengths leave it alone.
        if (10 == s.toString().length()) {
            mPwdEdit.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void initImmersionBar() {
        // Requests dark status bar text. 0.2f is the status bar alpha ImmersionBar applies on
        // devices where dark text is not available.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onShowLoadSuccess(boolean isSuccess) {
        // Forwarded only while WebViewFragment holds an instance; otherwise the result is dropped.
        if (WebViewFragment.getInstance() != null) {
            WebViewFragment.getInstance().onShowLoadSuccess(isSuccess);
        }
    }
}
