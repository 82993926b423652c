/*
 * Collects a repair rating. Three card views work as a single-choice group that sets the status to
 * 3, 2 or 1, and a text field holds comments. Commit passes the id, the status and the trimmed
 * text to the presenter. The id comes from the "total" argument set in add. The fragment registers
 * with EventBus and removes itself when RepairCompleteFragment posts "event_complete".
 */
package com.zaldenix.rent.biz.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.function.mvp.RepairEvaluationContract;
import com.zaldenix.rent.biz.function.mvp.RepairEvaluationPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairEvaluationFragment extends BaseFragment<RepairEvaluationPresenter> implements RepairEvaluationContract.View {

    /**
     * The value is stored under the "total" key, and initView reads it back into mId.
     */
    public static void add(BaseActivity activity,String total) {
        BaseFragment<RepairEvaluationPresenter> fragment = new RepairEvaluationFragment();
        Bundle data = new Bundle();
        data.putString("total", total);
        fragment.setArguments(data);
        activity.addFragment(fragment);
    }

    @BindView(R.id.position1_checkBox)
    AppCompatCheckBox mPosition1CheckBox;
    @BindView(R.id.position2_checkBox)
    AppCompatCheckBox mPosition2CheckBox;
    @BindView(R.id.position3_checkBox)
    AppCompatCheckBox mPosition3CheckBox;
    @BindView(R.id.content_edit)
    EditText mContentEdit;


    private String mId;
    /**
     * Defaults to 3, which matches the first card, so a commit made without choosing a card sends
     * 3.
     */
    private int mStatus = 3;

    @Override
    protected RepairEvaluationPresenter initPresenter() {
        return new RepairEvaluationPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle data = getArguments();
        // With no arguments, mId stays null and no title is set. Commit still works and sends the
        // null id.
        if(data == null) return;

        mId = data.getString("total");
        // The title is set only when the id is non-empty.
        if(!TextUtils.isEmpty(mId)) setTitle("报修评价");
    }

    @OnClick({R.id.position1_cardView, R.id.position2_cardView, R.id.position3_cardView, R.id.commit_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.position1_cardView:
                // The checkboxes are set by hand so that exactly one is checked. Cards map to
                // statuses as first → 3, second → 2, third → 1.
                mPosition1CheckBox.setChecked(true);
                mPosition2CheckBox.setChecked(false);
                mPosition3CheckBox.setChecked(false);
                mStatus = 3;
                break;
            case R.id.position2_cardView:
                mPosition1CheckBox.setChecked(false);
                mPosition2CheckBox.setChecked(true);
                mPosition3CheckBox.setChecked(false);
                mStatus = 2;
                break;
            case R.id.position3_cardView:
                mPosition1CheckBox.setChecked(false);
                mPosition2CheckBox.setChecked(false);
                mPosition3CheckBox.setChecked(true);
                mStatus = 1;
                break;
            case R.id.commit_btn:
                // For example, choosing the second card and typing " ok " sends (mId, 2, "ok").
                mPresenter.onCommit(mId,mStatus, mContentEdit.getText().toString().trim());
                break;
        }
    }

    /**
     * MAIN thread mode makes removeFragment run on the UI thread. Any other string event is
     * ignored. The subscription exists only because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("event_complete".equals(event))
            removeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repairevaluation;
    }
}
