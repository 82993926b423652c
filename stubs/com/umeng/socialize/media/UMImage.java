/*
 * Stand-in for the Umeng share SDK's image content (the SDK is not served): a bitmap, or a
 * drawable resource used as a link's thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;
    private final int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = null;
        this.resId = resId;
    }

    /** A share needs a bitmap that can still be drawn, or a resource. */
    public boolean isShareable() {
        return bitmap != null ? !bitmap.isRecycled() : resId != 0;
    }
}
