/*
 * Settings row built in code: a title takes the spare width, then a 40 dp avatar and a right-hand
 * text sit at the end. The title text and the avatar's visibility come from the svTitle and
 * svShowAvatar attributes. Callers fill the avatar and the right text through the getters.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldenix.rent.R;

/**
 * 设置项：左侧标题，右侧头像(svShowAvatar)或文字
 */
public class SideView extends LinearLayout {

    private final ImageView mAvatarImg;
    private final TextView mRightTv;

    public SideView(Context context) {
        this(context, null);
    }

    public SideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        // A minimum height, not a fixed one, so taller children can grow the row beyond 50 dp.
        setMinimumHeight(dp(50));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideView);
        String title = a.getString(R.styleable.SideView_svTitle);
        boolean showAvatar = a.getBoolean(R.styleable.SideView_svShowAvatar, false);
        // Values are read before recycle, which returns the TypedArray to the pool; reading after
        // it would fail.
        a.recycle();

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleTv.setTextColor(getResources().getColor(R.color.widget_text));
        // Width 0 with weight 1 lets the title take all the space left by the two fixed-size
        // views.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mAvatarImg = new ImageView(context);
        mAvatarImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAvatarImg.setVisibility(showAvatar ? VISIBLE : GONE);
        addView(mAvatarImg, new LayoutParams(dp(40), dp(40)));

        mRightTv = new TextView(context);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTv.setTextColor(getResources().getColor(R.color.widget_text_light));
        // Both right-side views are always added; with svShowAvatar false the avatar is GONE and
        // takes no space, leaving the right text alone at the end.
        addView(mRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25, giving 41.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public ImageView getAvatarImg() {
        return mAvatarImg;
    }

    public TextView getRightTv() {
        return mRightTv;
    }
}
