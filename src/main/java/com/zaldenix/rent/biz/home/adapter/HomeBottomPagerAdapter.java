/*
 * Supplies a ViewPager with one rounded, center-cropped image page per bottom image entry and
 * forwards page taps to an AdapterView-style listener. Each page view is created in
 * instantiateItem, serves as its own key and is removed in destroyItem.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;

import java.util.List;

public class HomeBottomPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HousingBean.DataBean.BottomImageBean> mList;

    /**
     * Must be set before any page is tapped, because the page click handler calls it without a
     * null check.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeBottomPagerAdapter(Context context, List<HousingBean.DataBean.BottomImageBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image URL comes from BuildUtils.getImageUrl applied to the entry's bimageUrl, with a
        // default drawable.
        GlideUtils.intoRound(context, BuildUtils.getImageUrl(mList.get(position).bimageUrl), imageView, 10, R.drawable.img_list_default2);

        // No AdapterView is passed, and the position also serves as the id, so tapping page 2
        // reports position 2 and id 2.
        imageView.setOnClickListener(v -> onItemClickListener.onItemClick(null, imageView, position, position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
