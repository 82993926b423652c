/*
 * Feeds a ViewPager with zoomable PhotoView pages, one per bean, and reports a single tap or fling
 * on any photo to one optional listener. Beans flagged internal load their url as is; all others
 * first pass through the app's image URL helper. Each page view is its own key object.
 */
package com.zaldenix.rent.biz.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;

import java.util.List;

public class PhotoAdapter extends PagerAdapter {

    private List<ImagePagerBean> mImagePagerBeans;
    private Context mContext;
    /**
     * Optional; when it is null, gestures are only logged.
     */
    private OnTapSingleFlingListener mOnTapSingleFlingListener;

    public PhotoAdapter(List<ImagePagerBean> imagePagers, Context context) {
        this.mImagePagerBeans = imagePagers;
        this.mContext = context;
    }

    public void setOnTapSingleFlingListener(OnTapSingleFlingListener listener) {
        mOnTapSingleFlingListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mImagePagerBeans == null ? 0 : mImagePagerBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImagePagerBean bean = mImagePagerBeans.get(position);
        String url = bean.url;
        PhotoView imageView = new PhotoView(mContext);
        GlideUtils.into(mContext, bean.isInternal ? url : BuildUtils.getImageUrl(url),imageView);
        // Returning false leaves the fling unconsumed, so it can still be handled elsewhere.
        imageView.setOnSingleFlingListener((e1, e2, velocityX, velocityY) -> {
            L.d("OnSingleFlingListener...");
            if (mOnTapSingleFlingListener != null) {
                mOnTapSingleFlingListener.onTap();
            }
            return false;
        });
        // Taps and flings both call the same onTap, so the listener cannot tell which gesture
        // happened.
        imageView.setOnPhotoTapListener((view, x, y) -> {
            L.d("OnPhotoTapListener...");
            if (mOnTapSingleFlingListener != null) {
                mOnTapSingleFlingListener.onTap();
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public interface OnTapSingleFlingListener {
        void onTap();
    }
}
