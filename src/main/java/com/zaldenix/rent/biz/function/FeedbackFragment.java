/*
 * A feedback form screen that removes emoji from the text fields, fills address, phone and project
 * from CacheHelper, tracks which feedback type is selected, and passes every field to the
 * presenter on commit. The presenter answers through two callbacks: onShowXqmc offers a list for
 * picking the project, and onFeedbackSuccess clears the content and shows a dialog whose confirm
 * button removes the fragment. initView reads the bound view fields, so it must run after they
 * have been bound.
 */
package com.zaldenix.rent.biz.function;

import android.text.InputFilter;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.function.mvp.FeedbackContract;
import com.zaldenix.rent.biz.function.mvp.FeedbackPresenter;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.widget.EmojiInputFilter;
import com.zaldenix.rent.widget.ZJEditText;

import java.util.List;

public class FeedbackFragment extends BaseFragment<FeedbackPresenter> implements FeedbackContract.View,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Each call builds a new fragment with no arguments and passes it to the activity's
     * addFragment.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new FeedbackFragment());
    }

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.et_subject)
    ZJEditText mEtSubject;
    @BindView(R.id.et_content)
    ZJEditText mEtContent;
    @BindView(R.id.project_tv)
    TextView mProjectTv;
    @BindView(R.id.address_edit)
    ZJEditText mAddressEdit;
    @BindView(R.id.phone_edit)
    ZJEditText mPhoneEdit;

    /**
     * Holds the selected type's ordinal, 0 for SUGGEST and 1 for COMPLAIN. It starts at SUGGEST,
     * so a commit made without touching the radio group sends "0".
     */
    private int typeChecked = type.SUGGEST.ordinal();

    /**
     * The order of the constants sets the ordinals sent on commit, so reordering them changes the
     * submitted values.
     */
    public enum type {
        SUGGEST,
        COMPLAIN
    }

    @Override
    protected FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
        // setFilters replaces any filters the widget already had, and each field gets its own
        // array.
        mEtSubject.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mAddressEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mRadioGroup.setOnCheckedChangeListener(this);
        // These are only starting values taken from the cache, and the user can still edit them
        // before commit.
        mAddressEdit.setText(CacheHelper.getContractAddress());
        mPhoneEdit.setText(CacheHelper.getPhone());
        mProjectTv.setText(CacheHelper.getContractProject());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two known buttons leave typeChecked as it was.
        switch (checkedId){
            case R.id.rb_suggest:
                typeChecked = type.SUGGEST.ordinal();
                break;
            case R.id.rb_complain:
                typeChecked = type.COMPLAIN.ordinal();
                break;
        }
    }

    @OnClick({R.id.project_tv,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_tv:
                // Only requests the project list. The picker opens later, when the presenter calls
                // onShowXqmc.
                mPresenter.getXqmcList();
                break;
            case R.id.btn_commit:
                // The type is sent as a decimal string, for example "1" for COMPLAIN. The project
                // text is trimmed here.
                mPresenter.onCommit("" + typeChecked, mEtSubject.getString(), mEtContent.getString(),
                        mAddressEdit.getString(), mPhoneEdit.getString(), mProjectTv.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onShowXqmc(List<String> dataList) {
        // The list is copied into an array for the picker, and the picked item's text replaces the
        // project field.
        PickerUtil.showOptionPicker(mActivity, dataList.toArray(new String[0]),
                (index, item, itemCode, itemSpellCode) -> mProjectTv.setText(item));
    }

    @Override
    public void onFeedbackSuccess() {
        // Only the content is cleared, and the other fields keep their values. The fragment is
        // removed only if the dialog's confirm button is pressed.
        mEtContent.setText("");

        new AlertDialog.Builder(mActivity).setTitle(R.string.text_prompt).setMessage("提交成功")
                .setPositiveButton(R.string.text_confirm, (dialog, which) -> removeFragment())
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }
}
