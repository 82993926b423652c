/*
 * Wraps identity verification behind a lazily created singleton. The public getInstance first
 * passes the application to initApplication and stores the given key through EbsSafeManager, then
 * returns the shared instance only when chechAuthorization() returns 1. Full verification and face
 * recognition forward their arguments straight to CcbUploadIDcardHelper.INSTANCE. The OCR-only
 * path first starts CcbBlueNetHelper and launches verification from its success callback.
 */
package com.symetor.identityverify.controller;

import android.app.Application;
import android.content.Context;

import com.symetor.cloudauthentication.controller.CloudAuthenticationBaseController;
import com.symetor.common.safe.EbsSafeManager;
import com.symetor.framework.bluenet.CcbBlueNetHelper;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;

public class IdentityVerifyController extends CloudAuthenticationBaseController {

    private static IdentityVerifyController instance = null;

    private IdentityVerifyController() {

    }

    /**
     * The instance is created once and kept even when the check fails, so a later call repeats
     * chechAuthorization() and may then return it; callers must handle null.
     */
    private static synchronized IdentityVerifyController getInstance() {
        if (instance == null) {
            //new 对象
            instance = new IdentityVerifyController();
        }
        if (1 == chechAuthorization())
            return instance;

        return null;
    }

    /**
     * Order matters: the application and key are set before the private getInstance runs the
     * authorization check.
     */
    public synchronized static IdentityVerifyController getInstance(final Application application, final String EsafeKey) {
        initApplication(application);
        EbsSafeManager.setEsafeKey(EsafeKey);
        return getInstance();
    }

    /**
     * 开始身份核身
     *
     * @param context
     * @param CustomSignContractTitle 合同标题如“合同标题：自定义”
     * @param certName                姓名
     * @param certNo                  身份证号
     * @param ocrKey                  OCR返回的key
     * @param TD_THRESHOLD            签约阈值
     * @param listener                自动签约回调
     */
    public void startIdentityVerify(final Context context, final String CustomSignContractTitle, final String certName, final String certNo, final String ocrKey, final int TD_THRESHOLD, final CcbUploadIDcardHelper.ISignContractResultListener listener) {

        //签约
        CcbUploadIDcardHelper.INSTANCE.startIdentityVerify(context, CustomSignContractTitle, "FULL_PROCESS", certName, certNo, ocrKey, TD_THRESHOLD, listener);

    }

    /**
     * 开始身份核身仅进行 OCR
     *
     * @param mContext
     * @param CustomSignContractTitle 合同标题如“合同标题：自定义”
     * @param ocrkey                  签约ocr透传key
     * @param listener                ocr回调
     */
    public void startIdentityVerifyForOCR(final Context mContext, final String CustomSignContractTitle, final String ocrkey, final CcbUploadIDcardHelper.ISignContractResultListener listener) {
        // Verification starts only inside onSuccess. In OCR_ONLY mode the name and ID number are
        // passed as empty strings and the threshold as -1.
        CcbBlueNetHelper.getInstance().startBlueNet(mContext, new CcbBlueNetHelper.BlueNetListener() {
            @Override
            public void onSuccess() {
                //签约
                CcbUploadIDcardHelper.INSTANCE.startIdentityVerify(mContext, CustomSignContractTitle, "OCR_ONLY", "", "", ocrkey, -1, listener);
            }
        });
    }

    /**
     * 发送人脸识别图片
     *
     * @param context
     * @param CustomSignContractTitle 合同标题如“合同标题：自定义”
     * @param custName                姓名
     * @param credentialsNo           身份证号
     * @param ocroutkey               OCR返回的key
     * @param bytes                   人脸图片的byte[]
     * @param listener                人脸识别回调
     */
    public void startFaceRecognition(final Context context, final String CustomSignContractTitle, final String custName, final String credentialsNo, final String ocroutkey, final byte[] bytes, final CcbUploadIDcardHelper.ISignContractResultListener listener) {
        // Unlike the other two entry points, this calls sendIdentityVerify with the face image
        // bytes and passes no mode string or threshold.
        CcbUploadIDcardHelper.INSTANCE.sendIdentityVerify(context, CustomSignContractTitle, custName, credentialsNo, ocroutkey, bytes, listener);
    }
}
