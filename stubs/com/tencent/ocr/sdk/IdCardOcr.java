/*
 * Stand-in for the Tencent OCR SDK's ID-card scan (the SDK is not served; the camera is a device).
 * The run supplies what the camera would read, as system properties:
 *   front: stub.ocr.front.image (image file), stub.ocr.front.name, stub.ocr.front.idnum
 *   back:  stub.ocr.back.image (image file), stub.ocr.back.validdate (e.g. 2015.06.01-2035.06.01)
 * A side whose image is missing or unreadable, or whose fields are not all given, ends in onFail,
 * as a scan that found no card would. The result is delivered on the main thread.
 */
package com.tencent.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.ocr.sdk.entity.IdCardOcrResult;
import com.tencent.ocr.sdk.entity.OcrProcessResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IdCardOcr {

    public enum Side {
        FRONT, BACK
    }

    public interface Callback {
        void onSuccess(IdCardOcrResult result, OcrProcessResult processResult);

        void onFail(String errorCode, String message);
    }

    private IdCardOcr() {
    }

    public static void scan(Context context, Side side, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String prefix = side == Side.FRONT ? "stub.ocr.front." : "stub.ocr.back.";
            byte[] image = readImage(System.getProperty(prefix + "image"));
            if (image == null) {
                callback.onFail("OCR_NO_CARD", "未识别到身份证");
                return;
            }
            IdCardOcrResult result;
            if (side == Side.FRONT) {
                String name = System.getProperty(prefix + "name");
                String idNum = System.getProperty(prefix + "idnum");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNum)) {
                    callback.onFail("OCR_NOT_RECOGNIZED", "身份证人像面识别失败");
                    return;
                }
                result = new IdCardOcrResult(name, idNum, null);
            } else {
                String validDate = System.getProperty(prefix + "validdate");
                if (TextUtils.isEmpty(validDate)) {
                    callback.onFail("OCR_NOT_RECOGNIZED", "身份证国徽面识别失败");
                    return;
                }
                result = new IdCardOcrResult(null, null, validDate);
            }
            callback.onSuccess(result, new OcrProcessResult(Base64.encodeToString(image, Base64.NO_WRAP)));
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
