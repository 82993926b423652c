/*
 * Builds a filter menu: a row of tab labels with dividers, a one-pixel line, and a container
 * stacking the content, a dim mask and a frame of panels. Clicking a tab highlights it and shows
 * its panel and the mask. Clicking it again, tapping the mask or calling closeMenu hides them. The
 * open state lives in mCurrentTabPosition, a child index in the tab row whose half is the panel's
 * index.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldenix.rent.R;

import java.util.List;

/**
 * 筛选菜单：一排筛选标签，点击标签在内容上方展开对应的筛选面板，下面盖一层遮罩
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Holds tabs at even child indexes and dividers at odd ones.
     */
    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    /**
     * Created by setDropDownMenu; holds one panel per tab in tab order and is shown or hidden as a
     * whole.
     */
    private FrameLayout mPopupMenuViews;
    private View mMaskView;
    // Index of the open tab among the tab bar's children, dividers included (tab n is 2n); -1 when closed.
    private int mCurrentTabPosition = -1;
    /**
     * When set, a mask tap goes only to this listener, which must call closeMenu itself to hide
     * the menu.
     */
    private OnMaskViewClickListener mOnMaskViewClickListener;
    private final int mTextSelectedColor;
    private final int mTextUnselectedColor;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextSelectedColor = getResources().getColor(R.color.widget_tab_selected);
        mTextUnselectedColor = getResources().getColor(R.color.widget_text);

        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(getResources().getColor(R.color.widget_menu_background));
        // The tab row is 44 dp tall; the line below it is one raw pixel, not dp.
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.widget_divider));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mContainerView = new FrameLayout(context);
        // Height 0 with weight 1 lets the container fill the space under the tab row.
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * @param tabTexts    标签文字
     * @param popupViews  每个标签的筛选面板，与tabTexts一一对应
     * @param contentView 菜单下方的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing both first lets the menu be rebuilt with new tabs and panels.
        mTabMenuView.removeAllViews();
        mContainerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i == tabTexts.size() - 1);
        }
        // Content, mask and panel frame are added in this order, so the panels draw over the mask
        // and the mask over the content.
        mContainerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(getResources().getColor(R.color.widget_mask));
        mMaskView.setVisibility(GONE);
        mMaskView.setOnClickListener(v -> {
            if (mOnMaskViewClickListener != null) {
                mOnMaskViewClickListener.onClick(mCurrentTabPosition);
            } else {
                closeMenu();
            }
        });
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setBackgroundColor(getResources().getColor(R.color.widget_menu_background));
        mPopupMenuViews.setVisibility(GONE);
        // popupViews needs at least one view per tab, since switchMenu looks up panel i/2 for tab
        // child i.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            mPopupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, boolean isLast) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(mTextUnselectedColor);
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setOnClickListener(this::switchMenu);
        mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (!isLast) {
            View divider = new View(getContext());
            divider.setBackgroundColor(getResources().getColor(R.color.widget_divider));
            LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            params.setMargins(0, dp(12), 0, dp(12));
            mTabMenuView.addView(divider, params);
        }
    }

    /**
     * 点击标签：展开它的面板，再次点击收起
     */
    private void switchMenu(View target) {
        // Stepping by 2 visits only tabs. Example with tabs A at 0 and B at 2, A open, click B: A
        // is reset and its panel hidden, then B opens at 2. Clicking B again takes the second
        // branch and closes.
        for (int i = 0; i < mTabMenuView.getChildCount(); i += 2) {
            TextView tab = (TextView) mTabMenuView.getChildAt(i);
            View popupView = mPopupMenuViews.getChildAt(i / 2);
            if (tab == target && mCurrentTabPosition != i) {
                mCurrentTabPosition = i;
                tab.setTextColor(mTextSelectedColor);
                popupView.setVisibility(VISIBLE);
                mPopupMenuViews.setVisibility(VISIBLE);
                mMaskView.setVisibility(VISIBLE);
            } else if (tab == target) {
                // closeMenu hides the frame and mask but leaves this panel VISIBLE; opening
                // another tab later hides it in the else branch.
                closeMenu();
            } else {
                tab.setTextColor(mTextUnselectedColor);
                popupView.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置当前展开标签的文字
     */
    public void setTabText(String text) {
        // Works only while a tab is open, so call it before closeMenu, which resets the position
        // to -1.
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setText(text);
        }
    }

    /**
     * 收起菜单
     */
    public void closeMenu() {
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setTextColor(mTextUnselectedColor);
            // Hiding the frame is enough; the open panel stays visible inside it.
            mPopupMenuViews.setVisibility(GONE);
            mMaskView.setVisibility(GONE);
            mCurrentTabPosition = -1;
        }
    }

    public void setOnMaskViewClickListener(OnMaskViewClickListener listener) {
        mOnMaskViewClickListener = listener;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75, giving 14.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * 点击遮罩，position为展开的标签在标签栏中的位置(含分隔线，第n个标签为2n)
     */
    public interface OnMaskViewClickListener {
        void onClick(int position);
    }
}
