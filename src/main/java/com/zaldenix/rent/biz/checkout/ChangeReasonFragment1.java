/*
 * Shows a form for one house-change reason with two mutually exclusive options and returns the
 * chosen option to the screen that opened it. add opens the form for a result, and initView
 * prefills the original household count from the cached contract. Clicks on the checkboxes switch
 * which detail panel is visible. commit packs the answer into an Intent and closes the fragment.
 */
package com.zaldenix.rent.biz.checkout;

import android.content.Intent;
import android.text.TextUtils;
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
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;

public class ChangeReasonFragment1 extends BaseFragment {

    @BindView(R.id.checkbox1)
    AppCompatCheckBox mCheckbox1;
    @BindView(R.id.checkbox2)
    AppCompatCheckBox mCheckbox2;
    @BindView(R.id.origin_edit)
    EditText mOriginEdit;
    @BindView(R.id.now_edit)
    EditText mNowEdit;
    @BindView(R.id.check_ll1)
    LinearLayout mCheckLl1;
    /**
     * Despite its id this panel is a TextView; the code only shows or hides it.
     */
    @BindView(R.id.check_ll2)
    TextView mCheckLl2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changereason1;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // No presenter is created; all logic here works directly on the bound views.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("换房原因详情");

        //①原家庭人口
        PersonalContractBean.DataBean bean = CacheHelper.getContract();
        // Fills the count with the size of the jtcyxx list; for example, three entries give "3".
        // When the contract or the list is null, the field keeps its layout text.
        if (bean != null && bean.jtcyxx != null) {
            mOriginEdit.setText(String.valueOf(bean.jtcyxx.size()));
        }
    }

    public static void add(BaseActivity activity) {
        // Opens the fragment through addFragmentForResult with 1 as the second argument.
        activity.addFragmentForResult(new ChangeReasonFragment1(), 1);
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
     * Option one needs both counts, and a blank value shows a toast and keeps the fragment open.
     * Any other state, including neither box checked, is sent as type 2 with no counts. The counts
     * travel as trimmed strings, not numbers.
     */
    private void commit() {
        Intent intent = new Intent();
        if (mCheckbox1.isChecked()) {
            //当选第一项时，原家庭人数和现家庭人数都必须填写
            String originCount = mOriginEdit.getText().toString().trim();
            String nowCount = mNowEdit.getText().toString().trim();
            if (TextUtils.isEmpty(originCount) || TextUtils.isEmpty(nowCount)) {
                showToast("请填写完整的信息");
                return;
            }
            intent.putExtra("type", 1);
            intent.putExtra("originCount", originCount);
            intent.putExtra("nowCount", nowCount);
        } else {
            intent.putExtra("type", 2);
        }
        // The result is set before removeFragment so it is already in place when the fragment
        // leaves.
        setFragmentResult(1, intent);
        removeFragment();
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so tapping an already checked box
     * unchecks it. The !isChecked test then checks it again, so the chosen option stays selected.
     * The visibility test also restores the state when the box is checked but its panel is hidden.
     */
    private void check1() {
        if (!mCheckbox1.isChecked() || mCheckLl1.getVisibility() != View.VISIBLE) {
            mCheckbox1.setChecked(true);
            mCheckbox2.setChecked(false);
            mCheckLl1.setVisibility(View.VISIBLE);
            mCheckLl2.setVisibility(View.GONE);
        }
    }

    private void check2() {
        if (!mCheckbox2.isChecked() || mCheckLl2.getVisibility() != View.VISIBLE) {
            mCheckbox2.setChecked(true);
            mCheckbox1.setChecked(false);
            mCheckLl2.setVisibility(View.VISIBLE);
            mCheckLl1.setVisibility(View.GONE);
        }
    }
}
