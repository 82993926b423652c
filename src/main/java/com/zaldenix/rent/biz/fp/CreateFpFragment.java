/*
 * Collects invoice details for a set of orders and hands them to the presenter. The static add
 * method packs the orders, an integer type and a payment into the fragment's arguments, and
 * initView reads them back, so the keys "total", "type" and "payment" must match in both places.
 * Two checkboxes act as a single choice that also shows or hides the mShLl row. The commit button
 * forwards the trimmed form text, the displayed amount, the orders and the type to
 * CreateFpPresenter.onCommit.
 */
package com.zaldenix.rent.biz.fp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.fp.entity.History;
import com.zaldenix.rent.biz.fp.mvp.CreateFpContract;
import com.zaldenix.rent.biz.fp.mvp.CreateFpPresenter;

import java.util.ArrayList;

public class CreateFpFragment extends BaseFragment<CreateFpPresenter> implements CreateFpContract.View {


    @BindView(R.id.qy_check)
    AppCompatCheckBox mQyCheck;
    @BindView(R.id.gr_check)
    AppCompatCheckBox mGrCheck;
    @BindView(R.id.gsmc_tv)
    EditText mGsmcEdit;
    @BindView(R.id.gssh_tv)
    EditText mGsshEdit;
    @BindView(R.id.email_edit)
    EditText mEmailEdit;
    @BindView(R.id.je_tv)
    TextView mJeTv;
    @BindView(R.id.sh_ll)
    LinearLayout mShLl;
    /**
     * A value of 0 picks the first title in initView and any other value picks the second; it is
     * passed unchanged to onCommit.
     */
    private int mType;
    private ArrayList<History> mOrders;

    public static void add(BaseActivity activity, ArrayList<History> orders, int type, double payment) {
        CreateFpFragment createFpFragment = new CreateFpFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("total", orders);
        bundle.putInt("type", type);
        bundle.putDouble("payment", payment);
        createFpFragment.setArguments(bundle);
        activity.addFragment(createFpFragment);
    }

    @Override
    protected CreateFpPresenter initPresenter() {
        return new CreateFpPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            if (mType == 0) {
                setTitle("租金开票");
            } else {
                setTitle("保证金开票");
            }
            double payment = arguments.getDouble("payment");
            // The amount is shown with String.valueOf, so 120.5 becomes "120.5", and the commit
            // step sends this displayed text rather than the original double.
            mJeTv.setText(String.valueOf(payment));
            //订单
            mOrders = arguments.getParcelableArrayList("total");
        } else {
            // Without arguments there is no type, amount or order list to work with, so the
            // fragment removes itself.
            removeFragment();
        }
    }


    @OnClick({R.id.gr_check, R.id.qy_check, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qy_check:
                // Checking one box always unchecks the other, so exactly one stays checked after
                // either is tapped; only the mQyCheck choice makes mShLl visible.
                mQyCheck.setChecked(true);
                mGrCheck.setChecked(false);
                mShLl.setVisibility(View.VISIBLE);
                break;
            case R.id.gr_check:
                mGrCheck.setChecked(true);
                mQyCheck.setChecked(false);
                mShLl.setVisibility(View.GONE);
                break;
            case R.id.commit_btn:
                //提交开票申请
                mPresenter.onCommit(false, mGsmcEdit.getText().toString().trim(), mGsshEdit.getText().toString().trim(), mJeTv.getText().toString().trim(), mEmailEdit.getText().toString().trim(), mOrders, mType);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_createfp;
    }
}
