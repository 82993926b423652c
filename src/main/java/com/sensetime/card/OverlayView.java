/*
 * Paints the scan overlay in three layers: filled strips around the guide rectangle, its four
 * edges, then optional instruction text rotated about the guide's centre. Each setter stores its
 * value and calls invalidate, and one shared Paint is restyled before every layer.
 */
package com.sensetime.card;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预览上的遮罩：取景框外铺背景色，框线用取景框颜色，已对准的边加粗，框下方显示提示文字。
 */
class OverlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, so stroke widths and text size are given in dp: with density 3, 6 dp becomes
     * 18 px.
     */
    private final float mDensity;
    private Rect mGuide;
    private Rect mPreviewRect;
    private int mRotation;
    private int mGuideColor = Color.WHITE;
    private int mBackgroundColor;
    private String mInstructions;
    private int mInstructionsColor = Color.WHITE;
    private DetectionInfo mDetectionInfo = new DetectionInfo();

    OverlayView(CardActivity activity, AttributeSet attrs) {
        super(activity, attrs);
        mDensity = activity.getResources().getDisplayMetrics().density;
    }

    void setScanInstructions(String text) {
        mInstructions = text;
        invalidate();
    }

    void updateScanInstructions(String text, int color) {
        mInstructions = text;
        mInstructionsColor = color;
        invalidate();
    }

    void setGuideColor(int color) {
        mGuideColor = color;
        invalidate();
    }

    void setScanBackGroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    /**
     * Copies the rectangle so later changes to the caller's Rect do not move the frame; rotation
     * is in degrees about the guide's centre.
     */
    void setGuideAndRotation(Rect guide, int rotation) {
        mGuide = new Rect(guide);
        mRotation = rotation;
        invalidate();
    }

    void setCameraPreviewRect(Rect rect) {
        mPreviewRect = new Rect(rect);
        invalidate();
    }

    /**
     * Stores the reference itself; onDraw reads its flags without a null check, so info must not
     * be null.
     */
    void setDetectionInfo(DetectionInfo info) {
        mDetectionInfo = info;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mGuide == null) {
            return;
        }
        Rect area = mPreviewRect != null ? mPreviewRect : new Rect(0, 0, getWidth(), getHeight());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        // Top and bottom strips span the whole area, side strips only the guide's height, so none
        // overlap; the default color 0 is transparent.
        canvas.drawRect(area.left, area.top, area.right, mGuide.top, mPaint);
        canvas.drawRect(area.left, mGuide.bottom, area.right, area.bottom, mPaint);
        canvas.drawRect(area.left, mGuide.top, mGuide.left, mGuide.bottom, mPaint);
        canvas.drawRect(mGuide.right, mGuide.top, area.right, mGuide.bottom, mPaint);

        mPaint.setColor(mGuideColor);
        drawEdge(canvas, mDetectionInfo.topEdge, mGuide.left, mGuide.top, mGuide.right, mGuide.top);
        drawEdge(canvas, mDetectionInfo.bottomEdge, mGuide.left, mGuide.bottom, mGuide.right, mGuide.bottom);
        drawEdge(canvas, mDetectionInfo.leftEdge, mGuide.left, mGuide.top, mGuide.left, mGuide.bottom);
        drawEdge(canvas, mDetectionInfo.rightEdge, mGuide.right, mGuide.top, mGuide.right, mGuide.bottom);

        if (mInstructions != null) {
            // drawEdge left the paint in STROKE style, so fill is set again before the text is
            // drawn.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mInstructionsColor);
            mPaint.setTextSize(16 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The text turns with the card; it sits below the guide frame as the card is held.
            canvas.save();
            canvas.rotate(mRotation, mGuide.centerX(), mGuide.centerY());
            // The offset is half the guide's extent along the rotated vertical plus 24 dp: a
            // 600×400 guide at rotation 0 puts the baseline 200 px + 24 dp below centre, while at
            // 90 it uses half the width, 300 px.
            canvas.drawText(mInstructions, mGuide.centerX(), mGuide.centerY()
                    + (mRotation % 180 == 0 ? mGuide.height() : mGuide.width()) / 2f + 24 * mDensity, mPaint);
            canvas.restore();
        }
    }

    private void drawEdge(Canvas canvas, boolean detected, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth((detected ? 6 : 2) * mDensity);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }
}
