/*
 * Drives a check-in form. initView sets up two RecyclerView lists, members and urgent contacts,
 * and asks the presenter to load data. The presenter replies through one of the onUpdateUI
 * overloads, which fill the header fields and seed the member list. Changes to either list arrive
 * later as MessageEvent posts keyed by a message string, while pickers and the photo selector fill
 * the other inputs. After the user confirms a dialog, the form values, both lists, the avatar path
 * and the picked personnel-type index all go to the presenter's onCommit.
 */
package com.zaldenix.rent.biz.checkin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkin.adapter.MemberAdapter;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.checkin.mvp.CheckinAddContract;
import com.zaldenix.rent.biz.checkin.mvp.CheckinAddPresenter;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckinAddFragment extends BaseFragment<CheckinAddPresenter> implements CheckinAddContract.View{
    @BindView(R.id.xqmc_tv)
    TextView mXqmcTv;
    @BindView(R.id.fwdz_tv)
    TextView mFwdzTv;
    @BindView(R.id.dh_tv)
    TextView mDhTv;
    @BindView(R.id.xm_tv)
    TextView mXmTv;
    @BindView(R.id.xb_tv)
    TextView mXbTv;
    @BindView(R.id.zjhm_tv)
    TextView mZjhmTv;
    @BindView(R.id.gzdw_edit)
    EditText mGzdwEdit;
    @BindView(R.id.lxdh_edit)
    EditText mLxdhEdit;
    @BindView(R.id.jwh_edit)
    EditText mJwhEdit;
    @BindView(R.id.member_recyclerView)
    RecyclerView mMemberRecyclerView;
    @BindView(R.id.urgent_recyclerView)
    RecyclerView mUrgentRecyclerView;
    @BindView(R.id.avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.mz_edit)
    EditText mMzEdit;
    @BindView(R.id.hyzk_tv)
    TextView mHyzkTv;
    @BindView(R.id.zzmm_tv)
    TextView mZzmmTv;
    @BindView(R.id.rylx_tv)
    TextView mRylxTv;

    /**
     * Each adapter is built around one of these same list objects, so the UI updates by changing
     * the list and then calling notifyDataSetChanged.
     */
    private List<Member> mMembers;
    private MemberAdapter mMemberAdapter;

    private List<Member> mUrgents;
    private MemberAdapter mUrgentAdapter;
    /**
     * Holds the local file path of the chosen avatar, using the compressed file when there is one.
     * It stays null until a photo is picked and is passed to onCommit as it is.
     */
    private String mAvatarUrl;

    /**
     * Stores the row index last tapped in each list, or -1 before any tap. Edit events replace the
     * entry at this index because they carry no index of their own.
     */
    private int mMemberPosition = -1;
    private int mUrgentPosition = -1;

    /**
     * Opens a new instance of this fragment inside the given activity.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new CheckinAddFragment());
    }

    @Override
    protected CheckinAddPresenter initPresenter() {
        return new CheckinAddPresenter(this);
    }

    @Override
    protected void onRetryLoad() {
        // A retry runs the same presenter load that initView starts.
        super.onRetryLoad();

        mPresenter.onLoad();
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("入住登记");

        // Each list needs its own layout manager, because RecyclerView rejects a layout manager
        // that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        mMemberRecyclerView.setLayoutManager(layoutManager);
        mUrgentRecyclerView.setLayoutManager(layoutManager1);

        mMembers = new ArrayList<>();
        mMemberAdapter = new MemberAdapter(mMembers);
        // Tapping a row saves its index and opens the editor with that member and index. The
        // result comes back through onMessageEvent as an edit or delete event.
        mMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMemberPosition = position;
            Member member = mMembers.get(position);
            AddMemberFragment.add(mActivity, member, position);
        });

        mMemberRecyclerView.setAdapter(mMemberAdapter);

        mUrgents = new ArrayList<>();
        mUrgentAdapter = new MemberAdapter(mUrgents);
        mUrgentAdapter.setOnItemClickListener((adapter, view, position) -> {
            mUrgentPosition = position;
            Member member = mUrgents.get(position);
            AddUrgentFragment.add(mActivity, member, position);
        });

        mUrgentRecyclerView.setAdapter(mUrgentAdapter);

        // Loading starts only after both adapters exist, because onUpdateUI adds to mMembers and
        // notifies mMemberAdapter.
        mPresenter.onLoad();
    }

    /**
     * Events are delivered on the main thread, so list and adapter changes happen on the UI
     * thread. The message string chooses add, delete or edit and which of the two lists it applies
     * to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("checkin_member_add".equals(event.message)) {
            mMembers.add(event.member);
            mMemberAdapter.notifyDataSetChanged();
        } else if ("checkin_member_delete".equals(event.message)) {
            // A delete event carries the row index in count. An index outside the list, such as 3
            // in a list of size 3, is ignored.
            int position = event.count;
            if (position >= 0 && position < mMembers.size()) {
                mMembers.remove(position);
                mMemberAdapter.notifyDataSetChanged();
            }
        } else if ("checkin_urgent_add".equals(event.message)) {
            mUrgents.add(event.member);
            mUrgentAdapter.notifyDataSetChanged();
        } else if ("checkin_urgent_delete".equals(event.message)) {
            int position = event.count;
            if (position >= 0 && position < mUrgents.size()) {
                mUrgents.remove(position);
                mUrgentAdapter.notifyDataSetChanged();
            }
        } else if ("checkin_member_edit".equals(event.message)) {
            // An edit uses the saved tap index, not a value from the event. It is dropped when the
            // member is null or the index no longer fits the list.
            if (event.member != null && mMemberPosition >= 0 && mMemberPosition < mMembers.size()) {
                mMembers.set(mMemberPosition, event.member);
                mMemberAdapter.notifyDataSetChanged();
            }
        } else if ("checkin_urgent_edit".equals(event.message)) {
            if (event.member != null && mUrgentPosition >= 0 && mUrgentPosition < mUrgents.size()) {
                mUrgents.set(mUrgentPosition, event.member);
                mUrgentAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.member_btn, R.id.commit_btn, R.id.avatar_img, R.id.zzmm_tv, R.id.hyzk_tv, R.id.rylx_tv, R.id.urgent_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_btn:
                // The button opens an empty editor (null member, index -1) only while the list has
                // fewer than four entries. Rows added by onUpdateUI count toward this limit.
                if (mMembers.size() < 4) {
                    AddMemberFragment.add(mActivity, null, -1);
                } else {
                    showToast("你已添加共同承租人");
                }
                break;
            case R.id.urgent_btn:
                // The editor opens only while the urgent list is empty, so the button can add just
                // one urgent contact.
                if (mUrgents.size() < 1) {
                    AddUrgentFragment.add(mActivity, null, -1);
                } else {
                    showToast("你已添加紧急联系人");
                }
                break;
            case R.id.commit_btn:
                performCommit();
                break;
            case R.id.hyzk_tv:
                // Each picker shows the strings of a ListFilter collection and writes the chosen
                // text into the tapped TextView.
                String[] options = ListFilter.HYZK.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, options, (options1Item, item1Item, options2Item, item2Item) -> mHyzkTv.setText(item1Item));
                break;
            case R.id.rylx_tv:
                String[] options1 = ListFilter.TSRYLX.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, options1, (options1Item, item1Item, options2Item, item2Item) -> {
                    mRylxTv.setText(item1Item);
                    // This picker also saves the chosen index, and onCommit receives the index,
                    // not the text.
                    mTypePosition = options1Item;
                });
                break;
            case R.id.zzmm_tv:
                String[] options2 = ListFilter.ZZMM.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, options2, (options1Item, item1Item, options2Item, item2Item) -> mZzmmTv.setText(item1Item));
                break;
            case R.id.avatar_img:
                enterPhoto();
                break;
            default:
                break;
        }
    }

    private void performCommit() {
        // The field values are read and trimmed only when the confirm button is pressed. The
        // cancel button, which has a null listener, just closes the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage("请确认填写的信息无误,提交后将无法修改!")
                .setPositiveButton(R.string.text_confirm, (dialog, which) -> mPresenter.onCommit(mAvatarUrl, mGzdwEdit.getText().toString().trim()
                        , mLxdhEdit.getText().toString().trim(), mJwhEdit.getText().toString().trim(), mMzEdit.getText().toString().trim()
                        , mHyzkTv.getText().toString().trim(), mZzmmTv.getText().toString().trim(), mMembers, mUrgents, mTypePosition))
                .setNegativeButton(R.string.text_cancel, null)
                .show();
    }

    private void enterPhoto() {
        // Opens the gallery for one image with compression and cropping. Request code 188 must
        // match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .compress(true)
                .enableCrop(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .circleDimmedLayer(false)
                .forResult(188);
    }

    /**
     * Index into ListFilter.TSRYLX, set by the personnel-type picker. It keeps Java's default of 0
     * until the picker is used.
     */
    private int mTypePosition;

    @Override
    public void onUpdateUI(UnitContractBean.DataBean.ListBean bean) {
        // Passes an empty list to the other overload, so only the header fields are filled and no
        // members are added.
        onUpdateUI(bean, new ArrayList<>());
    }

    @Override
    public void onUpdateUI(UnitContractBean.DataBean.ListBean bean, List<UnitContractBean.DataBean.ListBean> tsjtccrlist) {
        onLoadSuccess();

        mXqmcTv.setText(StringUtils.formatEmpty(bean.xqmc));
        mFwdzTv.setText(StringUtils.formatEmpty(bean.address));
        mDhTv.setText(StringUtils.formatEmpty(bean.ld));
        mXmTv.setText(StringUtils.formatEmpty(bean.xm));
        mXbTv.setText(getXb(bean.sex));
        mZjhmTv.setText(StringUtils.formatEmpty(bean.zjhm));
        // In this overload the phone number comes from the cached value, not from the bean.
        mLxdhEdit.setText(CacheHelper.getPhone());
        mGzdwEdit.setText(bean.gzdw);

        // Entries whose relation is "本人" or "申请人" are skipped. Every other entry is copied into a
        // new Member and added after any rows already in mMembers.
        for (UnitContractBean.DataBean.ListBean member : tsjtccrlist) {
            if ("本人".equals(member.ysqrgx) || "申请人".equals(member.ysqrgx)) {
            } else {
                Member m = new Member();
                m.gx = member.ysqrgx;
                m.lxdh = member.lxdh;
                m.xm = member.xm;
                m.xb = ContractHelper.getXb(member.sex);
                m.zjhm = member.zjhm;
                m.gzdw = member.gzdw;
                mMembers.add(m);
            }
        }

        mMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean bean) {
        onLoadSuccess();

        mXqmcTv.setText(StringUtils.formatEmpty(bean.xqmc));
        mFwdzTv.setText(StringUtils.formatEmpty(bean.fwzl));
        mDhTv.setText(StringUtils.formatEmpty(bean.zh));
        mXmTv.setText(StringUtils.formatEmpty(bean.xm));
        mXbTv.setText(getXb(bean.xb));
        mZjhmTv.setText(StringUtils.formatEmpty(bean.zjhm));
        mLxdhEdit.setText(StringUtils.formatEmpty(bean.lxdh));
        mGzdwEdit.setText(bean.gzdw);

        // Each entry holds a relation value that mPresenter.getGX turns into text. That text
        // decides both the skip test and the stored gx. The adapter is notified only when the list
        // has entries.
        List<PersonalContractBean.DataBean.JtcyxxBean> members = bean.jtcyxx;

        if (members != null && members.size() > 0) {
            for (PersonalContractBean.DataBean.JtcyxxBean member : members) {
                if ("申请人".equals(mPresenter.getGX(member.gx)) || "本人".equals(mPresenter.getGX(member.gx))) {
                } else {
                    Member m = new Member();
                    m.gx = mPresenter.getGX(member.gx);
                    m.lxdh = member.lxdh;
                    m.xm = member.xm;
                    m.xb = ContractHelper.getXb(member.xb);
                    m.zjhm = member.zjhm;
                    mMembers.add(m);
                }
            }

            mMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns a gender code into display text: "2101" or "1" gives "男", and "2102" or "2" gives "女".
     * Any other value, such as "3", goes to StringUtils.formatEmpty.
     */
    private String getXb(String code) {
        if ("2101".equals(code) || "1".equals(code)) {
            return "男";
        } else if ("2102".equals(code) || "2".equals(code)) {
            return "女";
        } else {
            return StringUtils.formatEmpty(code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, so any earlier avatar stays in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Only the first item is used, which matches the single selection mode set in
                    // enterPhoto.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);

                        // The compressed path is used when compression ran. The logged size is in
                        // kilobytes by integer division, so 250,000 bytes logs 244.
                        if (media.isCompressed()) {
                            mAvatarUrl = media.getCompressPath();
                            GlideUtils.into(mActivity, mAvatarUrl, mAvatarImg);
                            L.d("compress size: " + new File(media.getCompressPath()).length() / 1024);
                        } else {
                            mAvatarUrl = media.getPath();
                            GlideUtils.into(mActivity, mAvatarUrl, mAvatarImg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkinadd;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
