/*
 * Captures an activity's window into a bitmap, optionally cropping off the area above the visible
 * display frame, and reads the screen width in pixels.
 */
package com.zaldenix.rent.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕尺寸与截屏
 */
public class ScreenUtil {

    /**
     * 截取当前窗口内容；isDeleteStatusBar 为 true 时去掉顶部状态栏部分。窗口尚未布局时返回 null
     */
    public static Bitmap screenShot(Activity activity, boolean isDeleteStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        // Before layout the decor view has zero size and createBitmap would throw, so null is
        // returned.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        if (isDeleteStatusBar) {
            Rect frame = new Rect();
            decorView.getWindowVisibleDisplayFrame(frame);
            // Top is clamped to 0..height-1, so the cropped height is at least one pixel.
            int top = Math.max(0, Math.min(frame.top, height - 1));
            Bitmap cropped = Bitmap.createBitmap(bitmap, 0, top, width, height - top);
            // createBitmap may return the source itself when the region is the whole bitmap, and
            // then recycling is skipped.
            if (cropped != bitmap) {
                bitmap.recycle();
            }
            return cropped;
        }
        return bitmap;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
