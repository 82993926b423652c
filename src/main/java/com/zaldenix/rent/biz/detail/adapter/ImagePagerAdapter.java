/*
 * Feeds a ViewPager with one center-cropped ImageView per bean, loading each bean's url through
 * the app's image URL helper. Clicks are reported by page index to an optional listener. Each page
 * view is itself the key object, so adding, removing and matching all work on that view.
 */
package com.zaldenix.rent.biz.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<ImagePagerBean> mList;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private ImageOnClickListener onItemClickListener;

    public ImagePagerAdapter(Context context, List<ImagePagerBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void setOnItemClickListener(ImageOnClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * 初始化 View的方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = mList.get(position).url;
        ImageView img = new ImageView(context);

        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // Unlike PhotoAdapter, every url here goes through getImageUrl, with no exception for
      // internal images.
      GlideUtils.into(context, BuildUtils.getImageUrl(url),img);

        // The listener gets the index captured when the page was created, not the bean.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
        container.addView(img);
        return img;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object); // remvoe对象
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface ImageOnClickListener {
        void onClick(int position);
    }


}
