/*
 * Decodes Base64 image text into bitmaps and writes bitmaps as JPEG files in the app's cache
 * directory. Each method signals failure with null instead of throwing.
 */
package com.zaldenix.rent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zaldenix.rent.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片转换与保存
 */
public class BitmapUtils {

    /**
     * Base64 图片数据转 Bitmap，无法解码时返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed text. Bytes that decode
            // but are not an image make decodeByteArray return null instead.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 把图片以 JPEG 存到缓存目录的 fileName.jpg，失败返回 null
     */
    public static File saveImage(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        // An existing file with the same name is overwritten.
        File file = new File(App.getAppContext().getCacheDir(), fileName + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            // Quality 90 out of 100. A false return from compress also gives null.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os) ? file : null;
        } catch (IOException e) {
            L.e("saveImage: " + e.getMessage());
            return null;
        }
    }
}
