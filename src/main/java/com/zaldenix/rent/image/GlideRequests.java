/*
 * Narrows Glide's request manager so that every builder it hands out is typed as GlideRequest and
 * every stored option set is a GlideOptions. Each override delegates to RequestManager and casts
 * the result. The load and as* overrides depend on the parent creating its builders through as(),
 * which is overridden here to build GlideRequest. The default-option overrides depend on the
 * parent returning this same manager.
 */
package com.zaldenix.rent.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Takes the same four collaborators as RequestManager and passes them on unchanged.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The parent's asBitmap, asDrawable, load and download paths build their requests through this
     * method, so the casts in the overrides below hold.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    /**
     * Returns the same manager cast back to this subtype so that calls can be chained without
     * losing the type.
     */
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Raw cast: the runtime object comes from as(), so it is a GlideRequest even though the
        // generic type is erased.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer integer) {
        return (GlideRequest) super.load(integer);
    }

    /**
     * Kept only to match the deprecated parent overload; it still delegates like the others.
     */
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    /**
     * Catch-all overload for model types that the typed overloads do not cover; null is passed
     * through to the parent.
     */
    @Override
    public GlideRequest<Drawable> load(@Nullable Object o) {
        return (GlideRequest) super.load(o);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    /**
     * Loads the model as a File in the cache rather than as a decoded image.
     */
    @Override
    public GlideRequest<File> download(@Nullable Object o) {
        return (GlideRequest) super.download(o);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    /**
     * Called by the parent when default options are set, so the stored options are always a
     * GlideOptions. For example, a plain RequestOptions with a placeholder is copied onto a new
     * GlideOptions, and the copy is stored instead.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions((GlideOptions) toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
