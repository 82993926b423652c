/*
 * Starts a camera-based liveness face check and reports its outcome to an
 * IFaceRecognitionListener. callFaceRecognition first ensures the CAMERA permission, calling
 * itself again once it is granted and cancelling through the listener if it is denied. It then
 * takes the action count and action string from the listener's parameter bean or from
 * generatingActionOrder. It passes them, with the shared picQuality, to the IBank face library and
 * turns the library's result code into success, cancel or failed calls on the listener.
 */
package com.symetor.framework.security.facerecognition;

import android.Manifest;
import android.content.Context;

import com.symetor.common.log.MbsLogManager;
import com.symetor.framework.permission.CcbPermissionDialogUtil;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;
import com.symetor.framework.permission.OnCcbPermissionDialogClickListener;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.util.CcbUtils;
import com.tendyron.facelib.impl.FacelibInterface;
import com.tendyron.facelib.impl.IBank;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 人脸识别助手类-单例
 */
public enum FaceRecognitionHelper {
    /**
     * The single enum constant makes this one shared instance, so the methods are called through
     * FaceRecognitionHelper.INSTANCE.
     */
    INSTANCE;
    private static final String TAG = FaceRecognitionHelper.class.getSimpleName();
    /**
     * Public and static, so any caller can change it and the new value applies to every later
     * call; the default of -1 is passed unchanged to initLiveness.
     */
    public static int picQuality = -1;

    /**
     * Number of distinct actions drawn by generatingActionOrder; it must not exceed 3, because
     * each draw removes one of three entries and nextInt on an empty list throws
     * IllegalArgumentException.
     */
    private static final int selectActionNums = 1;

