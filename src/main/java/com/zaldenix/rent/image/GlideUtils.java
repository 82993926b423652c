/*
 * Static helpers that load a URL or drawable resource into an ImageView with Glide. Each call
 * binds the request to the given Context or View and sets a placeholder. Some helpers turn off the
 * crossfade, and others crop the image to a circle or to a rectangle with rounded corners.
 */
package com.zaldenix.rent.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaldenix.rent.R;

public class GlideUtils {

    private GlideUtils() {

    }

    /**
     * The given drawable is shown as the placeholder while loading. Unlike the other URL
     * overloads, this one keeps Glide's default animation.
     */
    public static void into(Context context, String url, ImageView imageView, Drawable errorDrawable) {
        GlideApp.with(context).load(url).placeholder(errorDrawable).into(imageView);
    }

    public static void into(Context context, String url, ImageView imageView) {
        // Uses the shared default list image as the placeholder. dontAnimate makes the result
        // replace the placeholder without a fade.
        GlideApp.with(context).load(url).placeholder(R.drawable.img_list_default).dontAnimate().into(imageView);
    }

    public static void into(Context context, String url, ImageView imageView, int errorResId) {
        GlideApp.with(context).load(url).placeholder(errorResId).dontAnimate().into(imageView);
    }

    /**
     * Binds the request to the View rather than a Context, so its lifecycle follows the view's
     * host.
     */
    public static void into(View view, String url, ImageView imageView) {
        GlideApp.with(view).load(url).placeholder(R.drawable.img_list_default).dontAnimate().into(imageView);
    }

    public static void into(Context context, @DrawableRes int drawableRes, ImageView imageView) {
        GlideApp.with(context).load(drawableRes).into(imageView);
    }

    public static void intoCircle(Context context, String url, ImageView imageView) {
        // A bitmap transform replaces any transforms set earlier on the request.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        GlideApp.with(context).load(url).placeholder(R.drawable.img_list_default).apply(requestOptions).into(imageView);
    }

    public static void intoRound(Context context, String url, ImageView imageView, int roundSize) {
        // CenterCrop runs first so the image fills the view, and then the corners are rounded with
        // a radius of roundSize pixels; in the reverse order the rounded corners could be cropped
        // away.
        GlideApp.with(context).load(url).placeholder(R.drawable.img_list_default).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(roundSize))).into(imageView);
    }

    /**
     * Same as the overload above, but with the caller's resource as the placeholder.
     */
    public static void intoRound(Context context, String url, ImageView imageView, int roundSize, int errorResId) {
        GlideApp.with(context).load(url).placeholder(errorResId).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(roundSize))).into(imageView);
    }
}
