/*
 * Collects the details for a second house-change reason with two mutually exclusive options and
 * returns them to the opening screen. add opens the form for a result, and clicks on the
 * checkboxes swap the visible panel. For option one, commit packs two sets of name, location and
 * level entries into an Intent. It then closes the fragment.
 */
package com.zaldenix.rent.biz.checkout;

import android.content.Intent;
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
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

public class ChangeReasonFragment2 extends BaseFragment {

    @BindView(R.id.checkbox1)
    AppCompatCheckBox mCheckbox1;
    @BindView(R.id.checkbox2)
    AppCompatCheckBox mCheckbox2;
    @BindView(R.id.name_edit1)
    EditText mNameEdit1;
    @BindView(R.id.location_edit1)
    EditText mLocationEdit1;
    @BindView(R.id.level_edit1)
    EditText mLevelEdit1;
    @BindView(R.id.name_edit2)
    EditText mNameEdit2;
    @BindView(R.id.location_edit2)
    EditText mLocationEdit2;
    @BindView(R.id.level_edit2)
    EditText mLevelEdit2;
    @BindView(R.id.check_ll1)
    LinearLayout mCheckLl1;
    /**
     * A TextView despite its id; only its visibility changes.
     */
    @BindView(R.id.check_ll2)
    TextView mCheckLl2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changereason2;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("换房原因详情");
    }

    public static void add(BaseActivity activity) {
        // Opened with 2 as the second argument, while ChangeReasonFragment1 passes 1.
        activity.addFragmentForResult(new ChangeReasonFragment2(), 2);
    }

    @OnClick({R.id.checkbox1, R.id.checkbox2, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox1:
                check1();
                break;
            case R.id.checkbox2:
                check2();
                break;
            case R.id.commit_btn:
                commit();
                break;
        }
    }

    /**
     * Nothing is validated here, unlike the first reason form, so empty fields are sent as empty
     * strings. The keys cjrxm1/2, cjbw1/2 and cjdj1/2 carry the name, location and level fields,
     * in that order. Any state other than option one, including neither box checked, sends only
     * type 2.
     */
    private void commit() {
        Intent intent = new Intent();
        if (mCheckbox1.isChecked()) {
            String name1 = mNameEdit1.getText().toString().trim();
            String name2 = mNameEdit2.getText().toString().trim();
            String location1 = mLocationEdit1.getText().toString().trim();
            String location2 = mLocationEdit2.getText().toString().trim();
            String level1 = mLevelEdit1.getText().toString().trim();
            String level2 = mLevelEdit2.getText().toString().trim();
            intent.putExtra("type", 1);
            intent.putExtra("cjrxm1", name1);
            intent.putExtra("cjrxm2", name2);
            intent.putExtra("cjbw1", location1);
            intent.putExtra("cjbw2", location2);
            intent.putExtra("cjdj1", level1);
            intent.putExtra("cjdj2", level2);
        } else {
            intent.putExtra("type", 2);
        }
        // Result value 1 is set before removeFragment so it is in place when the fragment closes.
        setFragmentResult(1, intent);
        removeFragment();
    }

    /**
     * A CheckBox flips itself before this runs, so a tap on a checked box unchecks it and this
     * branch checks it again. After this method, box one is checked, box two is unchecked, and
     * only panel one is visible.
     */
    private void check1() {
        if (!mCheckbox1.isChecked() || mCheckLl1.getVisibility() != View.VISIBLE) {
            mCheckbox1.setChecked(true);
            mCheckbox2.setChecked(false);
            mCheckLl1.setVisibility(View.VISIBLE);
            mCheckLl2.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of check1 for the second option, with the same re-check behaviour on a repeated tap.
     */
    private void check2() {
        if (!mCheckbox2.isChecked() || mCheckLl2.getVisibility() != View.VISIBLE) {
            mCheckbox2.setChecked(true);
            mCheckbox1.setChecked(false);
            mCheckLl2.setVisibility(View.VISIBLE);
            mCheckLl1.setVisibility(View.GONE);
        }
    }
}
