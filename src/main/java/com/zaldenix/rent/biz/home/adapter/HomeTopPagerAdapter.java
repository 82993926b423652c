/*
 * Shows a pager of full-size images, one page per entry in the list, each loaded from the entry's
 * imageUrl after BuildUtils.getImageUrl turns it into the request address. Every page is an
 * ImageView that the adapter creates and adds to the container itself. That same view is the page
 * key, so destroyItem and isViewFromObject work on it directly. A click on a page is reported
 * through the AdapterView.OnItemClickListener set with setOnItemClickListener.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

/**
 * description : 首页ViewPager的适配器
 */
public class HomeTopPagerAdapter extends PagerAdapter {
    /**
     * Holds the caller's list reference, so a later change to that list shows up only after
     * notifyDataSetChanged.
     */
    private List<HousingBean.DataBean.ImageBean> mList;
    private Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeTopPagerAdapter(Context context, List<HousingBean.DataBean.ImageBean> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        String item = mList.get(position).imageUrl;
        ImageView imgPort = new ImageView(context);
        imgPort.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imgPort.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.into(context, BuildUtils.getImageUrl(item), imgPort);
        //为ImageView添加点击事件
        imgPort.setOnClickListener(v -> onItemClickListener.onItemClick(null, imgPort, position, position));
        container.addView(imgPort);
        return imgPort;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
