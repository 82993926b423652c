/*
 * Lays out one SurfaceView child, centred and at the largest size of the preview's aspect ratio
 * that fits in this view; callers get its holder to attach the camera.
 */
package com.sensetime.card;

import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * 相机预览：一个 SurfaceView，按预览尺寸的宽高比居中放在本视图里。
 * 相机帧是横向的，所以显示时宽高比为 previewHeight : previewWidth。
 */
class Preview extends ViewGroup {

    private final SurfaceView mSurfaceView;
    private final int mPreviewWidth;
    private final int mPreviewHeight;

    Preview(CardActivity activity, AttributeSet attrs, int previewWidth, int previewHeight) {
        super(activity, attrs);
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
        mSurfaceView = new SurfaceView(activity);
        addView(mSurfaceView);
    }

    SurfaceHolder getSurfaceHolder() {
        return mSurfaceView.getHolder();
    }

    SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int childWidth = width;
        int childHeight = height;
        // A zero or negative preview size skips the fit, and the surface fills the whole view.
        if (mPreviewWidth > 0 && mPreviewHeight > 0) {
            // Fit inside: the side that would overflow is shortened.
            if (width * mPreviewWidth > height * mPreviewHeight) {
                // Cross-multiplied to stay in integers: in a 1080×1800 view with a 1920×1080
                // preview, 1080·1920 > 1800·1080, so the width becomes 1800·1080/1920 = 1012 and
                // left = 34.
                childWidth = height * mPreviewHeight / mPreviewWidth;
            } else {
                childHeight = width * mPreviewWidth / mPreviewHeight;
            }
        }
        int left = (width - childWidth) / 2;
        int top = (height - childHeight) / 2;
        mSurfaceView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        mSurfaceView.layout(left, top, left + childWidth, top + childHeight);
    }
}
