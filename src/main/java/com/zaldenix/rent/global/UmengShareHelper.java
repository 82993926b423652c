/*
 * Opens the Umeng share panel with three targets, for either a web link card or a single image.
 * The caller's listener is passed as the share callback.
 */
package com.zaldenix.rent.global;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：打开分享面板（微信、朋友圈、QQ）
 */
public class UmengShareHelper {

    /**
     * Shared by both share methods, so the panel always offers the same targets.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private UmengShareHelper() {
    }

    /**
     * 分享网页链接
     */
    public static void share(Activity activity, String url, String title, String description, int thumbResId,
                             UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // The thumbnail is a drawable resource id, resolved against the activity.
        web.setThumb(new UMImage(activity, thumbResId));
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(PLATFORMS)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享图片（如页面截图）
     */
    public static void share(Activity activity, Bitmap bitmap, UMShareListener listener) {
        // Same panel and callback as the link share, but the media is the bitmap itself.
        new ShareAction(activity)
                .withMedia(new UMImage(activity, bitmap))
                .setDisplayList(PLATFORMS)
                .setCallback(listener)
                .open();
    }
}
