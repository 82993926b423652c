/*
 * Collects the details of a checkout inspection form and submits them with attached photos. add
 * passes a date and a reason position as arguments, and initView reads them into fields and sets
 * up a five-column photo grid. The grid starts with only a placeholder item. Tapping it opens the
 * multi-image picker, and onActivityResult rebuilds the photo list from the picker's result. The
 * commit button reads every edit and check group and hands them to the presenter's onCommit,
 * together with the photo list, date and reason position.
 */
package com.zaldenix.rent.biz.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.checkout.mvp.TackInfoContract;
import com.zaldenix.rent.biz.checkout.mvp.TackInfoPresenter;
import com.zaldenix.rent.biz.function.adapter.AlbumAdapter;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.widget.SingleCheckGroup;
import com.zaldenix.rent.widget.ZJEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class TackInfoFragment extends BaseFragment<TackInfoPresenter> implements TackInfoContract.View {

    @BindView(R.id.wxwt_edit)
    ZJEditText mWxwtEdit;
    @BindView(R.id.zxwx_cb)
    SingleCheckGroup mZxwxCb;
    @BindView(R.id.xqwx_cb)
    SingleCheckGroup mXqwxCb;
    @BindView(R.id.wpqk_cb)
    SingleCheckGroup mWpqkCb;
    @BindView(R.id.qkms_edit)
    ZJEditText mQkmsEdit;
    @BindView(R.id.fwhf_cb)
    SingleCheckGroup mFwhfCb;
    @BindView(R.id.hfms_edit)
    ZJEditText mHfmsEdit;
    @BindView(R.id.sysl_edit)
    ZJEditText mSyslEdit;
    @BindView(R.id.sfjq_cb)
    SingleCheckGroup mSfjqCb;
    @BindView(R.id.sydl_edit)
    ZJEditText mSydlEdit;
    @BindView(R.id.dfjq_cb)
    SingleCheckGroup mDfjqCb;
    @BindView(R.id.mqyl_edit)
    ZJEditText mMqylEdit;
    @BindView(R.id.mqf_cb)
    SingleCheckGroup mMqfCb;
    @BindView(R.id.dsf_cb)
    SingleCheckGroup mDsfCb;
    @BindView(R.id.dhf_cb)
    SingleCheckGroup mDhfCb;
    @BindView(R.id.glf_cb)
    SingleCheckGroup mGlfCb;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private AlbumAdapter mAlbumAdapter;
    /**
     * mAlbums backs the adapter: the picked photos in pick order, then the placeholder mAlbum
     * while fewer than ten photos are held. mLocalMediaList holds the picker's last result at the
     * same indexes, and is null until a pick returns.
     */
    private List<Album> mAlbums = new ArrayList<>();
    private Album mAlbum;
    private List<LocalMedia> mLocalMediaList;

    public static void add(BaseActivity context, String date, int position) {
        TackInfoFragment fragment = new TackInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        context.addFragment(fragment);
    }

    @Override
    protected TackInfoPresenter initPresenter() {
        return new TackInfoPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.fun_tenant_tfsq);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDate = bundle.getString("date");
            // A missing position key falls back to 1; with no arguments at all, both fields keep
            // their defaults of null and 0.
            mReasonPosition = bundle.getInt("position", 1);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAlbum = new Album();
        // itemType 2 marks the add placeholder. The same object is reused and re-added, so
        // contains() can find it.
        mAlbum.itemType = 2;
        mAlbum.resourceId = R.drawable.icon_repair_add;
        mAlbums.add(mAlbum);
        mAlbumAdapter = new AlbumAdapter(mAlbums);
        mAlbumAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks remove the photo at that position from both lists, which stay
            // index-aligned because the placeholder always sits last. If the placeholder was
            // dropped at ten photos, removing one brings it back.
            mAlbums.remove(position);
            mLocalMediaList.remove(position);
            if (!mAlbums.contains(mAlbum)) {
                mAlbums.add(mAlbum);
            }
            mAlbumAdapter.notifyDataSetChanged();
        });

        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            Album item = (Album) adapter.getData().get(position);
            // item type 2 is the "add picture" placeholder
            if (2 == item.itemType) {
                // Passing the current picks through selectionMedia preselects them, so the result
                // replaces them rather than adding to them. compress(true) asks for compressed
                // copies.
                PictureSelector.create(this)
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current photos unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    L.d("resource CHOOSE_REQUEST ");
                    // 图片选择结果回调
                    mLocalMediaList = PictureSelector.obtainMultipleResult(data);
                    // The list is rebuilt from scratch out of the full pick result, not appended
                    // to.
                    mAlbums.clear();
                    if (mLocalMediaList != null && mLocalMediaList.size() > 0) {
                        for (int i = 0; i < mLocalMediaList.size(); i++) {
                            Album album = new Album();
                            LocalMedia media = mLocalMediaList.get(i);
                            // The compressed file path is used when the picker produced one;
                            // otherwise the original path is used.
                            if (media.isCompressed()) {
                                album.path = media.getCompressPath();
                            } else {
                                album.path = media.getPath();
                            }
                            mAlbums.add(i, album);
                        }
                    }
                    // The placeholder is re-added only below the limit: 3 picks give 4 items,
                    // while 10 picks give exactly 10 items and leave nothing to tap for more.
                    if (mAlbums.size() < 10) {
                        mAlbums.add(mAlbum);
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Filled from the fragment arguments in initView and passed unchanged to onCommit.
     */
    private String mDate;
    private int mReasonPosition;

    @OnClick({R.id.commit_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit_btn) {
            // For each check group, only whether its first option is checked is sent. mAlbums is
            // sent as it is, so it may still end with the placeholder item.
            mPresenter.onCommit(mWxwtEdit.getString(),
                    mZxwxCb.isFirstChecked(),
                    mXqwxCb.isFirstChecked(),
                    mWpqkCb.isFirstChecked(),
                    mQkmsEdit.getString(),
                    mFwhfCb.isFirstChecked(),
                    mHfmsEdit.getString(),
                    mSyslEdit.getString(),
                    mSfjqCb.isFirstChecked(),
                    mSydlEdit.getString(),
                    mDfjqCb.isFirstChecked(),
                    mMqylEdit.getString(),
                    mMqfCb.isFirstChecked(),
                    mDsfCb.isFirstChecked(),
                    mDhfCb.isFirstChecked(),
                    mGlfCb.isFirstChecked(),
                    mAlbums,
                    mDate, mReasonPosition);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkouttackinfo;
    }
}
