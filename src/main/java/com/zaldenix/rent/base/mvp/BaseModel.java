/*
 * Base for request models: a subclass implements getData to issue the call through the Api service
 * and return its Disposable, and the public load methods differ only in what they pass to it.
 * loadData forwards the map, the two Encode variants serialize it with Gson, encrypt the JSON and
 * send it as the single ccbParam entry, and loadDataForBody forwards any object.
 */
package com.zaldenix.rent.base.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.Api;
import com.zaldenix.rent.http.RetrofitManager;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.L;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseModel<T extends BaseBean> {
    private Api mApi;
    /**
     * Holds only the latest request; a second load on the same model replaces it, so onCancel
     * disposes only that one.
     */
    private Disposable mDisposable;
    protected Class<T> mEntityClass;
    protected BaseContract.BasePresenter mPresenter;

    private HashMap<String, Object> mMap = new HashMap<>();

    public BaseModel(BaseContract.BasePresenter presenter, Class<T> entityClass) {
        mPresenter = presenter;
        mEntityClass = entityClass;
    }

    private Api obtainApiRetrofitService() {
        // Created lazily on the first load and reused for later loads on this model.
        if (mApi == null) {
            mApi = RetrofitManager.getInstance().createService(Api.class);
        }
        return mApi;
    }

    /**
     * 获取数据（提供给子类重写实现）
     */
    protected abstract Disposable getData(String url, Object value, Api apiService);

    protected abstract Disposable getData(String url, Map<String, Object> value, Api apiService);

    public void loadData(String url, Map<String, Object> value) {
        Log.i("BaseModel", "loadData url: " + url);
        // value must not be null, since its size is read before the call.
        Log.i("BaseModel", "loadData url: " + value.size());
        mDisposable = getData(url, value, obtainApiRetrofitService());
    }

    public void loadDataEncode(String url, Map<String, Object> value) {
        mMap.clear();
        // A null or empty map results in an empty map being sent, with no ccbParam.
        if (value != null && value.size() > 0) {
            String clearAppParams = new Gson().toJson(value);
            L.d("加密之前的json: " + clearAppParams);
            String cipherAppParams = AESUtils.enCode(clearAppParams);
            L.d("加密之后的json: " + cipherAppParams);
            mMap.put("ccbParam", cipherAppParams);
        }
        mDisposable = getData(url, mMap, obtainApiRetrofitService());
    }


    public void loadDataGycqEncode(String url, Map<String, Object> value) {
        mMap.clear();
        if (value != null && value.size() > 0) {
            String clearAppParams = new Gson().toJson(value);
            L.d("加密之前的json: " + clearAppParams);
            // Same as loadDataEncode except that the key is passed explicitly instead of using the
            // default enCode overload.
            String cipherAppParams = AESUtils.enCode(clearAppParams, "YOUR_AES_KEY_002");
            L.d("解密之后的json: " + AESUtils.deCode(cipherAppParams, "YOUR_AES_KEY_002"));
            mMap.put("ccbParam", cipherAppParams);
        }
        mDisposable = getData(url, mMap, obtainApiRetrofitService());
    }

    public void loadDataForBody(String url, Object body) {
        Log.i("BaseModel", "loadDataForBody url: " + url);
        mDisposable = getData(url, body, obtainApiRetrofitService());
    }

    public void onCancel() {
        // Does nothing when no load has run yet or the request is already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
