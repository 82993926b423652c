/*
 * Collects a volunteer-service form (name, phone, date, project, service types, content and
 * service time) and hands the trimmed values to ZyfwPresenter on commit. Name, phone and project
 * start from cached values, and the project choices come from the presenter through onShowXqmc.
 * Service types are chosen on ServiceTypeFragment. The list it returns goes through verifyTypes,
 * which fills the type text, builds the comma-joined ids in mIds, and shows or hides the extra
 * content row.
 */
package com.zaldenix.rent.biz.zyfw;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.zyfw.entity.ServiceType;
import com.zaldenix.rent.biz.zyfw.mvp.ZyfwContract;
import com.zaldenix.rent.biz.zyfw.mvp.ZyfwPresenter;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.KeyboardUtils;
import com.zaldenix.rent.util.PickerUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZyfwFragment extends BaseFragment<ZyfwPresenter> implements ZyfwContract.View {
    @BindView(R.id.name_edit)
    EditText mNameEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.project_tv)
    TextView mProjectTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    @BindView(R.id.service_tv)
    TextView mServiceTv;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    /**
     * Comma-joined ids of the checked types. It is null until verifyTypes runs, and "" when the
     * list has no checked item.
     */
    private String mIds;
    /**
     * Passed to the type screen on each visit so earlier choices stay checked, and replaced by the
     * list that screen returns.
     */
    private ArrayList<ServiceType> mTypes;

    public static void add(BaseActivity activity) {
        ZyfwFragment fragment = new ZyfwFragment();
        activity.addFragment(fragment);
    }

    @Override
    protected ZyfwPresenter initPresenter() {
        return new ZyfwPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zyfw;
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("志愿服务");
        mNameEdit.setText(CacheHelper.getContractName());
        mPhoneEdit.setText(CacheHelper.getContractPhone());
        mProjectTv.setText(CacheHelper.getContractProject());

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("报名记录");
        tvRight.setOnClickListener(v -> ZyfwNotesFragment.add(mActivity));

        mTypes = ServiceType.getTypes();
    }

    @OnClick({R.id.date_tv, R.id.project_tv, R.id.type_tv, R.id.service_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_tv:
                selectDate();
                break;
            case R.id.project_tv:
                mPresenter.getXqmcList();
                break;
            case R.id.type_tv:
                // Hides the keyboard before the type screen covers this one.
                KeyboardUtils.hideSoftInput(mActivity, mNameEdit);
                ServiceTypeFragment.add(mActivity, 1, mTypes);
                break;
            case R.id.service_tv:
                PickerUtil.showOptionPicker(mActivity, ListFilter.FWSJ.toArray(new String[0]),
                        (id, bean, code, key) -> {
                            mServiceTv.setText(bean);
                        });
                break;
            case R.id.commit_btn:
                // mIds can be null or "" here if no type was chosen; the presenter decides whether
                // that is accepted.
                mPresenter.onCommit(mNameEdit.getText().toString().trim(),
                        mPhoneEdit.getText().toString().trim(), mDateTv.getText().toString().trim(),
                        mProjectTv.getText().toString().trim(), mIds, mContentEdit.getText().toString().trim(),
                        mServiceTv.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Neither requestCode nor resultCode is checked. Without data the old mTypes stays, and
        // verifyTypes still refreshes the display from it.
        if (data != null) {
            mTypes = data.getParcelableArrayListExtra("total");
        }
        verifyTypes();
    }

    private void verifyTypes() {
        // Example: checked types named A and B with ids 3 and 999 give the text "A,B" and mIds
        // "3,999", and the content row is shown.
        if (mTypes != null && mTypes.size() > 0) {
            String typeRel;
            String typeReq;
            StringBuilder builderRel = new StringBuilder();
            StringBuilder builderReq = new StringBuilder();
            for (ServiceType type : mTypes) {
                if (type.isChecked) {
                    builderRel.append(type.name).append(",");
                    builderReq.append(type.id).append(",");
                }
            }
            typeRel = builderRel.toString();
            mIds = builderReq.toString();
            // The trailing comma is cut. With no checked item the text is "" with no comma, so the
            // type field is cleared.
            if (typeRel.endsWith(",")) {
                typeRel = typeRel.substring(0, typeRel.lastIndexOf(","));
                mTypeTv.setText(typeRel);
            } else {
                mTypeTv.setText("");
            }
            if (mIds.endsWith(",")) {
                mIds = mIds.substring(0, mIds.lastIndexOf(","));
            }
            if (mIds.contains("999")) {
                mContentLl.setVisibility(View.VISIBLE);
            } else {
                mContentLl.setVisibility(View.GONE);
            }
        } else {
            // A null or empty list clears the text and sets mIds back to null.
            mTypeTv.setText("");
            mIds = null;
            mContentLl.setVisibility(View.GONE);
            if (mTypes != null) {
                for (ServiceType type : mTypes) {
                    type.isChecked = false;
                }
            }
        }
    }

    private void selectDate() {
        // A new builder is made for each dialog, so text from an earlier pick is not carried over.
        StringBuilder builder = new StringBuilder();
        DatePickerDialog dialog = new DatePickerDialog(mActivity, R.style.DateDialogTheme, (view, year, month, dayOfMonth) -> {
            builder.append(year).append("-");
            // DatePickerDialog months start at 0, hence the +1. Month index 2 and day 5 become
            // "03" and "05".
            if (month + 1 < 10) {
                builder.append(0);
            }
            builder.append(month + 1).append("-");
            if (dayOfMonth < 10) {
                builder.append(0);
            }
            builder.append(dayOfMonth);
            mDateTv.setText(builder.toString());
        }, 1990, 0, 1);
        // Dates after the current moment cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    @Override
    public void onRemove() {
        // The presenter closes the form through this callback.
        removeFragment();
    }

    @Override
    public void onShowXqmc(List<String> list) {
        // The picked name only fills the project field; nothing else is stored.
        PickerUtil.showOptionPicker(mActivity, list.toArray(new String[0]),
                (id, bean, code, key) -> mProjectTv.setText(bean));
    }
}
