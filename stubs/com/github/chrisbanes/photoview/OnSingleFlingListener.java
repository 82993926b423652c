/*
 * Stand-in for PhotoView (not served by any registry): a one-finger fling on the photo; returns
 * whether it was consumed.
 */
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
