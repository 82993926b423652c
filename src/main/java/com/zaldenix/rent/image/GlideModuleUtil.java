/*
 * Configures Glide at app startup by giving it a disk cache in internal storage, named "image" and
 * capped at the byte size below.
 */
package com.zaldenix.rent.image;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public final class GlideModuleUtil extends AppGlideModule {

    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes, that is 50 MiB.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 50;
    private static final String DISK_CACHE_NAME = "image";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //50M磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_NAME, DISK_CACHE_SIZE));
        // Runs after the disk cache is set, so the builder already carries it when the parent
        // applies its options.
        super.applyOptions(context, builder);
    }
}
