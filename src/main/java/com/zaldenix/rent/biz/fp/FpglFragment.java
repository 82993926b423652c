/*
 * Shows the invoice-management screen with three entries, and a tap on any of them opens the same
 * prompt dialog. It has no presenter, so initPresenter returns null.
 */
package com.zaldenix.rent.biz.fp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

public class FpglFragment extends BaseFragment {

    public static void add(BaseActivity activity) {
        activity.addFragment(new FpglFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("发票管理");
    }

    @Override
    @OnClick({R.id.bzj_sv, R.id.zj_sv, R.id.list_sv})
    public void onClick(View v) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage(R.string.text_wait_develop)
                .setPositiveButton(R.string.text_confirm, null)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fpgl;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }
}
