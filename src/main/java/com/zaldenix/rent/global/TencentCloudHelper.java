/*
 * Starts face verification through the WeBank cloud face SDK and relays the result to an
 * OnCloudListener. Both public overloads feed the same private start. One uses the caller's
 * activity as the context and the other uses the application context. start packs the identity and
 * signing values into a string map and hands it to the SDK with a callback. That callback forwards
 * success, or failure with the SDK error, to the listener.
 */
package com.zaldenix.rent.global;

import android.content.Context;

import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.contants.WbFaceError;
import com.zaldenix.rent.App;
import com.zaldenix.rent.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 腾讯云（微众）人脸核身
 */
public class TencentCloudHelper {

    public interface OnCloudListener {
        void onFaceAuthSuccess();

        void onFaceAuthFail(WbFaceError error);
    }

    public static TencentCloudHelper newInstance() {
        return new TencentCloudHelper();
    }

    public void startCloudFaceService(BaseActivity activity, String idCard, String name, String webankUserId,
                                      String randomStr, String faceAuthSign, String orderNo,
                                      OnCloudListener listener) {
        start(activity, idCard, name, webankUserId, randomStr, faceAuthSign, orderNo, listener);
    }

    /**
     * For callers with no activity at hand; the application context is passed to the SDK instead.
     */
    public void startCloudFaceService(String idCard, String name, String webankUserId, String randomStr,
                                      String faceAuthSign, String orderNo, OnCloudListener listener) {
        start(App.getAppContext(), idCard, name, webankUserId, randomStr, faceAuthSign, orderNo, listener);
    }

    private void start(Context context, String idCard, String name, String webankUserId, String randomStr,
                       String faceAuthSign, String orderNo, OnCloudListener listener) {
        // A new map is built on every call, so separate verifications never share parameters.
        // HashMap also accepts null values, so missing arguments are passed as null.
        Map<String, String> params = new HashMap<>();
        params.put("idNo", idCard);
        params.put("name", name);
        params.put("userId", webankUserId);
        params.put("nonce", randomStr);
        params.put("sign", faceAuthSign);
        params.put("orderNo", orderNo);
        // Both callback methods pass straight through to the listener; this class keeps no state
        // between calls.
        WbCloudFaceVerifySdk.getInstance().startVerify(context, params,
                new WbCloudFaceVerifySdk.FaceVerifyResultListener() {
                    @Override
                    public void onSuccess() {
                        listener.onFaceAuthSuccess();
                    }

                    @Override
                    public void onFail(WbFaceError error) {
                        // The SDK error object is handed over as is, so the listener can read its
                        // details.
                        listener.onFaceAuthFail(error);
                    }
                });
    }
}
