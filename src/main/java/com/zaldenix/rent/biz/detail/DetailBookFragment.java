/*
 * A screen for booking a viewing, opened through add, which packs a list position and an id into
 * the fragment arguments before the activity attaches it; initData later copies them back into
 * fields, and initView sets the title.
 */
package com.zaldenix.rent.biz.detail;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;

/**
 * 预约看房
 */

public class DetailBookFragment extends BaseFragment {

    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_ID = "KEY_ID";

    /**
     * Arguments must be set before addFragment so they are present when initData reads them.
     */
    public static void add(BaseActivity activity, int position, String id){

        BaseFragment fragment = new DetailBookFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putString(KEY_ID, id);

        fragment.setArguments(bundle);

        activity.addFragment(fragment);
    }

    @BindView(R.id.et_name)
    EditText etName;

    private int position;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detailbook;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitle("预约看房");
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, position stays 0 and id stays null.
        if(bundle != null){
            position = bundle.getInt(KEY_POSITION);
            id = bundle.getString(KEY_ID);
        }
    }
}
