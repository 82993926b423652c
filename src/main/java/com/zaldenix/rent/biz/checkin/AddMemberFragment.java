/*
 * Form for adding or editing one Member, opened through the static add methods, which pack
 * position, type and an optional Member into the fragment arguments. initView reads those
 * arguments back. A non-null Member pre-fills every field and puts the screen into edit mode, and
 * type 1 hides the photo and shows an extra section. Picker clicks write the chosen text into
 * their TextViews, and the photo click opens a single-image gallery whose result comes back
 * through onActivityResult. The add button runs verifyInfo, which checks fields in a fixed order,
 * stops at the first failure with a toast, and otherwise posts the built Member on EventBus and
 * closes the fragment; delete posts only the position.
 */
package com.zaldenix.rent.biz.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.PickerUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMemberFragment extends BaseFragment {

    @BindView(R.id.avatar_img)
    ImageView mAvatarImg;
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
    @BindView(R.id.gzdw_edit)
    EditText mGzdwEdit;
    @BindView(R.id.add_btn)
    Button mAddBtn;
    @BindView(R.id.delete_btn)
    Button mDeleteBtn;
    @BindView(R.id.gtczr_ll)
    LinearLayout mGtczrLl;
    @BindView(R.id.hyzk_tv)
    TextView mHyzkTv;
    @BindView(R.id.jwh_edit)
    EditText mJwhEdit;
    @BindView(R.id.rylx_tv)
    TextView mRylxTv;
    /**
     * Path or URL of the photo: copied from an edited Member, replaced by the gallery result, and
     * required by verifyInfo only when mType is 0.
     */
    private String mAvatarUrl;
    /**
     * mPosition is -1 for a new entry and otherwise the index sent with the delete event; mType
     * comes from the arguments and is 0 when opened through the three-argument add.
     */
    private int mPosition, mType;
    /**
     * Index into ListFilter.TSRYLX; -1 means nothing has been picked yet, which verifyInfo
     * rejects.
     */
    private int mTypePosition = -1;
    /**
     * Id of the edited Member, written back into the result only when mType is 1.
     */
    private String mId;

    /**
     * Opens the form in type 0, the mode in which a photo is mandatory.
     */
    public static void add(BaseActivity activity, Member member, int position) {
        add(0, activity, member, position);
    }

    /**
     * Pass position -1 for a new entry; member may be null, which opens an empty form. The three
     * values are read back in initView under the same keys.
     */
    public static void add(int type, BaseActivity activity, Member member, int position) {
        AddMemberFragment addMemberFragment = new AddMemberFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putParcelable("total", member);
        addMemberFragment.setArguments(bundle);

        activity.addFragment(addMemberFragment);
    }

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        if (null != bundle) {
            Member member = bundle.getParcelable("total");
            // The -1 default applies only if the key is absent; add always stores it, so this is
            // the caller's value.
            mPosition = bundle.getInt("position", -1);
            mType = bundle.getInt("type");
            // Type 1 hides the photo and shows the mGtczrLl section; in this type verifyInfo also
            // requires the hyzk and jwh values.
            if (1 == mType) {
                mAvatarImg.setVisibility(View.GONE);
                setTitle("共同承租人");
                mGtczrLl.setVisibility(View.VISIBLE);
            } else {
                setTitle("共同承租人");
            }

            // An existing Member puts the form into edit mode: fields are filled, the add button's
            // label changes and the delete button becomes visible.
            if (null != member) {
                mXmEdit.setText(member.xm);
                mLxdhEdit.setText(member.lxdh);
                mGxEdit.setText(member.gx);
                mXbTv.setText(member.xb);
                mZjhmEdit.setText(member.zjhm);
                mGzdwEdit.setText(member.gzdw);
                mAvatarUrl = member.avatar;
                mHyzkTv.setText(member.hyzt);
                mJwhEdit.setText(member.hj);
                mTypePosition = member.typePosition;
                // Restores the label from the stored index, so typePosition must be a valid index
                // into ListFilter.TSRYLX.
                mRylxTv.setText(ListFilter.TSRYLX.get(mTypePosition));
                GlideUtils.into(mActivity, mAvatarUrl, mAvatarImg);
                mAddBtn.setText("修改");
                mDeleteBtn.setVisibility(View.VISIBLE);
                mId = member.id;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addmember;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    /**
     * Each id listed here is routed to this method by AddMemberFragment_ViewBinding.
     */
    @OnClick({R.id.add_btn, R.id.avatar_img, R.id.rylx_tv, R.id.xb_tv, R.id.hyzk_tv, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                verifyInfo();
                break;
            case R.id.avatar_img:
                enterPhoto();
                break;
            case R.id.hyzk_tv://婚姻状况
                PickerUtil.showOptionPicker(mActivity, ListFilter.HYZK.toArray(new String[0]), new PickerUtil.OnPickListener() {
                    @Override
                    public void onPicked(int options1, String item, int options2, String item2) {
                        mHyzkTv.setText(item);
                    }
                });
                break;
            case R.id.rylx_tv://人员类型
                String[] filters = ListFilter.TSRYLX.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, filters, new PickerUtil.OnPickListener() {
                    @Override
                    public void onPicked(int options1, String item, int options2, String item2) {
                        // The picked index is kept as well as the label, because verifyInfo stores
                        // it as typePosition and initView uses it to restore the label.
                        mTypePosition = options1;
                        mRylxTv.setText(item);
                    }
                });
                break;
            case R.id.xb_tv://性别
                String[] strings = ListFilter.SEX.toArray(new String[0]);
                PickerUtil.showOptionPicker(mActivity, strings, new PickerUtil.OnPickListener() {
                    @Override
                    public void onPicked(int options1, String item, int options2, String item2) {
                        mXbTv.setText(item);
                    }
                });
                break;

            case R.id.delete_btn:
                // Delete runs no validation: it sends only mPosition and closes the form,
                // discarding whatever was typed.
                EventBus.getDefault().post(new MessageEvent("checkin_member_delete", mPosition));
                removeFragment();

                break;
        }
    }

    private void enterPhoto() {
        // Single image, compressed and cropped, loaded through Glide; the request code 188 must
        // match the one checked in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .compress(true)
                .enableCrop(true)
                .circleDimmedLayer(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and only the first selected item is
        // used.
        if (Activity.RESULT_OK == resultCode && 188 == requestCode) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (null != result && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                // The compressed file is preferred when present; the log prints its size in whole
                // kilobytes, so a 2500-byte file logs 2.
                if (localMedia.isCompressed()) {
                    mAvatarUrl = localMedia.getCompressPath();
                    GlideUtils.into(mActivity, mAvatarUrl, mAvatarImg);
                    L.d("compress size: " + new File(localMedia.getCompressPath()).length() / 1024);
                } else {
                    mAvatarUrl = localMedia.getPath();
                    GlideUtils.into(mActivity, mAvatarUrl, mAvatarImg);
                }
            }
        }
    }

    /**
     * Checks run top to bottom, and the first failure shows a toast and returns, leaving the form
     * open. Values are trimmed first, so a name typed as " A " becomes "A", length 1, and fails
     * the two-character rule.
     */
    private void verifyInfo() {
        String xm = mXmEdit.getText().toString().trim();
        String lxdh = mLxdhEdit.getText().toString().trim();
        String gx = mGxEdit.getText().toString().trim();
        String xb = mXbTv.getText().toString().trim();
        String zjhm = mZjhmEdit.getText().toString().trim();
        String gzdw = mGzdwEdit.getText().toString().trim();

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
        }

        // The photo is required only for type 0; type 1 hides the photo view, so it could not be
        // picked there.
        if (TextUtils.isEmpty(mAvatarUrl) && 0 == mType) {
            showToast("请选择一张小一寸的照片");
            return;
        }

        // The Member is filled before the type check below, but nothing is posted until every
        // check passes; xm is copied into both xm and cyxm.
        Member member = new Member();
        member.avatar = mAvatarUrl;
        member.gx = gx;
        member.gzdw = gzdw;
        member.lxdh = lxdh;
        member.xb = xb;
        member.xm = xm;
        member.cyxm = xm;
        member.zjhm = zjhm;
        member.typePosition = mTypePosition;
        if (-1 == mTypePosition) {
            showToast("请选择人员类型");
            return;
        }

        // Type 1 adds two more required fields and marks the result with type 2 and the stored id.
        if (1 == mType) {
            String hyzk = mHyzkTv.getText().toString();
            if (TextUtils.isEmpty(hyzk)) {
                showToast("请选择婚姻状况");
                return;
            }
            String jwh = mJwhEdit.getText().toString().trim();
            if (TextUtils.isEmpty(jwh)) {
                showToast("请填写户籍地址");
                return;
            }
            member.type = 2;
            member.hyzt = hyzk;
            member.hj = jwh;
            member.id = mId;
        }

        // Position -1 posts the Member as an add event; otherwise an edit event is posted, which
        // carries the Member but not mPosition.
        if (-1 == mPosition) {
            EventBus.getDefault().post(new MessageEvent(member));
        } else {
            EventBus.getDefault().post(new MessageEvent("checkin_member_edit", member));
        }
        removeFragment();
    }
}
