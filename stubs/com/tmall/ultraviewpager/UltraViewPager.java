/*
 * Stand-in for UltraViewPager (the served build needs the old support library): a banner built on
 * androidx ViewPager that turns its pages on a timer and can show a dot indicator.
 */
package com.tmall.ultraviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL
    }

    private final ViewPager mViewPager;
    private UltraViewPagerIndicator mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mAutoScrollInterval;
    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            mHandler.postDelayed(this, mAutoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    /** Pages always scroll horizontally, the one mode there is. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    /** Turns to the next page (after the last: the first) every intervalInMillis. */
    public void setAutoScroll(int intervalInMillis) {
        mAutoScrollInterval = intervalInMillis;
        startTimer();
    }

    /** Starts (or starts over) the dot indicator; build() shows it. */
    public UltraViewPagerIndicator initIndicator() {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = new UltraViewPagerIndicator(getContext(), this, mViewPager);
        return mIndicator;
    }

    private void startTimer() {
        mHandler.removeCallbacks(mAutoScrollTask);
        if (mAutoScrollInterval > 0 && isAttachedToWindow()) {
            mHandler.postDelayed(mAutoScrollTask, mAutoScrollInterval);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer waits while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mAutoScrollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoScrollTask);
        super.onDetachedFromWindow();
    }
}
