/*
 * Holds, in a single enum instance, the state of an ID-card upload and face identity-verification
 * flow. Each entry method stores a result listener, title, type and, for one overload, auth fields
 * and an action count, then launches CcbUploadIDcardAct. The customer-info path first rewrites the
 * branch ID to its first three characters plus six zeros, with some prefixes remapped.
 * sendIdentityVerify posts the face image in a verification request and builds a
 * SignContractSJPX03Model from the response. finishOpenActivitys is the shared completion step: it
 * deletes cached .jpg files, records the outcome, stores a successful model in
 * CcbAccountSettingHelper and notifies the stored listener. All state lives on INSTANCE, so each
 * start call overwrites what an earlier call set.
 */
package com.symetor.framework.signcontract;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.ocr.CcbOcrIntentActivity;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.security.openservice.bean.OpenSuccessCustomInfoBean;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.framework.signcontract.securtity.CcbAccountSettingHelper;
import com.symetor.framework.signcontract.securtity.DESUtils;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.indentityverify.CommFaceModelVerifyRequest;
import com.symetor.framework.transaction.indentityverify.CommFaceModelVerifyResponse;
import com.symetor.framework.util.Base64;
import com.symetor.framework.util.CcbLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public enum CcbUploadIDcardHelper {
    INSTANCE;
    /**
     * Set only by the eight-argument startIdentityVerify; sendIdentityVerify takes its own
     * auth-fields argument and does not read this field.
     */
    private String Comm_Auth_Fields;
private String Rmrk_1_Rcrd_Cntnt;

    public String getComm_Auth_Fields() {
        return Comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(String comm_Auth_Fields) {
        Comm_Auth_Fields = comm_Auth_Fields;
    }

    public String getRmrk_1_Rcrd_Cntnt() {
        return Rmrk_1_Rcrd_Cntnt;
    }

    public void setRmrk_1_Rcrd_Cntnt(String rmrk_1_Rcrd_Cntnt) {
        Rmrk_1_Rcrd_Cntnt = rmrk_1_Rcrd_Cntnt;
    }

    public ISignContractResultListener getListener() {
        return mResultListener;
    }

    /**
     * Receives the final outcome; model is null whenever signContracted is false.
     */
    public static abstract class ISignContractResultListener {
        /**
         * 开通/取消结果
         */
        public abstract void openFinish(boolean signContracted, SignContractSJPX03Model model);
    }

    private static final String TAG = CcbUploadIDcardHelper.class.getSimpleName();
    /**
     * Evaluated when INSTANCE is created, so CcbApplication.getInstance() must already return a
     * live application the first time this enum is touched.
     */
    private final String IMAGE_STOR_PATH = CcbApplication.getInstance().getCacheDir().getPath();
    private String mCustomSignContractTitle;
    private ISignContractResultListener mResultListener;
    private String type_sign_contract;
    public final static String FULL_PROCESS = "FULL_PROCESS";
    public final static String OCR_ONLY = "OCR_ONLY";
    /**
     * Replaced on every eight-argument startIdentityVerify call and left null when the requested
     * action count is not positive.
     */
    public IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = null;

    public void setListener(ISignContractResultListener resultListener) {
        this.mResultListener = resultListener;
    }

    public String getType_sign_contract() {
        Log.i(TAG, "getType_sign_contract: " + type_sign_contract);
        return type_sign_contract;
    }

    public void setType_sign_contract(String type_sign_contract) {
        this.type_sign_contract = type_sign_contract;
    }


    /**
     * 打开上传身份证页面的入口,需要传客户信息
     *
     * @param mContext
     */
    public void startUploadIDcardActitivy(Context mContext, OpenSuccessCustomInfoBean openSuccessCustomInfoBean, ISignContractResultListener listener) {
        // A null listener keeps whatever listener an earlier call stored, rather than clearing it.
        if (null != listener) {
            mResultListener = listener;
        }
        // The listener is stored before this check, so a null bean still changes mResultListener
        // but launches nothing.
        if (openSuccessCustomInfoBean == null) {
            return;
        }
        // An empty or null branch ID is passed through unchanged.
        if (!TextUtils.isEmpty(openSuccessCustomInfoBean.getmBranchId())) {
            String branchIdEnd = "000000000";
            try {
                // The ID keeps its first three characters and is padded with zeros. For example,
                // "320456" becomes "320000000", while "440123" becomes "440000000" and is then
                // remapped below to "441000000".
                branchIdEnd = openSuccessCustomInfoBean.getmBranchId().substring(0, 3) + "000000";
                if ("440".equals(branchIdEnd.substring(0, 3))) {
                    branchIdEnd = "441000000";
                } else if ("210".equals(branchIdEnd.substring(0, 3))) {
                    branchIdEnd = "211000000";
                } else if ("422".equals(branchIdEnd.substring(0, 3))) {
                    branchIdEnd = "420000000";
                } else if ("431".equals(branchIdEnd.substring(0, 3))) {
                    branchIdEnd = "430000000";
                }
            } catch (Exception e) {
                branchIdEnd = "000000000";
            }
            openSuccessCustomInfoBean.setmBranchId(branchIdEnd);
        }
        CcbUploadIDcardAct.startUploadIDcardAct(mContext, openSuccessCustomInfoBean);
    }

    public void startIdentityVerifyActitivy(Context mContext, ISignContractResultListener listener) {
        if (null != listener) {
            mResultListener = listener;
        }
        // Uses the launch overload without a customer bean; title and type must already be set by
        // the caller.
        CcbUploadIDcardAct.startUploadIDcardAct(mContext);
    }

    public void startCustomUploadIDcardActivity(Context mContext,
                                                String UserName,
                                                String UserMobile,
                                                String UserIDCardType,
                                                String BranchId,
                                                String UserID,
                                                String UserEcifNo,
                                                String UserIDCardNum,
                                                ISignContractResultListener listener) {
        // Always uses an empty title and type "0".
        startCustomSignContract(mContext, "", "0", UserName, UserMobile, UserIDCardType, BranchId, UserID, UserEcifNo, UserIDCardNum, listener);
    }


    /**
     * 开通身份证图片上传
     *
     * @param mContext
     */
    public void startCustomSignContract(Context mContext,
                                        String title,
                                        String type_sign_contract,
                                        String UserName,
                                        String UserMobile,
                                        String UserIDCardType,
                                        String BranchId,
                                        String UserID,
                                        String UserEcifNo,
                                        String UserIDCardNum,
                                        ISignContractResultListener listener) {
        // Title and type are stored before the launch, so the started activity can read them
        // through the getters.
        setType_sign_contract(type_sign_contract);
        setCustomSignContractTitle(title);
        OpenSuccessCustomInfoBean bean = new OpenSuccessCustomInfoBean();
        bean.setUserName(UserName);
        bean.setMobileNo(UserMobile);
        bean.setCardType(UserIDCardType);
        bean.setmBranchId(BranchId);
        bean.setUserId(UserID);
        bean.setEcifNo(UserEcifNo);
        bean.setCardId(UserIDCardNum);
        startUploadIDcardActitivy(mContext, bean, listener);
    }

    public void startIdentityVerify(Context mContext,
                                    String title,
                                    String type_sign_contract,
                                    ISignContractResultListener listener) {
        setCustomSignContractTitle(title);
        setType_sign_contract(type_sign_contract);
        startIdentityVerifyActitivy(mContext, listener);

    }

    public void startIdentityVerify(Context mContext,
                                    String title,
                                    String type_sign_contract,
                                    String Comm_Auth_Fields,
                                    String Rmrk_1_Rcrd_Cntnt,
                                    String ocrKeys,
                                    int faceRecognticeNum,
                                    ISignContractResultListener listener) {
        setCustomSignContractTitle(title);
        setType_sign_contract(type_sign_contract);
        setComm_Auth_Fields(Comm_Auth_Fields);
        setRmrk_1_Rcrd_Cntnt(Rmrk_1_Rcrd_Cntnt);
        // Assigned to a static field on CcbOcrIntentActivity, so the value persists for later OCR
        // screens until something overwrites it.
        CcbOcrIntentActivity.OCR_KEY = ocrKeys;
        IFaceRecognitionListener.FaceActionParamBean faceActionParamBean = null;
        // For example, 3 yields a bean with actionCount 3 and no selected action, while 0 or a
        // negative number leaves the bean null.
        if (faceRecognticeNum > 0) {
            faceActionParamBean = new IFaceRecognitionListener.FaceActionParamBean();
            faceActionParamBean.actionCount = faceRecognticeNum;
            faceActionParamBean.selectAction = null;
        }
        // Always assigned, so a call without actions clears a bean left by an earlier call.
        this.faceActionParamBean = faceActionParamBean;
        startIdentityVerifyActitivy(mContext, listener);

    }


    private void setCustomSignContractTitle(String title) {
        mCustomSignContractTitle = title;
    }

    public String getmCustomSignContractTitle() {
        return mCustomSignContractTitle;
    }

    /**
     * Records the outcome of the most recent finishOpenActivitys call.
     */
    private boolean hasSignContract = false;

    /**
     * Returns true only if a stored listener was notified; false tells the caller it must handle
     * the outcome itself.
     */
    public boolean finishOpenActivitys(boolean signContracted, SignContractSJPX03Model model) {
        // The cached images are removed first, on success and on failure alike.
        clearImageCache();
        hasSignContract = signContracted;
        if (signContracted) {
            // Only a successful model is passed on; a failure leaves the previously stored model
            // in CcbAccountSettingHelper.
            CcbAccountSettingHelper.getInstance().setModel(model);
        }
        if (null != mResultListener) {
            mResultListener.openFinish(signContracted, model);
            return true;
        } else {
            //没有监听回调状态码，需要自行处理
            return false;
        }
    }

    private void clearImageCache() {
        File file = new File(IMAGE_STOR_PATH);
        // A missing cache path, or a path that is not a directory, means there is nothing to
        // clean.
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        for (File file2 : files) {
            if (file2.isFile()) {
                // Matches ".jpg" anywhere in the name, so "a.jpg.tmp" is deleted as well;
                // subdirectories are not visited.
                if (file2.getName().contains(".jpg")) {
                    file2.delete();
                }
            }
        }

    }

    public void sendIdentityVerify(final Context context,
                                   String Comm_Auth_Fields,
                                   final String UserName,
                                   final String UserIDCardNum,
                                   String Rmrk_1_Rcrd_Cntnt,
                                   byte[] imgBytes,
                                   final ISignContractResultListener listener) {
        MbsLogManager.logI("sendIdentityVerify");

        // The anonymous subclass only delegates to super.overrideParams(), so the request behaves
        // like the base class.
        CommFaceModelVerifyRequest request = new CommFaceModelVerifyRequest() {
            @Override
            protected void overrideParams() {
                super.overrideParams();
            }
        };
        // The pattern gives a 14-digit timestamp from year to second in the device's default time
        // zone.
        request.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
        request.Comm_Auth_Fields = Comm_Auth_Fields;
        // The channel, card type and branch values below are fixed for every request, regardless
        // of the branch ID stored by the customer-info path.
        request.Stm_Chnl_ID = "1269";
        request.Stm_Chnl_Txn_CD = "FACE-JXEB";
        request.Cst_Nm = UserName;
        request.CrdTp_Cd = "1010";
        request.Crdt_No = UserIDCardNum;
        request.Br_ID = "510000000";
        request.Rmrk_1_Rcrd_Cntnt = Rmrk_1_Rcrd_Cntnt;
        // The raw image bytes are sent Base64-encoded.
        request.base64_Ecrp_Txn_Inf = com.symetor.framework.util.Base64.Encode(imgBytes);

        request.send(new RunUiThreadResultListener<CommFaceModelVerifyResponse>(context) {
            @Override
            public void onResult(CommFaceModelVerifyResponse response, Exception e) {
                // A transport error or a missing response both count as failure. Both the stored
                // listener (through finishOpenActivitys) and the listener passed here receive
                // false with a null model.
                if (e != null || response == null) {
                    CcbLogger.info(TAG, "IdentityVerify: " + "CommFaceModelVerifyResponse" + "," + "failed: " + e);
                    finishOpenActivitys(false, null);
                    listener.openFinish(false, null);
                    return;
                }
                // The sub-bean is cast to CommFaceModelVerifyResponse.SubBean; its three result
                // fields are copied into the model unchanged.
                CommFaceModelVerifyResponse.SubBean subJsonBean = (CommFaceModelVerifyResponse.SubBean) response.getSubJsonBean();
                CcbLogger.info(TAG, "IdentityVerify: " + "CommFaceModelVerifyResponse" + "," + "success");
                SignContractSJPX03Model model = new SignContractSJPX03Model();
                model.setEnc_Rslt_Info(subJsonBean.Enc_Rslt_Info);
                model.setCmp_Rslt_Ind(subJsonBean.Cmp_Rslt_Ind);
                model.setSmlr_Dgr_Cmnt(subJsonBean.Smlr_Dgr_Cmnt);
                model.setCrdt_No(UserIDCardNum);
                model.setCst_Nm(UserName);

                // Both decryption attempts exist only for logging. The first decrypts the raw
                // string, the second Base64-decodes it before decrypting. Each failure is caught
                // so that it cannot stop the success path below.
                try {
                    MbsLogManager.logD("解密串：" + DESUtils.decrypt(subJsonBean.Enc_Rslt_Info));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    MbsLogManager.logD("解密串：" + DESUtils.decrypt(new String(Base64.Decode(subJsonBean.Enc_Rslt_Info))));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A response with no exception counts as success here regardless of Cmp_Rslt_Ind.
                // As on failure, both the stored listener and the passed listener are notified.
                finishOpenActivitys(true, model);
                listener.openFinish(true,model);

            }
        });

    }

    /**
     * 获取指定格式的时间戳
     *
     * @param format
     * @return
     */
    private String getSystemTime(String format) {
        // A new SimpleDateFormat is built on each call with the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long timeStemp = System.currentTimeMillis();
        Date date = new Date(timeStemp);
        return simpleDateFormat.format(date);
    }

}
