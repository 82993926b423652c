/*
 * Keeps the scan screen's camera, focus handler, torch flag and hint views in package-private
 * fields, and switches the torch through two static helpers that share one setter.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.widget.TextView;

/**
 * 扫描界面基类：相机、自动对焦、闪光灯和提示文字，供 key 包里的监听器和任务使用。
 */
public class ISBaseScanActivity extends Activity {

    Camera camera;
    Handler autoFocusHandler;
    boolean isLightOn;
    String hintText;
    TextView hintTextView;

    static void turnLightOn(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    static void turnLightOff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Reads the camera's current parameters, changes only the flash mode and writes them back; a
     * null camera is ignored.
     */
    private static void setFlashMode(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    /** 提示文字等界面控件的持有者 */
    static class ScanViews {
        ISBaseScanActivity activity;
    }
}
