/*
 * Defines the callback contract for a face-recognition step. Implementers must handle success,
 * failure (with a context, code and message) and cancellation. They may also override two hooks
 * that supply theme and action settings; both return null unless overridden. SuccessResult wraps
 * an array of FacelibInterface.faceInfo and exposes the image bytes of its first entry.
 * InternalErrType pairs a face-module internal error code with a local code and a message for the
 * user.
 */
package com.symetor.framework.security.facerecognition.listener;

import android.content.Context;

import com.symetor.common.log.MbsLogManager;
import com.tendyron.facelib.impl.FacelibInterface;

public abstract class IFaceRecognitionListener {
    private final static String TAG = IFaceRecognitionListener.class.getSimpleName();

    public abstract void success(SuccessResult successParams);

    public abstract void failed(Context ctx, String errCode, String errMsg);

    public abstract void cancel();

    /**
     * Returning null, the default, means no theme settings are supplied.
     */
    public FaceParamBean getInitFaceParamBean() {
        return null;
    }

    /**
     * Returning null, the default, means no action settings are supplied; CcbUploadIDcardHelper
     * builds its own bean when a positive action count is given.
     */
    public FaceActionParamBean getInitFaceActionParamBean() {
        return null;
    }

    public static class FaceParamBean {
        public String mThemeColor;
        public String mThemeColorType;
    }

    public static class FaceActionParamBean {
        public int actionCount;
        public String selectAction;
    }

    public static class SuccessResult {
        private FacelibInterface.faceInfo[] faceInfos;

        public SuccessResult(FacelibInterface.faceInfo[] faceInfos) {
            this.faceInfos = faceInfos;
        }

        public byte[] getFaceInfoImgByte() {
            MbsLogManager.logI("getFaceInfoImgByte()");
            // A null or zero-length array yields null rather than throwing, so callers must
            // null-check the returned bytes.
            if (null == faceInfos || faceInfos.length == 0) {
                MbsLogManager.logW("getFaceInfoImgByte() empty.");
                return null;
            } else {
                // Only the first face entry is used; any further entries in the array are ignored.
                return faceInfos[0].img;// 返回图片二进制流
            }
        }

    }

    public enum InternalErrType {
        NO_PERMISSION(2, "", "无法获取您的相机权限，请您放开相机权限"),
        INTERNAL_ERROR(3, "", "人脸模块内部错误，请联系555-0100");

        /**
         * Set once per constant in the constructor and exposed only through getters, so each
         * constant's values are fixed.
         */
        private final int faceInternalErrCode;
        private final String localErrCode;
        private final String localErrMsg;

        InternalErrType(int faceInternalErrCode, String localErrCode, String localErrMsg) {
            this.faceInternalErrCode = faceInternalErrCode;
            this.localErrCode = localErrCode;
            this.localErrMsg = localErrMsg;
        }

        public int getFaceInternalErrCode() {
            return faceInternalErrCode;
        }

        public String getLocalErrCode() {
            return localErrCode;
        }

        public String getLocalErrMsg() {
            return localErrMsg;
        }
    }
}
