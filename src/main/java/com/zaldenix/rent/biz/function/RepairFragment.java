/*
 * Shows a form for filing a property repair request, either blank or pre-filled from an existing
 * record passed in its arguments. Clicks ask the presenter for data, and the view-contract
 * callbacks open pickers or fill fields with what comes back. Picked indexes are kept in fields
 * and sent on commit together with the trimmed form text. The shown date is built in two steps in
 * mBuilder: the date dialog writes the day, then the period picker appends a time slot. Photos
 * live in mAlbums, with a shared add tile kept at the end while fewer than ten images are chosen.
 */
package com.zaldenix.rent.biz.function;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.function.adapter.AlbumAdapter;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.function.entity.RepairNotesBean;
import com.zaldenix.rent.biz.function.mvp.RepairContract;
import com.zaldenix.rent.biz.function.mvp.RepairPresenter;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.util.KeyboardUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.widget.EmojiInputFilter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// 填写 物业报修信息单
public class RepairFragment extends BaseFragment<RepairPresenter> implements RepairContract.View {

    @BindView(R.id.name_edit)
    EditText mNameEdit;
    @BindView(R.id.phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.address_edit)
    EditText mAddressEdit;
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.project_tv)
    TextView mProjectTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.company_tv)
    TextView mCompanyTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.addDes_tv)
    TextView mAddDesTv;
    @BindView(R.id.czrzjh_edit)
    EditText mCzrzjhEdit;
    @BindView(R.id.czrxm_edit)
    EditText mCzrxmEdit;

    private AlbumAdapter mAlbumAdapter;
    /**
     * Grid items for the photo list. Image entries come first, and mAlbum, the add tile, sits last
     * while there is room.
     */
    private List<Album> mAlbums = new ArrayList<>();
    /**
     * A single shared add tile. It is kept by identity so contains() can tell whether the tile is
     * in the list.
     */
    private Album mAlbum;

    /**
     * Media last returned by the gallery picker. Its positions match the image entries of mAlbums,
     * which lets a delete remove the same index from both lists.
     */
    private List<LocalMedia> mLocalMediaList;
    /**
     * The record being edited, or null for a new request. It is passed unchanged to the commit
     * call.
     */
    private RepairNotesBean.DataBean mData;

    // 物业公司位置
    private int mCompanyPosition;
    // 时间段位置
    private int mSmsjPosition;

    // 1 公租房 2 直管房
    private int mNature = 0;
    /**
     * Created anew when the date dialog opens. It holds yyyy-MM-dd once a weekday is picked, then
     * gets a space and the slot name appended by the period picker.
     */
    private StringBuilder mBuilder;
    /**
     * The last project picked from the list. The company is cleared when the picked project differs
     * from the one shown, however the shown one was filled.
     */
    private String mLastXqmc;

    /**
     * Opens a blank form. With no arguments, initView asks the presenter for the user's details.
     */
    public static void add(BaseActivity activity) {
        activity.addFragment(new RepairFragment());
    }

    /**
     * Opens the form pre-filled for editing. The record is stored under the key "total", which
     * initView reads back.
     */
    public static void add(BaseActivity activity, RepairNotesBean.DataBean data) {
        RepairFragment fragment = new RepairFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("total", data);
        fragment.setArguments(bundle);

        activity.addFragment(fragment);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected RepairPresenter initPresenter() {
        return new RepairPresenter(this);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Repeats the info load after a failed attempt.
        mPresenter.loadInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair;
    }

    @Override
    public void initView() {
        setTitle("物业报修");

        Bundle arguments = getArguments();
        if (null != arguments) {
            mData = arguments.getParcelable("total");
            if (null != mData) {
                // The record already holds everything to show, so the loading state ends at once,
                // without a presenter call.
                onLoadSuccess();

                // nature must be numeric text, or parseInt throws NumberFormatException. The
                // values 1 and 2 map to the two housing types, and any other number shows the
                // commercial label.
                mNature = Integer.parseInt(mData.nature);
                if (1 == mNature) {
                    mTypeTv.setText("公租房");
                } else if (2 == mNature) {
                    mTypeTv.setText("直管房");
                } else {
                    mTypeTv.setText("商业物业");
                }

                // An empty company shows as 无, which is non-empty text, so the date picker's
                // company check still passes.
                mCompanyTv.setText(TextUtils.isEmpty(mData.wygs) ? "无" : mData.wygs);

                // smsjd codes 1 to 3 pick the first three slots. Any other value, including null,
                // falls through to the last slot.
                if ("1".equals(mData.smsjd)) {
                    mDateTv.setText(mData.smsj + " 09:00-10:30");
                } else if ("2".equals(mData.smsjd)) {
                    mDateTv.setText(mData.smsj + " 10:30-12:00");
                } else if ("3".equals(mData.smsjd)) {
                    mDateTv.setText(mData.smsj + " 14:00-15:30");
                } else {
                    mDateTv.setText(mData.smsj + " 15:30-17:30");
                }

                mContentEdit.setText(mData.content);
                mPhoneEdit.setText(mData.phone);
                mAddDesTv.setText("修改图片(上传后将覆盖原有图片,最多可添加10张)");

                mNameEdit.setText(mData.name);
                mCzrzjhEdit.setText(mData.czrzjhm);
                mCzrxmEdit.setText(mData.czr);
                mProjectTv.setText(mData.xqdz);
                mAddressEdit.setText(mData.address);
            }
        } else {
            // Without arguments, the user's own details are fetched instead.
            mPresenter.loadInfo();
        }

        // 照片
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));

        mAlbum = new Album();
        // itemType 2 marks the add tile, and the item click listener below checks for that value
        // before opening the picker.
        mAlbum.itemType = 2;
        mAlbum.resourceId = R.drawable.icon_repair_add;
        mAlbums.add(mAlbum);

        mAlbumAdapter = new AlbumAdapter(mAlbums);
        mAlbumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deletes the image at this position from both lists; the positions line up because
            // the add tile is always last. When the grid held ten images the tile was absent, so
            // it is appended again.
            mAlbums.remove(position);
            mLocalMediaList.remove(position);

            if (!mAlbums.contains(mAlbum)) {
                mAlbums.add(mAlbum);
            }

            mAlbumAdapter.notifyDataSetChanged();
        });
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            Album viewObj = (Album) adapter.getData().get(position);
            // 添加按钮
            if (2 == viewObj.itemType) {
                // Opens the gallery for up to ten compressed images. Passing the current selection
                // keeps earlier picks checked, and the result returns through onActivityResult
                // under CHOOSE_REQUEST.
                PictureSelector.create(RepairFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(10)
                        .selectionMedia(mLocalMediaList)
                        .previewImage(false)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        mRecyclerView.setAdapter(mAlbumAdapter);

        // 屏蔽表情
        mContentEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});

        // The keyboard's search action looks up the contract for the typed certificate number.
        // Other actions return false so their default handling still runs.
        mCzrzjhEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mActivity, mCzrzjhEdit);
                mPresenter.onQueryContract(mCzrzjhEdit.getText().toString().trim());
                return true;
            }

            return false;
        });
    }

    @Override
    public void onShowDialogMsg(String msg, boolean openRepairHistory) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.text_prompt)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Closes this form and opens the repair list only when openRepairHistory is
                    // set.
                    removeFragment();

                    if (openRepairHistory) {
                        RepairNotesFragment.add(mActivity);
                    }
                }).create().show();
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean data) {
        // Name and phone always come from the cached login. A null contract clears project,
        // address and owner name, so no values from an earlier lookup remain.
        onLoadSuccess();

        if (null != data) {
            mCzrzjhEdit.setText(data.zjhm);
        }
        mNameEdit.setText(CacheHelper.getUserName());
        mPhoneEdit.setText(CacheHelper.getPhone());
        if (null != data) {
            mProjectTv.setText(data.xqmc);
            mAddressEdit.setText(data.fwzl);

            mCzrxmEdit.setText(data.xm);

            if (TextUtils.isEmpty(mCzrzjhEdit.getText().toString().trim())) {
                mCzrzjhEdit.setText(data.zjhm);
            }
        } else {
            mProjectTv.setText("");
            mAddressEdit.setText("");

            mCzrxmEdit.setText("");
        }
    }

    @Override
    public void onShowCompany(List<String> company) {
        // The picked index is kept for commit and the name is shown. Both refer to the list order
        // passed in here.
        String[] companyArray = company.toArray(new String[0]);

        PickerUtil.showOptionPicker(mActivity,
                companyArray,
                (item, name, secondPosition, secondName) -> {
                    mCompanyPosition = item;
                    mCompanyTv.setText(name);
                });
    }

    @Override
    public void onShowSmsjd(String[] data) {
        PickerUtil.showOptionPicker(mActivity,
                data,
                (item, name, secondPosition, secondName) -> {
                    // Appends to the date already in mBuilder, so the shown text becomes
                    // yyyy-MM-dd, a space, then the slot name.
                    mSmsjPosition = item;

                    mBuilder.append(" ");
                    mBuilder.append(name);
                    mDateTv.setText(mBuilder.toString());
                });
    }

    @Override
    public void onUpdateUnitUI(UnitContractBean.DataBean.ListBean listBean) {
        // Works like onUpdateUI but for a unit contract: the name comes from getCommonName and the
        // address from the unit's address field.
        onLoadSuccess();

        if (null != listBean) {
            mCzrzjhEdit.setText(listBean.zjhm);
        }
        mNameEdit.setText(CacheHelper.getCommonName());
        mPhoneEdit.setText(CacheHelper.getPhone());
        if (null != listBean) {
            mProjectTv.setText(listBean.xqmc);
            mAddressEdit.setText(listBean.address);

            mCzrxmEdit.setText(listBean.xm);

            if (TextUtils.isEmpty(mCzrzjhEdit.getText().toString().trim())) {
                mCzrzjhEdit.setText(listBean.zjhm);
            }
        } else {
            mProjectTv.setText("");
            mAddressEdit.setText("");

            mCzrxmEdit.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled. A cancel leaves the current photos as they
        // are.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            L.d("resource CHOOSE_REQUEST ");
            // The returned selection replaces the old one entirely, so the grid is rebuilt from
            // scratch.
            mLocalMediaList = PictureSelector.obtainMultipleResult(data);

            mAlbums.clear();
            if (mLocalMediaList != null && mLocalMediaList.size() > 0) {
                for (int i = 0; i < mLocalMediaList.size(); i++) {
                    Album album = new Album();
                    LocalMedia localMedia = mLocalMediaList.get(i);
                    // The compressed file is used when the picker produced one, since
                    // compress(true) was requested.
                    if (localMedia.isCompressed()) {
                        album.path = localMedia.getCompressPath();
                    } else {
                        album.path = localMedia.getPath();
                    }

                    mAlbums.add(i, album);
                }
            }

            // 最多10张
            if (mAlbums.size() < 10) {
                mAlbums.add(mAlbum);
            }

            mAlbumAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.project_tv, R.id.type_tv, R.id.company_tv, R.id.date_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_tv:
                mPresenter.getXqmcList();
                break;
            case R.id.type_tv:
                // Type names are shown in ListFilter.typeName order. Index 0 becomes nature 1 and
                // index 1 becomes nature 2, the codes initView reads.
                String[] type = ListFilter.typeName.toArray(new String[0]);

                PickerUtil.showOptionPicker(mActivity,
                        type,
                        (item, name, secondPosition, secondName) -> {
                            // 1 公租房 2 直管房
                            mNature = item + 1;

                            mTypeTv.setText(name);
                        });
                break;
            case R.id.company_tv:
                // Companies are looked up by the shown project text, which is why picking a
                // different project clears the company.
                mPresenter.onCompany(mProjectTv.getText().toString().trim());
                break;
            case R.id.date_tv:
                // A date may only be chosen once a company is shown.
                if (TextUtils.isEmpty(mCompanyTv.getText().toString().trim())) {
                    showToast("请选择物业公司");
                    return;
                }

                // A fresh builder each time the dialog opens drops any earlier date and slot.
                mBuilder = new StringBuilder();

                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mActivity,
                        R.style.DateDialogTheme,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            // The pick is written into the same Calendar so its weekday can be
                            // read. Saturday and Sunday are rejected with a toast, and nothing is
                            // sent to the presenter.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ||
                                    calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                showToast("请预约非周六日的时间!");
                                return;
                            }

                            // Builds yyyy-MM-dd with zero padding. monthOfYear is 0-based, so
                            // index 2 becomes month 3, written 03; day 5 is written 05.
                            mBuilder.append(year);
                            mBuilder.append("-");

                            int month = monthOfYear + 1;
                            if (month < 10) {
                                mBuilder.append(0);
                            }
                            mBuilder.append(month);
                            mBuilder.append("-");

                            if (dayOfMonth < 10) {
                                mBuilder.append(0);
                            }
                            mBuilder.append(dayOfMonth);

                            mPresenter.onSmsjd(mBuilder.toString());
                        },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH) + 3);
                // The earliest selectable moment is now plus 72 hours: 1000 × 60 × 60 × 72 =
                // 259,200,000 ms, which fits in an int. The dialog opens on today's day of month
                // plus 3.
                dialog.getDatePicker().setMinDate(new Date().getTime() + (1000 * 60 * 60 * 72));
                dialog.show();
                break;
            case R.id.commit_btn:
                // Sends the edited record (or null for a new request), the picked indexes and the
                // trimmed texts. The date text carries both day and slot as one string.
                mPresenter.onCommitRepair(mPhoneEdit.getText().toString().trim(),
                        mNature,
                        mCompanyPosition,
                        mSmsjPosition,
                        mDateTv.getText().toString().trim(),
                        mContentEdit.getText().toString().trim(),
                        mAlbums,
                        mData,
                        mNameEdit.getText().toString().trim(),
                        mProjectTv.getText().toString().trim(),
                        mAddressEdit.getText().toString().trim(),
                        mCompanyTv.getText().toString().trim(),
                        mCzrzjhEdit.getText().toString().trim(),
                        mCzrxmEdit.getText().toString().trim()
                );
                break;
        }
    }

    @Override
    public void onShowXqmc(List<String> data) {
        PickerUtil.showOptionPicker(mActivity,
                data.toArray(new String[0]),
                (item, xqmc, secondPosition, secondName) -> {
                    // Picking a project other than the one shown clears the company, since
                    // companies depend on the project. Picking the same one again keeps it.
                    if (!xqmc.equals(mProjectTv.getText().toString().trim())) {
                        mCompanyTv.setText("");
                    }
                    mProjectTv.setText(xqmc);
                    mLastXqmc = xqmc;
                });
    }
}
