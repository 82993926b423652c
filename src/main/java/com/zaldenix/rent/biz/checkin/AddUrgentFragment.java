/*
 * Form for adding or editing one Member of type 1, following the same pattern as AddMemberFragment
 * but without a photo or type picker. add packs position and an optional Member into the
 * arguments. initView pre-fills the fields and switches to edit mode when a Member is given, and
 * the xb value is chosen from ListFilter.SEX through a picker. verifyInfo validates in a fixed
 * order, stopping with a toast at the first failing field, then posts the Member with an add or
 * edit event on EventBus and closes the fragment; delete posts only the stored position.
 */
package com.zaldenix.rent.biz.checkin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.PickerUtil;

import org.greenrobot.eventbus.EventBus;

public class AddUrgentFragment extends BaseFragment {

    @BindView(R.id.xm_edit)
    EditText mXmEdit;
    @BindView(R.id.lxdh_edit)
    EditText mLxdhEdit;
    @BindView(R.id.gx_edit)
    EditText mGxEdit;
    @BindView(R.id.xb_tv)
    TextView mXbTv;
    @BindView(R.id.zjhm_edit)
    EditText mZjhmEdit;
    @BindView(R.id.zz_edit)
    EditText mZzEdit;
    @BindView(R.id.add_btn)
    Button mAddBtn;
    @BindView(R.id.delete_btn)
    Button mDeleteBtn;
    /**
     * -1 for a new entry, otherwise the index sent with the delete event.
     */
    private int mPosition;

    /**
     * Pass position -1 for a new entry; member may be null, which opens an empty form.
     */
    public static void add(BaseActivity activity, Member member, int position) {
        AddUrgentFragment addUrgentFragment = new AddUrgentFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("total", member);
        addUrgentFragment.setArguments(bundle);

        activity.addFragment(addUrgentFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addurgent;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("紧急联系人");

        Bundle bundle = getArguments();
        if (null != bundle) {
            Member member = bundle.getParcelable("total");
            // The -1 default applies only if the key is absent; add always stores it.
            mPosition = bundle.getInt("position", -1);

            // An existing Member puts the form into edit mode: fields are filled, the add button's
            // label changes and delete becomes visible.
            if (null != member) {
                mXmEdit.setText(member.xm);
                mLxdhEdit.setText(member.lxdh);
                mGxEdit.setText(member.gx);
                mXbTv.setText(member.xb);
                mZjhmEdit.setText(member.zjhm);
                mZzEdit.setText(member.zz);

                mAddBtn.setText("修改");

                mDeleteBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.add_btn, R.id.xb_tv, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                verifyInfo();
                break;
            case R.id.xb_tv:
                String[] strings = ListFilter.SEX.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, strings, new PickerUtil.OnPickListener() {
                    @Override
                    public void onPicked(int options1, String item, int options2, String item2) {
                        mXbTv.setText(item);
                    }
                });
                break;
            // Sends only mPosition and closes the form, discarding the entered values.
            case R.id.delete_btn:
                EventBus.getDefault().post(new MessageEvent("checkin_urgent_delete", mPosition));
                removeFragment();
                break;
        }
    }

    /**
     * Same order-dependent checks as the member form, with two more rules: zjhm must be exactly 18
     * characters after trimming, and zz needs at least 2. The first failure shows a toast and
     * returns, leaving the form open.
     */
    private void verifyInfo() {
        String xm = mXmEdit.getText().toString().trim();
        String lxdh = mLxdhEdit.getText().toString().trim();
        String gx = mGxEdit.getText().toString().trim();
        String xb = mXbTv.getText().toString().trim();
        String zjhm = mZjhmEdit.getText().toString().trim();
        String zz = mZzEdit.getText().toString().trim();

        if (TextUtils.isEmpty(xm)) {
            showToast("请输入姓名");
            return;
        } else {
            if (xm.length() < 2) {
                showToast("请输入合法的姓名");
                return;
            }
        }

        if (TextUtils.isEmpty(lxdh)) {
            showToast("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(gx)) {
            showToast("请输入与承租人关系");
            return;
        } else {
            if (gx.length() < 2) {
                showToast("请输入合法的与承租人关系");
                return;
            }
        }

        if (TextUtils.isEmpty(xb)) {
            showToast("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(zjhm)) {
            showToast("请输入身份证号");
            return;
        } else {
            // Only the length is checked, so any 18 characters pass, while 17 or 19 characters are
            // rejected.
            if (zjhm.length() != 18) {
                showToast("请输入合法的身份证号");
                return;
            }
        }

        if (TextUtils.isEmpty(zz)) {
            showToast("请输入住址");
            return;
        } else {
            if (zz.length() < 2) {
                showToast("请输入合法的住址");
                return;
            }
        }

        Member member = new Member();
        member.gx = gx;
        member.zz = zz;
        member.lxdh = lxdh;
        member.xb = xb;
        member.xm = xm;
        member.zjhm = zjhm;
        // The result is always tagged type 1, whether it is new or edited.
        member.type = 1;

        // -1 selects the add event; both events carry the Member but not mPosition.
        if (-1 == mPosition) {
            EventBus.getDefault().post(new MessageEvent("checkin_urgent_add", member));
        } else {
            EventBus.getDefault().post(new MessageEvent("checkin_urgent_edit", member));
        }
        removeFragment();
    }
}
