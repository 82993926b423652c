/*
 * Uploads form fields and image files as a multipart POST for a presenter, with an optional
 * loading dialog, and parses the reply into the entity class. getData turns the params map into
 * parts and renames file fields for each endpoint. The reply is parsed with Gson, the dialog is
 * hidden, and then onSuccess or onError is called on the presenter.
 */
package com.zaldenix.rent.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.base.mvp.BaseModel;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.L;
import com.luck.picture.lib.dialog.PictureLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class FileModel<T extends BaseBean> extends BaseModel<T> {

    private boolean mIsShowDialog;
    private PictureLoadingDialog mDialog;
    private BaseActivity mBaseActivity;
    /**
     * Holds the observable of the latest upload; each getData call replaces it.
     */
    private Observable<ResponseBody> mObservable;

    public FileModel(BaseContract.BasePresenter presenter, Class<T> classOfT, boolean isShowDialog, BaseActivity baseActivity) {
        super(presenter, classOfT);
        this.mIsShowDialog = isShowDialog;
        this.mBaseActivity = baseActivity;
    }


    @Override
    public void loadData(String url, Map<String, Object> params) {
        super.loadData(url, params);
        // The same lazy dialog as CommonModel: built once from mBaseActivity and shown on every
        // load when enabled.
        if (mIsShowDialog) {
            if (mDialog == null) {
                mDialog = new PictureLoadingDialog(mBaseActivity);
            }
            mDialog.show();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null && mIsShowDialog) {
            mDialog.dismiss();
        }
    }

    @Override
    protected Disposable getData(final String url, Map<String, Object> params, final Api serviceCenter) {
        // The FORM type makes this multipart/form-data. The RetrofitManager interceptor later
        // copies these same parts into a new body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object object = entry.getValue();
            // Files become file parts under their own file name. Any other value is sent as its
            // String.valueOf text, so a null value is sent as "null".
            if (object instanceof File) {
                // field name the server expects for uploaded files on each endpoint
                if (!"zjzl/userRepairPic/saveAndUploadPic".equals(url)) {
                    // The repair-photo endpoint keeps the caller's key. For example, a File under
                    // key "pic" goes out as "images" to zjzl/appLease/submit, as "file" to Z049,
                    // and as "f" anywhere else. Several files can therefore share one field name,
                    // sent as repeated parts.
                    if ("zjzl/appLease/submit".equals(url) || "zjzl/appReplacRoom/submit".equals(url)) {
                        key = "images";
                    } else if ("zjzl/SK/json/Z049".equals(url)) {
                        key = "file";
                    } else {
                        key = "f";
                    }
                }

                File file = (File) object;
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart(key, String.valueOf(object));
            }
        }
        mObservable = serviceCenter.uploadFile(url, builder.build());
        return RetrofitManager.getInstance().loadData(mObservable,
                body -> {
                    try {
                        String json = body.string();
                        L.d(json);
                        // string() consumes the body once. A null bean is reported through onError
                        // instead of onSuccess.
                        T bean = new Gson().fromJson(json, mEntityClass);
                        if (bean == null) {
                            L.e("bean == null");
                            dismissDialog();
                            mPresenter.onError(url, "bean == null");
                            return;
                        }
                        // The dialog is hidden before the presenter is told, on both the success
                        // and the failure path.
                        dismissDialog();
                        mPresenter.onSuccess(url, bean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        L.e("解析出错:" + e.getMessage());
                    }
                },
                throwable -> {
                    if (throwable != null) {
                        String msg = throwable.getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            L.e(msg);
                        }
                    } else {
                        L.e("FileModel onError: null");
                    }
                    // On failure the presenter receives the exception's own message, unlike
                    // CommonModel's fixed prompt.
                    dismissDialog();
                    mPresenter.onError(url, throwable.getMessage());
                });
    }


    @Override
    protected Disposable getData(String url, Object object, Api serviceCenter) {
        return null;
    }

}
