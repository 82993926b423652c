/*
 * Stand-in for the Umeng share SDK's web link content (the SDK is not served).
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** A link needs an address; title, description and thumbnail are optional. */
    public boolean isShareable() {
        return !TextUtils.isEmpty(url);
    }
}
