/*
 * Runs the entry/exit registration form. On start it asks the presenter to load data, and the
 * presenter answers through onUpdateUI or onUpdateCzrInfo, which fill the form fields;
 * onUpdateCzrInfo also fills the member list. Member changes arrive as event-bus messages handled
 * in onMessageEvent, which change mMembers and notify mMemberAdapter. Submitting passes the form
 * values and the kept and deleted member lists to the presenter, whose onSuccess closes this
 * screen. A loaded record with wyqrzt equal to "1" makes the member list read-only and hides both
 * buttons.
 */
package com.zaldenix.rent.biz.checkin;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkin.adapter.MemberAdapter;
import com.zaldenix.rent.biz.checkin.entity.CzrInfoBean;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.mvp.YqsbContract;
import com.zaldenix.rent.biz.checkin.mvp.YqsbPresenter;
import com.zaldenix.rent.biz.crzm.CrzmFragment;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.sign.SignCompleteFragment;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出入登记提交
 */
public class YqsbFragment extends BaseFragment<YqsbPresenter> implements YqsbContract.View {
    @BindView(R.id.xqmc_tv)
    TextView mXqmcTv;
    @BindView(R.id.dh_edit)
    EditText mDhEdit;
    @BindView(R.id.fwdz_edit)
    EditText mFwdzEdit;
    @BindView(R.id.xm_edit)
    EditText mXmEdit;
    @BindView(R.id.xb_tv)
    TextView mXbTv;
    @BindView(R.id.avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.zjhm_edit)
    EditText mZjhmEdit;
    @BindView(R.id.gzdw_edit)
    EditText mGzdwEdit;
    @BindView(R.id.lxdh_edit)
    EditText mLxdhEdit;
    @BindView(R.id.mz_edit)
    EditText mMzEdit;
    @BindView(R.id.hyzk_tv)
    TextView mHyzkTv;
    @BindView(R.id.jwh_edit)
    EditText mJwhEdit;
    @BindView(R.id.czdw_edit)
    EditText mCzdwmcEdit;
    @BindView(R.id.member_btn)
    Button mAddMemberBtn;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.member_recyclerView)
    RecyclerView mMemberRecyclerView;

    /**
     * The adapter is backed by mMembers, the same list instance that the add, edit and delete
     * handlers change, so each change is followed by the matching notify call.
     */
    private MemberAdapter mMemberAdapter;
    private List<Member> mMembers;
    /**
     * Holds members removed from the list that carried an id. Each has delFlag set to 1 and is
     * passed to onCommit next to mMembers.
     */
    private List<Member> mDeleteMembers;
    /**
     * Null until onUpdateCzrInfo runs. While it is null, member rows stay editable.
     */
    private CzrInfoBean.DataBean mCzrInfo;

    /**
     * Index of the member row last tapped for editing, or -1 when none has been tapped. editMember
     * writes the edited member back to this index.
     */
    private int mMemberPosition = -1;

    public static void add(BaseActivity activity) {
        activity.addFragment(new YqsbFragment());
    }

    @Override
    protected YqsbPresenter initPresenter() {
        return new YqsbPresenter(this);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("出入登记");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("出入证明");
        tvRight.setOnClickListener(v -> CrzmFragment.add(mActivity));

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mMemberRecyclerView.setLayoutManager(manager);
        // The lists and the adapter must exist before onLoad below, because onUpdateCzrInfo
        // appends to mMembers and notifies the adapter.
        mMembers = new ArrayList<>();
        mDeleteMembers = new ArrayList<>();
        mMemberAdapter = new MemberAdapter(mMembers);
        mMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A record with wyqrzt equal to "1" is read-only, so tapping a row opens nothing.
            if (mCzrInfo != null && "1".equals(mCzrInfo.wyqrzt)) {
                return;
            }
            mMemberPosition = position;
            Member member  = mMembers.get(position);
            // Opens the editor with the tapped member and its index. The same index is remembered
            // above for the later edit event.
            AddMemberFragment.add(1, mActivity, member, position);
        });
        mMemberRecyclerView.setAdapter(mMemberAdapter);
        mPresenter.onLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yqsb;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Runs on the main thread, so the list and the adapter change where the UI reads them.
        // Unknown messages are ignored.
        switch (event.message){
            case "checkin_member_add":
                addMember(event);
                break;
            case "checkin_member_edit":
                editMember(event);
                break;
            case "checkin_member_delete":
                deleteMember(event);
                break;
            default:
                break;
        }
    }

    private void editMember(MessageEvent event){
        // The event is ignored when no row was tapped (position -1) or when the position no longer
        // fits the list, for example position 3 after the list has shrunk to 3 members.
        if (event.member != null && mMemberPosition >= 0 && mMemberPosition < mMembers.size()){
            mMembers.set(mMemberPosition, event.member);
            mMemberAdapter.notifyItemChanged(mMemberPosition);
        }
    }

    private void deleteMember(MessageEvent event) {
        // event.count carries the index to remove. Out-of-range values are ignored.
        if (event.count >= 0 && event.count < mMembers.size()) {
            Member member = mMembers.get(event.count);
            // Members carrying an id, such as those built from the loaded record, are flagged with
            // delFlag 1 and kept for the commit. Members without an id are simply dropped.
            if (!TextUtils.isEmpty(member.id)) {
                member.delFlag = 1;
                mDeleteMembers.add(member);
            }
            mMembers.remove(event.count);
            mMemberAdapter.notifyItemRemoved(event.count);
        }
    }

    private void addMember(MessageEvent event) {
        mMembers.add(event.member);
        // The new member is last, so its index is size minus one. For example, adding to a list of
        // 2 notifies position 2.
        mMemberAdapter.notifyItemInserted(mMembers.size() - 1);
    }

    @OnClick({R.id.member_btn, R.id.commit_btn, R.id.xqmc_tv,R.id.hyzk_tv, R.id.xb_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择婚姻状况
            case R.id.hyzk_tv:
                PickerUtil.showOptionPicker(mActivity, ListFilter.HYZK.toArray(new String[0]),
                        (options1, stringName, options2, option2) -> mHyzkTv.setText(stringName)
                );
                break;
            // 添加成员
            case R.id.member_btn:
                enterMember();
                break;
            // 提交
            case R.id.commit_btn:
                // Sends the trimmed text of all twelve form fields in a fixed order, followed by
                // the current and the deleted member lists.
                mPresenter.onCommit(mXqmcTv.getText().toString().trim(), mDhEdit.getText().toString().trim(),
                        mFwdzEdit.getText().toString().trim(), mXmEdit.getText().toString().trim(),
                        mXbTv.getText().toString().trim(), mZjhmEdit.getText().toString().trim(),
                        mGzdwEdit.getText().toString().trim(), mLxdhEdit.getText().toString().trim(),
                        mMzEdit.getText().toString().trim(), mHyzkTv.getText().toString().trim(),
                        mJwhEdit.getText().toString().trim(), mCzdwmcEdit.getText().toString().trim(), mMembers,
                        mDeleteMembers);
                break;
            // 选择性别
            case R.id.xb_tv:
                PickerUtil.showOptionPicker(mActivity, ListFilter.SEX.toArray(new String[0]),
                        (options1, stringName, options2, option2) -> mXbTv.setText(stringName)
                );
                break;
            // 选择小区名称
            case R.id.xqmc_tv:
                // The picker for this field opens only after the presenter returns the names
                // through onShowXqmc.
                mPresenter.getXqmcList();
                break;
        }
    }

    private void enterMember() {
        // Allows at most four members. With 3 members the editor opens in add mode (no member,
        // index -1); with 4 a toast is shown instead.
        if (mMembers.size() < 4) {
            AddMemberFragment.add(1, mActivity, null, -1);
        } else {
            showToast("您最多只能添加四位成员");
        }
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean bean) {
        // Fills only the fields this bean provides; the other fields keep their current text. The
        // sex code is translated by getXb.
        onLoadSuccess();
        if (bean != null) {
            mXqmcTv.setText(bean.xqmc);
            mDhEdit.setText(bean.zh);
            mFwdzEdit.setText(bean.fwzl);
            mXmEdit.setText(bean.xm);
            mXbTv.setText(getXb(bean.xb));
            mZjhmEdit.setText(bean.zjhm);
            mLxdhEdit.setText(bean.lxdh);
        }
    }

    private String getXb(String xb) {
        // Maps both forms of the code to the displayed label. For example, "2101" or "1" gives 男,
        // and any other value goes through StringUtils.formatEmpty.
        if ("2101".equals(xb) || "1".equals(xb)) {
            return "男";
        } else if ("2102".equals(xb) || "2".equals(xb)) {
            return "女";
        }
        return StringUtils.formatEmpty(xb);
    }

    @Override
    public void onSuccess() {
        // Closes this form before opening the completion screen with the value 15.
        removeFragment();
        SignCompleteFragment.add(mActivity, 15);
    }

    @Override
    public void onShowXqmc(List<String> data) {
        PickerUtil.showOptionPicker(mActivity, data.toArray(new String[0]),
                (options1, stringName, options2, option2) -> mXqmcTv.setText(stringName)
        );
    }

    @Override
    public void onUpdateCzrInfo(CzrInfoBean.DataBean dataBean) {
        // Stored before the fields are filled because the row click listener reads it to decide
        // whether rows can be edited.
        mCzrInfo = dataBean;
        onLoadSuccess();
        mXqmcTv.setText(mCzrInfo.xqmc);
        mDhEdit.setText(mCzrInfo.dh);
        mFwdzEdit.setText(mCzrInfo.fwzl);
        mXmEdit.setText(mCzrInfo.name);
        mXbTv.setText(mCzrInfo.xb);
        mZjhmEdit.setText(mCzrInfo.zjhm);
        mGzdwEdit.setText(mCzrInfo.gzdw);
        mLxdhEdit.setText(mCzrInfo.lxdh);
        mMzEdit.setText(mCzrInfo.mz);
        mHyzkTv.setText(mCzrInfo.hyzk);
        mJwhEdit.setText(mCzrInfo.hjdz);
        mCzdwmcEdit.setText(mCzrInfo.czdwmc);
        // The id number of a loaded record cannot be changed.
        mZjhmEdit.setEnabled(false);
        List<CzrInfoBean.DataBean.CzrGtczrInfoListBean> list = mCzrInfo.czrGtczrInfoList;
        if (list != null && list.size() > 0) {
            // Each co-resident entry becomes a Member with type 2, and cyxm is copied into both
            // cyxm and xm. The id is kept, so deleting that row later records it in
            // mDeleteMembers.
            for (CzrInfoBean.DataBean.CzrGtczrInfoListBean gtczrBean : list) {
                Member member = new Member();
                member.type = 2;
                member.hyzt = gtczrBean.hyzt;
                member.cyxm = gtczrBean.cyxm;
                member.xm = gtczrBean.cyxm;
                member.gx = gtczrBean.gx;
                member.id = gtczrBean.id;
                member.xb = gtczrBean.xb;
                member.zjhm = gtczrBean.zjhm;
                member.gzdw = gtczrBean.gzdw;
                member.lxdh = gtczrBean.lxdh;
                member.hj = gtczrBean.hj;
                mMembers.add(member);
            }
            mMemberAdapter.notifyDataSetChanged();
        }
        // For a record with wyqrzt equal to "1", adding and submitting are hidden, matching the
        // row click guard in initView.
        if ("1".equals(mCzrInfo.wyqrzt)) {
            mAddMemberBtn.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.GONE);
        }
    }
}
