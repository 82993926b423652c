/*
 * Displays a PDF either from the app's bundled assets or from a downloaded file, and puts a share
 * button in the title bar. The static add methods pack URL, file name, external flag and title
 * into the fragment arguments and push the fragment onto the host activity, and initView reads
 * them back. External documents go through PDFPresenter, which calls back onReadPDF with a local
 * file or reports a load error. Retry repeats that same presenter call with the stored fields,
 * while asset documents load directly in initView.
 */
package com.zaldenix.rent.biz.common;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.common.mvp.PDFContract;
import com.zaldenix.rent.biz.common.mvp.PDFPresenter;
import com.zaldenix.rent.global.UmengShareHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 描述: PDF文件加载界面
 */

public class PDFFragment extends BaseFragment<PDFPresenter> implements PDFContract.View {

    @BindView(R.id.pdfView)
    PDFView mPDFView;

    /**
     * Argument keys written by the full add method and read back in initView; the two sides must
     * use the same keys.
     */
    private static final String KEY_URL = "key_url";

    private static final String KEY_FILENAME = "key_fileName";

    private static final String KEY_EXTERNAL = "key_external";

    private static final String KEY_TITLE = "key_title";

    /**
     * Cache name for external documents, taken from the fileName argument; it is only set on the
     * external path.
     */
    private String mContractId;

    private String mUrl;

    private String mTitle;


    /**
     * Shorthand for an asset document, with external false, an empty file name and the default
     * title.
     */
    public static void add(BaseActivity baseActivity, String url) {
        PDFFragment.add(baseActivity, url, "", false, "安居之家");
    }

    public static void add(BaseActivity baseActivity, String url, String fileName, boolean external, String title) {
        PDFFragment pdfFragment = new PDFFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_FILENAME, fileName);
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_EXTERNAL, external);
        pdfFragment.setArguments(bundle);
        baseActivity.addFragment(pdfFragment);
    }

    /**
     * Same as the full form, with the default title.
     */
    public static void add(BaseActivity baseActivity, String url, String fileName, boolean external) {
        PDFFragment.add(baseActivity, url, fileName, external, "安居之家");
    }

    @Override
    protected PDFPresenter initPresenter() {
        return new PDFPresenter(this);
    }

    @Override
    protected boolean isRegisterLoadStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf;
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Reuses the fields filled in by initView, so a retry rebuilds the same cache path and
        // URL.
        mPresenter.loadExternalPDF(mUrl, mContractId, mTitle);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // The share listener reads mUrl and mTitle when clicked, so it is set before those fields
        // are filled in and still sees their final values.
        setShareIcon();
        if (bundle != null) {
            mTitle = bundle.getString(KEY_TITLE, "安居之家");
            setTitle(mTitle);
            boolean external = bundle.getBoolean(KEY_EXTERNAL, false);
            mUrl = bundle.getString(KEY_URL, "");
            // An empty URL stops here, so no load is started and the load status is never marked
            // successful.
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (external) {
                mContractId = bundle.getString(KEY_FILENAME, "");
                // The storage permission is requested before the presenter call; the load starts
                // once the request answers, whatever its outcome.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                mPresenter.loadExternalPDF(mUrl, mContractId, mTitle);
                            }
                        });

            } else {
                // Assets do not go through the presenter, so the load status is cleared here
                // before the view renders.
                onLoadSuccess();
                mPDFView.fromAsset(mUrl)
                        .enableAnnotationRendering(true)
                        .enableAntialiasing(true)
                        .load();
            }
        }
    }

    @Override
    public void onReadPDF(File file) {
        // Called by the presenter both for an already cached file and after a fresh download.
        onLoadSuccess();
        mPDFView.fromFile(file)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .load();
    }

    private void setShareIcon() {
        tvRight.setVisibility(View.VISIBLE);

        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size first.
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_home_share);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        tvRight.setCompoundDrawables(null, null, drawable, null);

        // For asset documents the shared link is the asset path, because mUrl holds whatever was
        // passed to add.
        tvRight.setOnClickListener(view -> UmengShareHelper.share(mActivity, mUrl, mTitle, "", R.mipmap.logo, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功!");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享出错!");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("已取消分享!");
            }
        }));
    }
}
