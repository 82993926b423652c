/*
 * Stand-in for the WeBank cloud face SDK (the camera is a device and the SDK is not served).
 * The run supplies the captured face as input: the system property stub.face.image names an image
 * file. With a readable image the check passes; without one it ends with an error, as a capture
 * that saw no face would.
 */
package com.webank.facelight.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;

import java.io.File;
import java.util.Map;

public class WbCloudFaceVerifySdk {

    public interface FaceVerifyResultListener {
        void onSuccess();

        void onFail(WbFaceError error);
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** params: the order, user, nonce and sign that the server issued for this check. */
    public void startVerify(Context context, Map<String, String> params, FaceVerifyResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String key : new String[]{"orderNo", "userId", "nonce", "sign"}) {
                String value = params.get(key);
                if (value == null || value.isEmpty()) {
                    listener.onFail(new WbFaceError("41001", "参数不全: " + key));
                    return;
                }
            }
            String image = System.getProperty("stub.face.image");
            if (image == null || !new File(image).canRead()) {
                listener.onFail(new WbFaceError("41002", "未检测到人脸"));
                return;
            }
            listener.onSuccess();
        });
    }
}
