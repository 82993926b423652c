/*
 * Stand-in for the bank face library's interface (the library is not served): set up with the
 * esafe key and the transaction code, then runs one face check for the person in a ParamsBean.
 */
package com.symetor.facelib.impl;

import android.app.Activity;

import com.symetor.facelib.bean.ParamsBean;

public interface FaceInterface {

    interface FaceCallback {
        /**
         * @param code            trace number the check was filed under
         * @param responseJsonStr the check's reply as JSON
         * @param encryptStr      the captured face
         */
        void onSuccess(String code, String responseJsonStr, String encryptStr);

        void onFail(String errorCode, String message);
    }

    void setEsafeKey(String esafeKey);

    void setTXCODE(String txCode);

    void startFaceVerify(Activity activity, ParamsBean params, FaceCallback callback);
}
