/*
 * Collects a name, an ID number, two ID-card OCR images and up to eight picked photos, then hands
 * them to the presenter's onCommit. initView fills in the name and ID number from CacheHelper,
 * builds a five-column thumbnail grid that ends in an add placeholder, and starts the presenter
 * load, whose success only clears the load status. Tapping the placeholder opens the gallery
 * picker. Its result arrives in onActivityResult and rebuilds mAlbums, kept in the same order as
 * mLocalMediaList so one position removes the matching entry from both. The OCR callbacks store
 * the decoded card images in fields that are read at commit time.
 */
package com.zaldenix.rent.biz.zlba;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.function.adapter.AlbumAdapter;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.zlba.mvp.ZlbaContract;
import com.zaldenix.rent.biz.zlba.mvp.ZlbaPresenter;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.CCBHelper;
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.util.BitmapUtils;
import com.zaldenix.rent.util.L;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.tencent.ocr.sdk.entity.OcrProcessResult;

import java.util.ArrayList;
import java.util.List;

public class ZlbaFragment extends BaseFragment<ZlbaPresenter> implements ZlbaContract.View {

    @Override
    protected ZlbaPresenter initPresenter() {
        return new ZlbaPresenter(this);
    }

    public static void add(BaseActivity activity) {
        activity.addFragment(new ZlbaFragment());
    }

    @BindView(R.id.xm_edit)
    EditText mXmEdit;
    @BindView(R.id.zjhm_edit)
    EditText mZjhmEdit;
    @BindView(R.id.front_img)
    ImageView mFrontImg;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private AlbumAdapter mAlbumAdapter;
    /**
     * Thumbnail list shown by the adapter. Photo entries come first, in picker order, and the
     * shared placeholder mAlbum sits at the end.
     */
    private List<Album> mAlbums = new ArrayList<>();
    /**
     * Last picker result, null until the first one returns. It is passed back to the picker so
     * earlier choices appear preselected.
     */
    private List<LocalMedia> mLocalMediaList;
    /**
     * The one add-image placeholder, reused each time the list is rebuilt, so contains and add in
     * the listeners refer to this same object.
     */
    private Album mAlbum;

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_record);

        // Five columns, so eight photos plus the placeholder fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mAlbum = new Album();
        mAlbum.itemType = 2;
        mAlbum.resourceId = R.drawable.icon_repair_add;
        mAlbums.add(mAlbum);

        mAlbumAdapter = new AlbumAdapter(mAlbums);
        mAlbumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removing the same position from both lists relies on onActivityResult having built
            // photo i of mAlbums from item i of mLocalMediaList.
            mAlbums.remove(position);
            mLocalMediaList.remove(position);
            // Appends the placeholder again only when it is absent, so it is never listed twice.
            if (!mAlbums.contains(mAlbum)) {
                mAlbums.add(mAlbum);
            }
            mAlbumAdapter.notifyDataSetChanged();
        });
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            // item type 2 is the "add image" placeholder
            if (2 == ((Album) adapter.getData().get(position)).itemType) {
                // Opens multi-select with a cap of 8 images and compression on. The result comes
                // back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(8)
                        .selectionMedia(mLocalMediaList)
                        .previewImage(false)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        mRecyclerView.setAdapter(mAlbumAdapter);
        mPresenter.onLoad();

        // Filled from cached user details; the user can still edit both fields before committing.
        mXmEdit.setText(CacheHelper.getUserName());
        mZjhmEdit.setText(CacheHelper.getUserCardID());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zlba;
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        mPresenter.onLoad();
    }

    @Override
    public void onUpdateUI() {
        onLoadSuccess();
    }

    /**
     * Decoded ID-card images, null until the matching OCR call succeeds. The commit passes
     * whatever is held, including null.
     */
    private Bitmap mFrontBitmap;
    private Bitmap mBackBitmap;

    @OnClick({R.id.front_img, R.id.back_img, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front_img:
                // Starts front-side OCR; the image field and view are set only inside the listener
                // callback, not when this call returns.
                CCBHelper.newInstance().startOcrFrontVerify(mActivity,
                        new CCBHelper.OnOCRListener() {
                            @Override
                            public void onFrontSuccess(IdCardOcrResult idCardOcrResult, OcrProcessResult ocrProcessResult) {
                                // Only the front callback acts here; the OCR image arrives as
                                // Base64 and is decoded for display and kept for the commit.
                                mFrontBitmap = BitmapUtils.base64ToBitmap(ocrProcessResult.getImageBase64Str());
                                mFrontImg.setImageBitmap(mFrontBitmap);
                            }

                            @Override
                            public void onBackSuccess(IdCardOcrResult idCardOcrResult, OcrProcessResult ocrProcessResult) {
                            }
                        });
                break;
            case R.id.back_img:
                CCBHelper.newInstance().startOcrBackVerify(mActivity,
                        new CCBHelper.OnOCRListener() {
                            @Override
                            public void onFrontSuccess(IdCardOcrResult idCardOcrResult, OcrProcessResult ocrProcessResult) {
                            }

                            @Override
                            public void onBackSuccess(IdCardOcrResult idCardOcrResult, OcrProcessResult ocrProcessResult) {
                                // Mirrors the front case: only the back callback shows and keeps its
                                // decoded image.
                                mBackBitmap = BitmapUtils.base64ToBitmap(ocrProcessResult.getImageBase64Str());
                                mBackImg.setImageBitmap(mBackBitmap);
                            }
                        });
                break;
            case R.id.commit_btn:
                // Both texts are trimmed. mAlbums is passed as it is, including the placeholder
                // entry when that entry is present.
                mPresenter.onCommit(mXmEdit.getText().toString().trim(),
                        mZjhmEdit.getText().toString().trim(),
                        mFrontBitmap, mBackBitmap, mAlbums);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result that is not RESULT_OK, leave the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            L.d("resource CHOOSE_REQUEST ");
            mLocalMediaList = PictureSelector.obtainMultipleResult(data);
            // The list is rebuilt from scratch rather than merged, because the picker was given
            // the previous selection and returns the whole new one.
            mAlbums.clear();
            if (null != mLocalMediaList && mLocalMediaList.size() > 0) {
                for (int i = 0; i < mLocalMediaList.size(); i++) {
                    Album resource = new Album();
                    LocalMedia localMedia = mLocalMediaList.get(i);
                    // A compressed copy is used when the picker made one; otherwise the original
                    // path is used.
                    if (localMedia.isCompressed()) {
                        resource.path = localMedia.getCompressPath();
                    } else {
                        resource.path = localMedia.getPath();
                    }
                    mAlbums.add(i, resource);
                }
            }
            // Example: picking 3 photos gives 3 entries, which is below 10, so the placeholder is
            // appended for 4 items. With the picker cap of 8, the count stays under 10.
            if (mAlbums.size() < 10) {
                mAlbums.add(mAlbum);
            }
            mAlbumAdapter.notifyDataSetChanged();
        }
    }
}
