/*
 * Stand-in for UltraViewPager (the served build needs the old support library): a row of dots
 * under the banner, the current page's dot in the focus colour.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerIndicator extends View {

    private final UltraViewPager mParent;
    private final ViewPager mViewPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFocusColor = 0xFFFFFFFF;
    private int mNormalColor = 0x80FFFFFF;
    private int mRadius;
    private int mIndicatorPadding;
    private int mGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    UltraViewPagerIndicator(Context context, UltraViewPager parent, ViewPager viewPager) {
        super(context);
        mParent = parent;
        mViewPager = viewPager;
        mRadius = Math.round(3 * context.getResources().getDisplayMetrics().density);
        mIndicatorPadding = 2 * mRadius;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> requestLayout());
    }

    /** The dots stand in a row, the one orientation there is. */
    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        // Returns without storing the orientation, so the dots stay in a row; UltraViewPager's own
        // indicator can also stack them in a vertical column.
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int focusColor) {
        mFocusColor = focusColor;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        return this;
    }

    /** Dot radius in pixels. */
    public UltraViewPagerIndicator setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    /** Space between two dots in pixels. */
    public UltraViewPagerIndicator setIndicatorPadding(int indicatorPadding) {
        mIndicatorPadding = indicatorPadding;
        return this;
    }

    /** Where the dots sit in the banner, as android.view.Gravity flags. */
    public UltraViewPagerIndicator setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        return this;
    }

    /** Puts the dots on the banner. */
    public void build() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, mGravity);
        params.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
        if (getParent() == null) {
            mParent.addView(this, params);
        } else {
            setLayoutParams(params);
        }
    }

    private int getCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int width = count == 0 ? 0 : count * 2 * mRadius + (count - 1) * mIndicatorPadding;
        setMeasuredDimension(width, count == 0 ? 0 : 2 * mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == current ? mFocusColor : mNormalColor);
            canvas.drawCircle(mRadius + i * (2 * mRadius + mIndicatorPadding), mRadius, mRadius, mPaint);
        }
    }
}
