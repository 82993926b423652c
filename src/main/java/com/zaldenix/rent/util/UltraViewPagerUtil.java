/*
 * Configures the UltraViewPager's built-in indicator as one row of round dots, with sizes
 * converted from dp through DeviceUtil.dip2px.
 */
package com.zaldenix.rent.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.tmall.ultraviewpager.UltraViewPager;

/**
 * 轮播图指示器
 */
public class UltraViewPagerUtil {

    /**
     * 在轮播图底部居中加圆点指示器，当前页白色、其余半透明白色；indicatorWidth 为圆点间距（dp）
     */
    public static void indicator(Context context, UltraViewPager viewPager, int indicatorWidth) {
        // build() ends the chain and creates the indicator from these settings; dots have a 3 dp
        // radius and sit 8 dp above the bottom.
        viewPager.initIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.WHITE)
                .setNormalColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF))
                .setRadius(DeviceUtil.dip2px(context, 3))
                .setIndicatorPadding(DeviceUtil.dip2px(context, indicatorWidth))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, DeviceUtil.dip2px(context, 8))
                .build();
    }
}
