/*
 * Wraps a RecyclerView it creates inside SwipeRefreshLayout and passes the adapter and layout
 * manager through. setRefreshing() starts a refresh from code that also calls the refresh
 * listener. The listener set by setDownwardListener is told once per touch when the finger drags
 * down past the touch slop.
 */
package com.zaldenix.rent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新列表(SwipeRefreshLayout + RecyclerView)
 */
public class MRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView mRecyclerView;
    /**
     * Kept so setRefreshing() can call the listener itself; SwipeRefreshLayout's
     * setRefreshing(true) shows the spinner without calling it.
     */
    private OnRefreshListener mOnRefreshListener;
    private DownwardListener mDownwardListener;

    public MRecyclerView(Context context) {
        this(context, null);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Scaled touch slop: the smallest move, in pixels, treated as a drag rather than a tap.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A finger moving down over the list reports onDown once per touch.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float mDownY;
            // Reset on each ACTION_DOWN so each gesture reports at most once.
            private boolean isReported;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownY = e.getY();
                    isReported = false;
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !isReported
                        && e.getY() - mDownY > touchSlop && mDownwardListener != null) {
                    // Example with slop 16: down at y 100, a move to y 117 is 17 lower, so onDown
                    // fires; later moves in the same touch are ignored, and upward moves never
                    // fire.
                    isReported = true;
                    mDownwardListener.onDown();
                }
                // Returning false never claims the touch, so scrolling and item clicks work as
                // before.
                return false;
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        // super still gets the listener, so swipe gestures trigger it.
        super.setOnRefreshListener(listener);
    }

    /**
     * 显示刷新并加载，与下拉刷新相同
     */
    public void setRefreshing() {
        super.setRefreshing(true);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * 只显示或隐藏刷新状态
     */
    public void setRefreshState(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    /**
     * 禁止下拉刷新，setRefreshing()仍可加载
     */
    public void setNoRefresh() {
        // Disabling the layout blocks only the pull gesture; setRefreshing() still works because
        // it calls the stored listener directly.
        setEnabled(false);
    }

    public void setDownwardListener(DownwardListener listener) {
        mDownwardListener = listener;
    }

    public interface DownwardListener {
        void onDown();
    }
}
