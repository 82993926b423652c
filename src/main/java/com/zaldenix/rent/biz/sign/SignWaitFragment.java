/*
 * Shows the pending contract for the current user. initView starts a load through the presenter.
 * The result arrives in onUpdateUI, which fills in the property details, or in onErrorText, which
 * swaps the spinner for retry text. Tapping the retry text restores the spinner and loads again.
 * The next button asks the presenter to start signing. The presenter reports face-auth and
 * sign-query failures as prompt dialogs, and it is told when the view is torn down.
 */
package com.zaldenix.rent.biz.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.sign.entity.SignWaitBean;
import com.zaldenix.rent.biz.sign.mvp.SignWaitContract;
import com.zaldenix.rent.biz.sign.mvp.SignWaitPresenter;

public class SignWaitFragment extends BaseFragment<SignWaitPresenter> implements
 SignWaitContract.View {

  @BindView(R.id.status_tv)
  TextView mStatusTv;
  @BindView(R.id.des_tv)
  TextView mDesTv;
  @BindView(R.id.name_tv)
  TextView mNameTv;
  @BindView(R.id.room_tv)
  TextView mRoomTv;
  @BindView(R.id.rent_tv)
  TextView mRentTv;
  @BindView(R.id.address_tv)
  TextView mAddressTv;
  @BindView(R.id.retry_tv)
  TextView mRetryTv;
  @BindView(R.id.progressBar)
  ProgressBar mProgressBar;
  @BindView(R.id.root_ll)
  LinearLayout mRootLl;

  public static void add(BaseActivity activity) {
    activity.addFragment(new SignWaitFragment());
  }

  @Override
  protected SignWaitPresenter initPresenter() {
    return new SignWaitPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    setTitle("待签合同");
    // Loading starts as soon as the view is set up. The progress bar stays up until onUpdateUI or
    // onErrorText changes it.
    mPresenter.onLoad();
  }

  @OnClick({R.id.next_btn, R.id.retry_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.next_btn:
        mPresenter.onGenSign();
        break;
      case R.id.retry_tv:
        // This undoes the state onErrorText left, hiding the error text and showing the spinner,
        // before the same load runs again.
        mRetryTv.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mPresenter.onLoad();
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.onDestroyView();
  }

  @Override
  public void onUpdateUI(SignWaitBean.DataBean mDataBean) {
    mRetryTv.setVisibility(View.GONE);
    mProgressBar.setVisibility(View.GONE);
    mRootLl.setVisibility(View.VISIBLE);

    mNameTv.setText(mDataBean.xqmc);
    mRoomTv.setText("房号: " + mDataBean.fh);
    mRentTv.setText("月租: ¥" + mDataBean.yzj);
    mAddressTv.setText("地址: " + mDataBean.fwzl);
  }

  @Override
  public void onFaceAuthFail(String msg) {
    // The dialog is built only while the fragment is not detached. Otherwise the message is
    // dropped.
    if (!isDetached()) {
      new AlertDialog.Builder(mActivity)
          .setTitle(R.string.text_prompt)
          .setMessage(msg)
          .setPositiveButton(R.string.text_confirm, null)
          .show();
    }
  }

  @Override
  public void onSignQueryReadError(String msg) {
    if (!isDetached()) {
      new AlertDialog.Builder(mActivity)
          .setTitle(R.string.text_prompt)
          .setMessage(msg)
          .setPositiveButton(R.string.text_confirm, null)
          .show();
    }
  }

  @Override
  public void onErrorText(String errorText) {
    // The progress bar is hidden and the message is put into mRetryTv, which then becomes the tap
    // target for reloading. mRootLl's visibility is left unchanged.
    mProgressBar.setVisibility(View.GONE);
    mRetryTv.setVisibility(View.VISIBLE);
    mRetryTv.setText(errorText);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_signwait;
  }
}
