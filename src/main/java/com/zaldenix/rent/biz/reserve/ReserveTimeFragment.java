/*
 * Collects a house-viewing reservation. add() creates the fragment with the project id and name in
 * its arguments, and initData copies them into fields and fills in the user's name, phone and card
 * number from SharedPreferences. initView sets the title and makes touches outside text fields
 * hide the keyboard. Tapping either time row opens a date picker and then a time picker, and the
 * combined result is written into that row. Submitting passes the project and all the field texts
 * to ReserveTimePresenter.onCommit, and onShowDialog shows a success prompt whose confirm button
 * closes the fragment.
 */
package com.zaldenix.rent.biz.reserve;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.reserve.mvp.ReserveTimeContract;
import com.zaldenix.rent.biz.reserve.mvp.ReserveTimePresenter;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.SharedPreferencesUtils;

import java.util.Calendar;

public class ReserveTimeFragment extends BaseFragment<ReserveTimePresenter> implements ReserveTimeContract.View {

    /**
     * Argument keys for the project name and id. KEY_NAME has the same text as the
     * SharedPreferences key read for the user's name, but the two are kept in separate stores.
     */
    public static final String KEY_NAME = "key_name";
    public static final String KEY_ID = "key_id";

    @BindView(R.id.root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.reserve_time_tv)
    TextView mReserveTimeTv;
    @BindView(R.id.hope_time_tv)
    TextView mHopeTimeTv;

    @BindView(R.id.hope_edit)
    EditText mHopeEdit;

    @BindView(R.id.type_edit)
    EditText mTypeEdit;

    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.cardId_tv)
    TextView mCardIdTv;
    @BindView(R.id.project_tv)
    TextView mProjectTv;

    /**
     * Set only in initData and only when arguments exist; otherwise they are still null when
     * handed to onCommit.
     */
    private String mProjectName;
    private String mProjectId;

    /**
     * Assigned in initView before setupUI installs the touch listeners that use it.
     */
    private InputMethodManager mInputMethodManager;

    public static void add(BaseActivity activity, String id, String name) {
        ReserveTimeFragment f = new ReserveTimeFragment();
        Bundle b = new Bundle();
        b.putString(KEY_NAME, name);
        b.putString(KEY_ID, id);
        f.setArguments(b);
        activity.addFragment(f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reservetime;
    }

    @Override
    protected ReserveTimePresenter initPresenter() {
        return new ReserveTimePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getArguments();
        if (b != null) {
            mProjectName = b.getString(KEY_NAME, "");
            mProjectId = b.getString(KEY_ID, "");

            // Profile values come from SharedPreferences with an empty-string default, and the
            // casts assume they were stored as strings.
            mNameTv.setText((String) SharedPreferencesUtils.getParam(getContext(), "key_name", ""));
            mPhoneTv.setText((String) SharedPreferencesUtils.getParam(getContext(), "key_phone", ""));
            mCardIdTv.setText((String) SharedPreferencesUtils.getParam(getContext(), "key_cardnum", ""));
            mProjectTv.setText(mProjectName);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("预约看房");
        mInputMethodManager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        setupUI(mRootLl);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any token from this screen's window works here. Returning false leaves the
                    // touch unconsumed, so clicks and scrolling still reach the view.
                    mInputMethodManager.hideSoftInputFromWindow(mHopeEdit.getWindowToken(),0);
                    return false;
                }
            });
        }
        // Only children present at this moment are covered; views added later get no listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @OnClick({R.id.reserve_ll, R.id.hope_ll, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reserve_ll:
                selectTime(R.id.reserve_ll);
                break;
            case R.id.hope_ll:
                selectTime(R.id.hope_ll);
                break;
            case R.id.commit_btn:
                // The texts are trimmed but not checked here, so empty fields reach the presenter
                // as empty strings.
                String type = mTypeEdit.getText().toString().trim();
                String reserveTime = mReserveTimeTv.getText().toString().trim();
                String hopeText = mHopeEdit.getText().toString().trim();
                String hopeTime = mHopeTimeTv.getText().toString().trim();
                mPresenter.onCommit(mProjectId, mProjectName, type, reserveTime, hopeText, hopeTime);
                break;
        }
    }

    private void selectTime(int id) {
        // One builder per call collects the date in onDateSet and then the time in onTimeSet, so a
        // label is only written after both pickers are confirmed.
        StringBuilder builder = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, R.style.DateDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        builder.append(year).append("-");
                        // DatePicker months are zero-based, so the month is shifted up by one and
                        // padded, for example index 8 becomes 09 and index 10 becomes 11.
                        if (month + 1 < 10) {
                            builder.append(0);
                        }
                        builder.append(month + 1).append("-");
                        if (day < 10) {
                            builder.append(0);
                        }
                        builder.append(day);

                        TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity, R.style.DateDialogTheme,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        L.d("hourOfDay: " + hourOfDay);
                                        L.d("minute: " + minute);
                                        builder.append(" ");
                                        // Two-digit padding renders hour 9 and minute 5 as 09:05
                                        // in 24-hour form.
                                        if (hourOfDay < 10) {
                                            builder.append(0);
                                        }
                                        builder.append(hourOfDay).append(":");
                                        if (minute < 10) {
                                            builder.append(0);
                                        }
                                        builder.append(minute);

                                        // The row id passed to selectTime decides which label
                                        // receives the combined text.
                                        switch (id) {
                                            case R.id.reserve_ll:
                                                mReserveTimeTv.setText(builder.toString());
                                                break;
                                            case R.id.hope_ll:
                                                mHopeTimeTv.setText(builder.toString());
                                                break;
                                        }
                                    }
                                },
                                // 传入当前的小时和分钟
                                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                                // 设置24小时格式
                                true
                        );
                        timePickerDialog.show();
                    }
                },
                // 设置初始日期
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // 可选日期限制为从现在起三个月内
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(System.currentTimeMillis());
        // Calendar is lenient, so adding 3 to month index 10 rolls over to index 1 of the next
        // year instead of failing. The picker's initial values were already read above, so this
        // change only affects the maximum.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 3);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onShowDialog() {
        // Not cancelable, so the prompt can only be left through the confirm button, which removes
        // this fragment.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage("预约成功!")
                .setCancelable(false)
                .setPositiveButton(R.string.text_confirm, (dialog, which) -> {
                    removeFragment();
                })
                .show();
    }
}
