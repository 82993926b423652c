/*
 * Static helpers for the card scanner: dp conversion, camera display orientation, and turning NV21
 * preview frames into rotated, cropped ARGB bitmaps one pixel at a time through yuvToArgb.
 */
package com.sensetime.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;

import java.nio.ByteBuffer;

/**
 * 相机、图像转换等工具方法
 */
class Util {

    /** 位图的像素字节，每个像素按 R、G、B、A 四个字节排列 */
    static byte[] pixelsFromBitmap(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    static int dip2px(Context context, int dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dip at density 2.75 gives 28
        // px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 按屏幕方向设置后置摄像头的预览方向 */
    static void setCameraDisplayOrientation(CardActivity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Surface.ROTATION_0..ROTATION_270 are 0..3.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Adding 360 keeps the result non-negative: a sensor at 90 with the display at ROTATION_90
        // gives (90 − 90 + 360) % 360 = 0.
        camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }

    /**
     * NV21 帧转为 ARGB 位图：先把 width × height 的帧顺时针旋转 rotation 度（0/90/180/270），
     * 再截取 roi（旋转后的坐标，超出画面的部分截掉）。
     */
    static Bitmap NV21ToRGBABitmap(byte[] nv21, int width, int height, int rotation, Rect roi,
            Context context) {
        boolean swap = rotation == 90 || rotation == 270;
        Rect crop = new Rect(roi);
        // The roi is clipped to the rotated frame, whose sides swap at 90 and 270; a roi wholly
        // outside it gives null.
        if (!crop.intersect(0, 0, swap ? height : width, swap ? width : height)) {
            return null;
        }
        int[] colors = new int[crop.width() * crop.height()];
        int i = 0;
        for (int y = crop.top; y < crop.bottom; y++) {
            for (int x = crop.left; x < crop.right; x++) {
                int sx, sy;
                // Each output pixel is mapped back to its source: for 90, output (0,0) of a
                // 640×480 frame reads source (0,479), the bottom-left corner.
                if (rotation == 90) {
                    sx = y;
                    sy = height - 1 - x;
                } else if (rotation == 180) {
                    sx = width - 1 - x;
                    sy = height - 1 - y;
                } else if (rotation == 270) {
                    sx = width - 1 - y;
                    sy = x;
                } else {
                    sx = x;
                    sy = y;
                }
                colors[i++] = yuvToArgb(nv21, width, height, sx, sy);
            }
        }
        return Bitmap.createBitmap(colors, crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
    }

    /** BT.601 整数换算；NV21 的色度平面按 V、U 交错，每 2×2 像素共用一对 */
    private static int yuvToArgb(byte[] nv21, int width, int height, int x, int y) {
        int yy = Math.max((nv21[y * width + x] & 0xff) - 16, 0);
        // Chroma starts after the width·height luma bytes; each chroma row serves two image rows,
        // and x&~1 picks the even V byte of the pair: x=5, y=3 at 640×480 gives 307200 + 640 + 4.
        int uv = width * height + (y >> 1) * width + (x & ~1);
        int v = (nv21[uv] & 0xff) - 128;
        int u = (nv21[uv + 1] & 0xff) - 128;
        // The coefficients are scaled by 256, with +128 added for rounding before the shift;
        // results are clamped to 0–255 and alpha is set opaque.
        int r = clamp((298 * yy + 409 * v + 128) >> 8);
        int g = clamp((298 * yy - 100 * u - 208 * v + 128) >> 8);
        int b = clamp((298 * yy + 516 * u + 128) >> 8);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
