/*
 * Gets a remote document into the app cache directory, reusing a file already there, and hands the
 * file to the view. The contract id is URL-decoded when it looks encoded, and spaces are then
 * stripped from URL, id and title before the path is built. Download errors, write failures and
 * Word content all end in onLoadError, and the fragment's retry then calls this method again.
 */
package com.zaldenix.rent.biz.common.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.DownLoadManager;
import com.zaldenix.rent.util.FileUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class PDFPresenter extends BaseFragmentPresenter<PDFContract.View> implements PDFContract.Presenter {

    public PDFPresenter(PDFContract.View fragment) {
        super(fragment);
    }


    @Override
    public void onSuccess(String key, BaseBean response) {

    }


    @Override
    public void loadExternalPDF(String url, String contractId, String title) {
        // Example: an id of "a%20b" decodes to "a b", the space is stripped below, and the file
        // becomes "ab.pdf". If decoding throws, the id is kept as it was.
        if (StringUtils.hasUrlEncoded(contractId)) {
            L.d("当前url hasUrlEncode contractId:" + contractId);
            try {
                contractId = URLDecoder.decode(contractId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        L.d("before" + " url: " + url + "\ncontractId: " + contractId + "\ntitle: " + title);

        url = url.replace(" ", "");
        contractId = contractId.replace(" ", "");
        title = title.replace(" ", "");

        L.d("after" + " url: " + url + "\ncontractId: " + contractId + "\ntitle: " + title);
        // Final copy for the listener below, since url itself has been reassigned.
        final String loadUrl = url;

        // The file name depends only on the id, so two URLs with the same id share one cached
        // file.
        final File file = new File(mFragment.getBaseActivity().getCacheDir(), contractId + ".pdf");

        // The path is recorded before the download, so it is stored even if the download later
        // fails.
        CacheHelper.putLastPdfPath(file.getAbsolutePath());

        // An existing file is shown as it is, without any check of its size or content.
        if (file.exists()) {
            L.d("PDF文件已经存在!");
            mFragment.onReadPDF(file);
        } else {
            // Only this one exact title, compared after spaces are stripped, gets the extra
            // waiting toast.
            if ("2019摇号分配指引".equals(title)) {
                mFragment.showToast("该文件较大,请耐心等待!");
            }

            L.d("PDF文件不存在!");

            DownLoadManager.getInstance().loadData(url, new DownLoadManager.OnDownLoadListener() {
                @Override
                public void onSuccess(ResponseBody bodyResponse) {
                    // The whole body is written to disk before the type check, because the type is
                    // read from the same response.
                    if (FileUtils.writeFileFromIS(file, bodyResponse.byteStream())) {
                        L.d("文件写入成功!");
                        MediaType type = bodyResponse.contentType();
                        // Word content is detected by the URL ending in doc or docx, or by a MIME
                        // subtype containing msword or wordprocessingml.
                        if (loadUrl.endsWith("doc") || loadUrl.endsWith("docx") || (type != null
                                && (type.subtype().contains("msword") || type.subtype().contains("wordprocessingml")))){
                            // The file is deleted so the next attempt downloads again instead of
                            // reopening a cached Word file as a PDF.
                            file.delete();
                            mFragment.onLoadError("当前页面不支持word文件加载,请联系客服更换为PDF文件!");
                        }else {
                            mFragment.onReadPDF(file);
                        }
                    } else {
                        L.d("pdf写入失败! ");
                        mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                    }
                }

                @Override
                public void onError() {
                    // Network failure shows the same retry text as a failed write.
                    mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_click_retry));
                }
            });
        }
    }

}
