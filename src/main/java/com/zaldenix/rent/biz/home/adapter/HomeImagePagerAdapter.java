/*
 * Supplies full-size, center-cropped image pages for a ViewPager from a list of ImagePagerBean
 * URLs. Each page is a new ImageView that loads its image through the app's URL helper. The view
 * is added to the container and returned as the page key, so isViewFromObject can compare by
 * identity and destroyItem can remove it directly. A tap is reported through an AdapterView
 * item-click listener.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class HomeImagePagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Kept by reference and read on every getCount and instantiateItem call. Changing the list
     * needs notifyDataSetChanged to take effect.
     */
    private List<ImagePagerBean> mList;

    /**
     * Set through setOnItemClickListener and read only when a page is tapped.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeImagePagerAdapter(Context context, List<ImagePagerBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Pages are never reused. A fresh view is built each time the pager asks for a position.
        final ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        GlideUtils.into(context, BuildUtils.getImageUrl(mList.get(position).url), view);
        // No AdapterView exists here, so the parent is passed as null, and the position serves as
        // both the position and the id arguments.
        view.setOnClickListener(v -> onItemClickListener.onItemClick(null, view, position, position));
        // The returned object is the view itself, which is what the identity check in
        // isViewFromObject depends on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so a cast and a removal are enough
        // to release the page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }
}