    /**
     * Results arrive only through the listener. When permission is missing, the method returns
     * right after requesting it, and the face check starts only on the later re-entry.
     */
    public void callFaceRecognition(final Context context, final IFaceRecognitionListener listener) {
        MbsLogManager.logI("createFaceRecognitionModel() context = " + context + ", listener = " + listener + ",");
        if (!CcbUtils.hasAppPermission(Manifest.permission.CAMERA)) {
            MbsLogManager.logE("donot have permission : " + Manifest.permission.CAMERA);
            // 没有权限，去请求权限。
            CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
                @Override
                public void onPermissionRequestSuccess(String... allowedPermission) {
                    // The recursive call runs the permission check again, so the face library is
                    // reached only when hasAppPermission now reports true.
                    MbsLogManager.logI("onResume() request permission success." + allowedPermission);
                    // 权限请求完成后，证明拥有权限。
                    callFaceRecognition(context, listener);
                }

                @Override
                public void onPermissionRequestFailed(String... deniedPermission) {
                    // 权限被拒绝，给出弹窗，允许用户设置应用的权限。
                    CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, new OnCcbPermissionDialogClickListener() {
                        @Override
                        public void onCancelClick() {
                            MbsLogManager.logW("onResume() request permission failed." + deniedPermission);
                            // 无权限，则调用监听取消回调。
                            listener.cancel();
                        }

                        @Override
                        public void onSettingClick(Context context) {
                            super.onSettingClick(context);
                            // 跳转APP设置权限界面后，也调用监听取消回调。
                            listener.cancel();
                        }
                    }, deniedPermission);
                }
            }, Manifest.permission.CAMERA);
            // Without this return the face library would start while the permission request is
            // still pending.
            return;
        } else {
            MbsLogManager.logI("has permission" + Manifest.permission.CAMERA);
        }
        // 获取单例，并调用人脸识别
        FacelibInterface tdmd = IBank.getInstance(context);
        // Result codes 0, -1, 3 and 2 are mapped to listener calls; any other code is dropped with
        // no log and no callback.
        FacelibInterface.FaceCallback<FacelibInterface.faceInfo[]> faceCallback = new FacelibInterface.FaceCallback<FacelibInterface.faceInfo[]>() {

            // Forwards the enum's local error code and message to listener.failed, together with
            // the caller's context.
            private void error(IFaceRecognitionListener.InternalErrType internalErrType) {
                MbsLogManager.logI("error() internalErrType = " + internalErrType + ",");
                if (listener == null) {
                    return;
                }
                listener.failed(context, internalErrType.getLocalErrCode(), internalErrType.getLocalErrMsg());
            }

            @Override
            public void onResult(int resultCode, FacelibInterface.faceInfo[] faceInfos) {
                boolean isIListener = null != listener;
                switch (resultCode) {
                    case 0: // RESULT_OK
                        MbsLogManager.logI("RESULT_OK");
                        if (!isIListener) {
                            break;
                        }
                        // A success code without face data is reported as an internal error, not
                        // as a success with an empty result.
                        if (null == faceInfos || faceInfos.length == 0) {
                            MbsLogManager.logW("faceInfos empty.");
                            error(IFaceRecognitionListener.InternalErrType.INTERNAL_ERROR);
                            break;
                        }
                        listener.success(new IFaceRecognitionListener.SuccessResult(faceInfos));
                        break;
                    case -1: // RESULT_CANCELED
                        MbsLogManager.logI("RESULT_CANCELED");
                        if (!isIListener) {
                            break;
                        }
                        listener.cancel();
                        break;
                    case 3: // RESULT_INTERNAL_ERROR
                        MbsLogManager.logI("RESULT_INTERNAL_ERROR");
                        if (!isIListener) {
                            break;
                        }
                        error(IFaceRecognitionListener.InternalErrType.INTERNAL_ERROR);
                        break;
                    case 2: // RESULT_CAMERA_ERROR_NOPRERMISSION_OR_USED
                        MbsLogManager.logI("RESULT_CAMERA_ERROR_NOPRERMISSION_OR_USED");
                        if (!isIListener) {
                            break;
                        }
                        error(IFaceRecognitionListener.InternalErrType.NO_PERMISSION);
                        break;
                    default:
                        break;
                }
            }
        };
        // One-element arrays act as out parameters, so initFacelibActionParams can hand back both
        // the count and the action string.
        final int[] orderCount = new int[1];
        final String[] selectAction = new String[1];
        initFacelibActionParams(listener, orderCount, selectAction);
        // The count and picture quality go to initLiveness before startLivenessAsync receives the
        // action string and callback.
        tdmd.initLiveness(orderCount[0], picQuality);
        tdmd.startLivenessAsync(context, selectAction[0], faceCallback);
    }

    /**
     * 初始化人脸识别的动作参数
     *
     * @param listener   提供动作参数的监听
     * @param orderCount 结果数组
     * @param selectItem 结果数组
     */
    private void initFacelibActionParams(final IFaceRecognitionListener listener, final int[] orderCount, final String[] selectItem) {
        // The defaults are -1 for the count and a freshly generated order. Both are replaced
        // together when the listener supplies a parameter bean, so a bean's null selectAction also
        // overrides the generated string.
        orderCount[0] = -1;
        selectItem[0] = generatingActionOrder();
        if (listener.getInitFaceActionParamBean() != null) {
            orderCount[0] = listener.getInitFaceActionParamBean().actionCount;
            selectItem[0] = listener.getInitFaceActionParamBean().selectAction;
            MbsLogManager.logI("callFaceRecognition() : listener set action params: orderCount[0] = " + orderCount[0] + ", selectAction[0] = " + selectItem[0] + ",");
        } else {
            MbsLogManager.logI("callFaceRecognition() : default action params : orderCount[0] = " + orderCount[0] + ", selectAction[0] = " + selectItem[0] + ",");
        }
    }

    /**
     * Maps a random index in [0, item) to an action name. For example, item 4 with Math.random()
     * returning 0.6 gives index 2, which is YAW. Index 0, any index above 3, and any item of zero
     * or below all fall through to BLINK.
     */
    private String getRandomAction(int item) {
        // 在 [0, item) 范围内随机取一个动作序号
        int index = (int) (Math.random() * item);
        String action;
        switch (index) {
            case 1:
                action = "NOD";
                break;
            case 2:
                action = "YAW";
                break;
            case 3:
                action = "MOUTH";
                break;
            default:
                // 默认给眨眼
                action = "BLINK";
                break;
        }
        return action;
    }

    /**
     * Builds an order of distinct actions, each followed by a space. With selectActionNums at 1
     * and nextInt(3) returning 2, the result is "YAW ". MOUTH is never offered here.
     */
    private String generatingActionOrder() {
        Random random = new Random();
        List<String> comboList = new ArrayList<>();
        comboList.add("BLINK");     //眨眼
        comboList.add("NOD");   //点头
        comboList.add("YAW");    //摇头
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < selectActionNums; i++) {
            int index = random.nextInt(comboList.size());
            order.append(comboList.get(index)).append(" ");
            // Removing the chosen entry keeps the actions unique when more than one is drawn.
            comboList.remove(index);
        }
        return order.toString();
    }
}
