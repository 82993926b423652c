/*
 * Runs a change application form. initView prefills name, ID number and phone from the cache, then
 * asks the presenter for the personal contract, whose fields arrive in onUpdateUI. A five-column
 * photo grid keeps an add tile at its end while fewer than ten photos are chosen. The reason
 * picker either opens one of two sub-screens, whose answers come back through onFragmentResult as
 * request codes 1 and 2, or records the reason directly. Each choice shows or hides the free-text
 * box and the photo area. The commit button hands all this collected state to the presenter's
 * onChangeCommit2.
 */
package com.zaldenix.rent.biz.checkout;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkout.mvp.ChangeContract;
import com.zaldenix.rent.biz.checkout.mvp.ChangePresenter;
import com.zaldenix.rent.biz.function.adapter.AlbumAdapter;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.home.data.ListFilter;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.helper.ContractHelper;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.PickerUtil;
import com.zaldenix.rent.widget.EmojiInputFilter;
import com.zaldenix.rent.widget.ZJEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChangeFragment extends BaseFragment<ChangePresenter> implements ChangeContract.View {
    @BindView(R.id.sqsj_tv)
    TextView mSqsjTv;
    @BindView(R.id.yxxq_tv)
    TextView mYxxqTv;
    @BindView(R.id.reason_tv)
    TextView mReasonTv;
    @BindView(R.id.addDes_tv)
    TextView mAddDesTv;
    @BindView(R.id.name_edit)
    ZJEditText mNameEdit;
    @BindView(R.id.sfz_edit)
    ZJEditText mSfzEdit;
    @BindView(R.id.phone_edit)
    ZJEditText mPhoneEdit;
    @BindView(R.id.house_type_tv)
    TextView mHouseTypeTv;
    @BindView(R.id.address_edit)
    ZJEditText mAddressEdit;
    @BindView(R.id.area_edit)
    EditText mAreaEdit;
    @BindView(R.id.money_edit)
    EditText mMoneyEdit;
    @BindView(R.id.zlqx_tv)
    TextView mZlqxTv;
    @BindView(R.id.zhlx_tv)
    TextView mZhlxTv;
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    @BindView(R.id.album_ll)
    LinearLayout mAlbumLl;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    private StringBuilder mBuilder;

    /**
     * mReasonPosition stays -1 until a reason is chosen. The two detail types stay 0 until their
     * sub-screen returns, or become -1 if it returns no "type" extra.
     */
    private int mReasonPosition = -1, mDetailType1, mDetailType2;

    /**
     * Filled only from the sub-screen results in onFragmentResult, and null until then. They are
     * sent to the presenter whichever reason is finally chosen.
     */
    private String mCjrxm1, mCjrxm2, mCjbw1, mCjbw2, mCjdj1, mCjdj2, mYbzrk, mXbzrk;

    /**
     * Add tile (itemType 0x02) that opens the gallery. The same instance is re-added, so
     * contains() can tell whether it is already in mAlbums.
     */
    private Album mAlbum;
    private List<Album> mAlbums = new ArrayList<>();
    private AlbumAdapter mAlbumAdapter;
    /**
     * Null until the first gallery result. Its entries line up by index with the photo entries at
     * the front of mAlbums, which the remove handler relies on.
     */
    private List<LocalMedia> mLocalMediaList;
    /**
     * Index of the chosen community in the list given to onShowXqmc, or -1 when none has been
     * chosen.
     */
    private int mYxxqPosition = -1;

    public static void add(BaseActivity baseActivity) {
        baseActivity.addFragment(new ChangeFragment());
    }

    @Override
    protected ChangePresenter initPresenter() {
        return new ChangePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(R.string.fun_tenant_hfsq);
        mSfzEdit.setText(CacheHelper.getUserCardID());
        mNameEdit.setText(CacheHelper.getUserName());
        mPhoneEdit.setText(CacheHelper.getPhone());

        // The contract arrives through onUpdateUI, and a failed load is retried through
        // onRetryLoad.
        mPresenter.loadPersonalContract(false);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mAlbum = new Album();
        mAlbum.itemType = 0x02;
        mAlbum.resourceId = R.drawable.icon_repair_add;
        mAlbums.add(mAlbum);
        mAlbumAdapter = new AlbumAdapter(mAlbums);
        mAlbumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The same position is removed from both lists, which works because photos sit before
            // the add tile in the same order. For example, with ten photos and no tile, removing
            // one leaves nine photos and the tile comes back.
            mAlbums.remove(position);
            mLocalMediaList.remove(position);
            if (!mAlbums.contains(mAlbum))
                mAlbums.add(mAlbum);
            mAlbumAdapter.notifyDataSetChanged();
        });
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            Album item = (Album) adapter.getData().get(position);
            // Only the add tile opens the gallery; tapping a photo does nothing. Passing
            // mLocalMediaList as the current selection lets the gallery return the whole new
            // selection.
            if (0x02 == item.itemType) {
                //选择照片
                // 进入相册
                PictureSelector.create(ChangeFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(10)// 最大图片选择数量
                        .selectionMedia(mLocalMediaList)
                        .previewImage(false)// 是否可预览图片
                        .compress(true)// 是否压缩
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(188);
            }
        });
        mRecyclerView.setAdapter(mAlbumAdapter);

        mContentEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {// 结果回调
                L.d("resource CHOOSE_REQUEST ");
                // 图片选择结果回调
                mLocalMediaList = PictureSelector.obtainMultipleResult(data);

                // The gallery returns the full selection, so mAlbums is rebuilt from it rather
                // than added to.
                mAlbums.clear();
                if (mLocalMediaList != null && mLocalMediaList.size() > 0) {
                    for (int i = 0; i < mLocalMediaList.size(); i++) {
                        Album album = new Album();
                        LocalMedia localMedia = mLocalMediaList.get(i);
                        // The compressed file is used when compression ran, and the original path
                        // otherwise.
                        if (localMedia.isCompressed()) {
                            album.path = localMedia.getCompressPath();
                        } else {
                            album.path = localMedia.getPath();
                        }
                        mAlbums.add(i, album);
                    }
                }
                // With the maximum of ten photos picked, the add tile is left out, so no more can
                // be added until one is removed.
                if (mAlbums.size() < 10) {
                    mAlbums.add(mAlbum);
                }
                //处理图片
                mAlbumAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        L.d("resultCode: " + resultCode);
        L.d("requestCode: " + requestCode);
        // A result without data leaves the reason and its details unchanged.
        if (data != null) {
            // Request code 1 is treated as reason 0. The label is set here, not in the picker, so
            // reason 0 only counts once the sub-screen has returned data.
            if (requestCode == 1) {
                mReasonTv.setText(ListFilter.HFYY.get(0));
                mReasonPosition = 0;
                mDetailType1 = data.getIntExtra("type", -1);

                mYbzrk = data.getStringExtra("originCount");
                mXbzrk = data.getStringExtra("nowCount");

                L.d("detailType1: " + mDetailType1);
                setContentAndAlbumVisi(false, false);
            } else if (requestCode == 2) {
                mReasonTv.setText(ListFilter.HFYY.get(1));
                mReasonPosition = 1;
                mDetailType2 = data.getIntExtra("type", -1);


                mCjrxm1 = data.getStringExtra("cjrxm1");
                mCjrxm2 = data.getStringExtra("cjrxm2");
                mCjbw1 = data.getStringExtra("cjbw1");
                mCjbw2 = data.getStringExtra("cjbw2");
                mCjdj1 = data.getStringExtra("cjdj1");
                mCjdj2 = data.getStringExtra("cjdj2");


                L.d("detailType2: " + mDetailType2);
                setContentAndAlbumVisi(false, true);
            }
        }
    }

    /**
     * Visibility only changes when it differs from the current state. Hidden views use GONE, so
     * they take no space in the layout.
     */
    private void setContentAndAlbumVisi(boolean isContentVisi, boolean isAlbumVisi) {
        if (isContentVisi) {
            if (mContentEdit.getVisibility() != View.VISIBLE) {
                mContentEdit.setVisibility(View.VISIBLE);
            }
        } else {
            if (mContentEdit.getVisibility() == View.VISIBLE) {
                mContentEdit.setVisibility(View.GONE);
            }
        }
        if (isAlbumVisi) {
            if (mAlbumLl.getVisibility() != View.VISIBLE) {
                mAlbumLl.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAlbumLl.getVisibility() == View.VISIBLE) {
                mAlbumLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUpdateUI(PersonalContractBean.DataBean dataBean, boolean isXqzh) {
        onLoadSuccess();

        // Every field comes from the contract loaded through loadPersonalContract.
        mHouseTypeTv.setText(ContractHelper.formatHX(dataBean.hx, true));
        mAddressEdit.setText(dataBean.fwzl);
        mAreaEdit.setText(dataBean.jzmj);
        mMoneyEdit.setText(dataBean.yzj);
        mZlqxTv.setText(dataBean.zlqx);
        // The isXqzh flag chooses which tenant type label is shown.
        mZhlxTv.setText(isXqzh ? "小区租户" : "零散租户");
    }

    @Override
    public void onShowXqmc(List<String> names) {
        // The chosen name is shown and its index kept, and both are passed to the presenter on
        // commit.
        PickerUtil.showOptionPicker(mActivity, names.toArray(new String[0]), (options, mark, options2, options3) -> {
            mYxxqPosition = options;
            mYxxqTv.setText(mark);
        });
    }

    @OnClick({R.id.sqsj_tv, R.id.yxxq_tv, R.id.reason_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sqsj_tv:
                // A fresh builder for each dialog keeps the text from an earlier pick from
                // building up.
                mBuilder = new StringBuilder();
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, R.style.DateDialogTheme, (view1, year, month, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    mBuilder.append(year).append("-");
                    // The month from the picker is zero-based and is padded to two digits. For
                    // example, month 2 and day 5 give "-03-05".
                    if (month + 1 < 10) {
                        mBuilder.append(0);
                    }
                    mBuilder.append(month + 1).append("-");
                    if (dayOfMonth < 10) {
                        mBuilder.append(0);
                    }
                    mBuilder.append(dayOfMonth);
                    mSqsjTv.setText(mBuilder.toString());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 3);
                // The earliest selectable date is now plus 259,200,000 ms (three days). This still
                // fits in an int, since int arithmetic is used before the addition to the long.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() + 3 * 24 * 60 * 60 * 1000);
                datePickerDialog.show();
                break;
            case R.id.yxxq_tv:
                mPresenter.getXqmcList();
                break;
            case R.id.reason_tv:
                showReasonDialog();
                break;
            case R.id.commit_btn:
                // Date and community are read back from their TextViews, so an unchosen field
                // sends whatever text the view currently shows.
                mPresenter.onChangeCommit2(mSqsjTv.getText().toString(), mYxxqTv.getText().toString(), mReasonPosition, mDetailType1, mYbzrk, mXbzrk, mDetailType2, mCjrxm1, mCjbw1, mCjdj1, mCjrxm2, mCjbw2, mCjdj2, mContentEdit.getText().toString(), mAlbums, mYxxqPosition);
                break;
            default:
                break;
        }
    }

    private void showReasonDialog() {
        // Indices 0 and 1 open sub-screens and leave mReasonPosition unset until their results
        // arrive. Indices 2, 4 and 7 show the photo area, 3 and 6 hide both views, and 5 and 8
        // show the text box. Any other index is ignored.
        PickerUtil.showOptionPicker(mActivity, ListFilter.HFYY.toArray(new String[0]), (options1, mark, options2, options3) -> {
            switch (options1) {
                case 0:
                    ChangeReasonFragment1.add(mActivity);
                    break;
                case 1:
                    ChangeReasonFragment2.add(mActivity);
                    break;
                case 2:
                    mReasonPosition = options1;
                    mReasonTv.setText(mark);
                    setContentAndAlbumVisi(false, true);
                    break;
                case 3:
                    mReasonTv.setText(mark);
                    mReasonPosition = options1;
                    setContentAndAlbumVisi(false, false);
                    break;
                case 4:
                    mReasonPosition = options1;
                    mReasonTv.setText(mark);
                    setContentAndAlbumVisi(false, true);
                    break;
                case 5:
                case 8:
                    mReasonTv.setText(mark);
                    mReasonPosition = options1;
                    setContentAndAlbumVisi(true, false);
                    break;
                case 7:
                    mReasonPosition = options1;
                    mReasonTv.setText(mark);
                    setContentAndAlbumVisi(false, true);
                    break;
                case 6:
                    mReasonTv.setText(mark);
                    mReasonPosition = options1;
                    setContentAndAlbumVisi(false, false);
                    break;
            }
        });
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Retrying repeats the same contract request that initView made.
        mPresenter.loadPersonalContract(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }
}
