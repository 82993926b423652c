/*
 * Stand-in for the bank face library (not served; the camera is a device). The run supplies the
 * captured face as input: the system property stub.face.image names an image file. With a
 * readable image the check passes and is filed under a new trace number; the reply JSON carries
 * the transaction code, name, ID number and that trace number, and encryptStr is the image as
 * Base64 (the stand-in does not encrypt). Without an image, or without name and ID number, it
 * ends in onFail. Results are delivered on the main thread.
 */
package com.symetor.facelib.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.symetor.facelib.bean.ParamsBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

public class FaceInstance implements FaceInterface {
    private static final FaceInstance INSTANCE = new FaceInstance();
    private final SecureRandom random = new SecureRandom();
    private String txCode;

    public static FaceInterface getInstance() {
        return INSTANCE;
    }

    /** The stand-in holds no licence check, so the key is not used. */
    @Override
    public void setEsafeKey(String esafeKey) {
    }

    @Override
    public void setTXCODE(String txCode) {
        this.txCode = txCode;
    }

    @Override
    public void startFaceVerify(Activity activity, ParamsBean params, FaceCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(params.getName()) || TextUtils.isEmpty(params.getIdCard())) {
                callback.onFail("PARAM_MISSING", "姓名或证件号码为空");
                return;
            }
            byte[] face = readImage(System.getProperty("stub.face.image"));
            if (face == null) {
                callback.onFail("NO_FACE", "未检测到人脸");
                return;
            }
            String traceNo = "FV" + System.currentTimeMillis() + (100000 + random.nextInt(900000));
            JSONObject reply = new JSONObject();
            try {
                reply.put("TXCODE", txCode);
                reply.put("Cst_Nm", params.getName());
                reply.put("Crdt_No", params.getIdCard());
                reply.put("Apl_Aply_TrcNo", traceNo);
            } catch (JSONException e) {
                callback.onFail("REPLY", e.getMessage());
                return;
            }
            callback.onSuccess(traceNo, reply.toString(), Base64.encodeToString(face, Base64.NO_WRAP));
        });
    }

    private static byte[] readImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.size() > 0 ? out.toByteArray() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
