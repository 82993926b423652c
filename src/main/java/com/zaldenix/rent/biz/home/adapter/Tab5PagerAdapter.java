package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

/**
 * Banner pager adapter: each page is a fresh full-size ImageView that fills its page and is
 * cropped to it. Views are never reused.
 */
public class Tab5PagerAdapter extends PagerAdapter {

    private Context context;
    private List<Tab5BannerBean.DataBean.ListBean> mList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Tab5PagerAdapter(Context context, List<Tab5BannerBean.DataBean.ListBean> list) {
        this.context = context ;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list is held by reference. Changing it needs notifyDataSetChanged, or the pager's
        // page count goes out of step.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself as the page key, so comparing by identity is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.into(context, BuildUtils.getImageUrl(mList.get(position).url), imageView,R.drawable.img_list_default2);
        // The listener is read when the tap happens, so setOnItemClickListener must be called
        // before any page is tapped. The position is passed as both position and id, with no
        // parent view.
        imageView.setOnClickListener( v -> onItemClickListener.onItemClick(null, imageView, position, position)
        );

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view that instantiateItem added for this page.
        container.removeView((View) object);
    }
}
