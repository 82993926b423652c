/*
 * Runs form and JSON-body requests for a presenter, can show a loading dialog while they run, and
 * parses each reply into the entity class with Gson. Each load method calls the base class first
 * and then shows the dialog. The getData overrides send the request through RetrofitManager.
 * parseBody or parseError then hides the dialog before reporting to the presenter. For two
 * order-list URLs the response code is checked first; every other URL goes straight to Gson.
 */
package com.zaldenix.rent.http;

import com.google.gson.Gson;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.base.mvp.BaseModel;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.L;
import com.luck.picture.lib.dialog.PictureLoadingDialog;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonModel<T extends BaseBean> extends BaseModel<T> {

    /**
     * When false, the dialog is never created, shown or dismissed.
     */
    private boolean mIsShowDialog;
    /**
     * Built lazily on the first show and reused for later requests on this model.
     */
    private PictureLoadingDialog mDialog;
    private BaseActivity mBaseActivity;

    public CommonModel(BaseContract.BasePresenter presenter, Class<T> classOfT, boolean isShowDialog, BaseActivity baseActivity) {
        super(presenter, classOfT);
        this.mIsShowDialog = isShowDialog;
        this.mBaseActivity=baseActivity;
    }

    @Override
    public void loadData(String url, Map<String, Object> params) {
        super.loadData(url, params);
        showDialog();
    }

    private void showDialog() {
        if (mIsShowDialog) {
            if (mDialog == null) {
                mDialog = new PictureLoadingDialog(mBaseActivity);
            }
            mDialog.show();
        }
    }

    @Override
    public void loadDataEncode(String url, Map<String, Object> params) {
        super.loadDataEncode(url, params);
        showDialog();
    }

    @Override
    public void loadDataGycqEncode(String url, Map<String, Object> params) {
        super.loadDataGycqEncode(url, params);
        showDialog();
    }

    @Override
    public void loadDataForBody(String url, Object object) {
        super.loadDataForBody(url, object);
        showDialog();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // Cancelling also hides the dialog so it does not stay on screen.
        dismissDialog();
    }

    /**
     * The null check covers a request that ends before any dialog exists, for example when
     * isShowDialog is false.
     */
    private void dismissDialog() {
        if (mDialog != null && mIsShowDialog) {
            mDialog.dismiss();
        }
    }

    @Override
    protected Disposable getData(final String url, Map<String, Object> params, final Api serviceCenter) {

        // Form POST. Both consumers run on the main thread through RetrofitManager.loadData, so
        // the presenter callbacks can touch views.
        return RetrofitManager.getInstance().loadData(serviceCenter.post(url, params),
                responseBody -> parseBody(url, responseBody),
                throwable -> parseError(url, throwable));
    }

    /**
     * The url still holding %s is what goes to parseBody and parseError, so the presenter gets
     * back the same key it asked with.
     */
    @Override
    protected Disposable getData(String url, Object object, Api serviceCenter) {
        // The market URLs hold a %s for their host.
        return RetrofitManager.getInstance().loadData(serviceCenter.bodyJson(url.replace("%s", BuildUtils.getMarketUrlPrefix()), object),
                responseBody -> parseBody(url, responseBody),
                throwable -> parseError(url, throwable));
    }


    /**
     * Logs the cause, then gives the presenter a fixed prompt (tap the screen to reload) instead
     * of the exception text.
     */
    private void parseError(String url, Throwable throwable) {
        if (throwable != null) {
            dismissDialog();
            L.d("error: " + throwable.getMessage());
            mPresenter.onError(url, "点击屏幕 重新加载");
        }
    }

    private void parseBody(String url, ResponseBody body) throws JSONException {
        try {
            dismissDialog();
            // string() reads and consumes the body stream, so it is read once and the same text
            // serves both the code check and Gson.
            String json = body.string();
            L.d("onLoadUrl: " + url + "  response json:" + json);
            JSONObject jsonObject = new JSONObject(json);
            // If the reply has no code field, getString throws JSONException out of the consumer,
            // and RxJava passes it on to parseError.
            String code = jsonObject.getString("code");
            // order lists report failures through the response code
            switch (url) {
                case "zjzl/a/info/zjLogin/getUnpaidOrders":
                case "zjzl/a/info/zjLogin/getToBePaidOrders":
                    // CodeUtils decides which code strings count as success. On failure the
                    // server's msg goes to onDataError and nothing is parsed.
                    if (CodeUtils.checkSuccess(code)) {
                        parseJson(url, json);
                    } else {
                        L.d("onError: " + url);
                        String msg = jsonObject.getString("msg");
                        mPresenter.onDataError(url, msg);
                    }
                    break;
                default:
                    // For other URLs the code is not checked, so a failing code still reaches
                    // onSuccess as a bean.
                    parseJson(url, json);
            }

        } catch (IOException e) {
            e.printStackTrace();
            L.e("json 解析出错:" + e.getMessage());
        }
    }

    private void parseJson(String url, String json) {
        // Maps the whole reply into the class given to the constructor. A null result is only
        // logged, and the presenter gets no callback.
        T bean = new Gson().fromJson(json, mEntityClass);
        if (bean == null) {
            L.e("bean == null");
        } else {
            mPresenter.onSuccess(url, bean);
        }
    }

}
