/*
 * Wraps ID-card OCR scanning and a face-verification interface behind this class's own listeners.
 * Each scan call starts the OCR SDK on the given activity for one card side and routes a success
 * to the listener method for that side. Instances hold no state, so newInstance simply returns a
 * fresh object.
 */
package com.zaldenix.rent.global;

import android.app.Activity;

import com.symetor.facelib.bean.ParamsBean;
import com.symetor.facelib.impl.FaceInterface;
import com.tencent.ocr.sdk.IdCardOcr;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.tencent.ocr.sdk.entity.OcrProcessResult;
import com.zaldenix.rent.App;

/**
 * 身份证 OCR（人像面、国徽面）与建行人脸识别
 */
public class CCBHelper {

    /**
     * One listener serves both card sides, but each scan calls only the method for its own side.
     */
    public interface OnOCRListener {
        void onFrontSuccess(IdCardOcrResult result, OcrProcessResult processResult);

        void onBackSuccess(IdCardOcrResult result, OcrProcessResult processResult);
    }

    public interface OnFaceVerifyListenerM2 {
        void onSuccess(String code, String responseJsonStr, String encryptStr);

        void onFail();
    }

    public static CCBHelper newInstance() {
        return new CCBHelper();
    }

    /**
     * 扫描身份证人像面
     */
    public void startOcrFrontVerify(Activity activity, OnOCRListener listener) {
        IdCardOcr.scan(activity, IdCardOcr.Side.FRONT, new IdCardOcr.Callback() {
            @Override
            public void onSuccess(IdCardOcrResult result, OcrProcessResult processResult) {
                listener.onFrontSuccess(result, processResult);
            }

            @Override
            public void onFail(String errorCode, String message) {
                // A failed scan only shows the SDK message as a toast; the listener is not told,
                // so the caller cannot tell a failure from a scan that was never finished.
                App.showToast(message);
            }
        });
    }

    /**
     * 扫描身份证国徽面
     */
    public void startOcrBackVerify(Activity activity, OnOCRListener listener) {
        IdCardOcr.scan(activity, IdCardOcr.Side.BACK, new IdCardOcr.Callback() {
            @Override
            public void onSuccess(IdCardOcrResult result, OcrProcessResult processResult) {
                listener.onBackSuccess(result, processResult);
            }

            @Override
            public void onFail(String errorCode, String message) {
                // Same handling as the front scan: the message is shown and the listener gets no
                // call.
                App.showToast(message);
            }
        });
    }

    /**
     * 人脸识别，face 需已设置 esafe key 和交易码
     */
    public void startFaceVerify(Activity activity, FaceInterface face, String name, String idCard,
                                OnFaceVerifyListenerM2 listener) {
        // The bean carries only the name and ID number; any other setup has to be done on face
        // before this call.
        ParamsBean params = new ParamsBean();
        params.setName(name);
        params.setIdCard(idCard);
        face.startFaceVerify(activity, params, new FaceInterface.FaceCallback() {
            @Override
            public void onSuccess(String code, String responseJsonStr, String encryptStr) {
                // The code, response JSON and encrypted text are forwarded unchanged for the
                // caller to check.
                listener.onSuccess(code, responseJsonStr, encryptStr);
            }

            @Override
            public void onFail(String errorCode, String message) {
                // The error code and message are dropped, so the listener only learns that
                // verification failed.
                listener.onFail();
            }
        });
    }
}
