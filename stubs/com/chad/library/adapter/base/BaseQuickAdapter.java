/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a RecyclerView
 * adapter that inflates one layout per row and binds it in convert(), with a header block above
 * the rows, item and child clicks, and a load-more row that asks for the next page when it comes
 * into view.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOADING_VIEW = 0x10000222;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mNextLoadEnable = true;
    private boolean mLoading;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces all rows (the list is kept, not copied) and starts load-more paging afresh. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mNextLoadEnable = true;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    // ---- header ----

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /** 1 while a header view is added (all headers share one row), else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Keeps the header beside an empty view; no caller sets an empty view, so nothing changes. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mEnableLoadMore = enable;
        if (enable) {
            mLoading = false;
        }
        int newCount = getLoadMoreViewCount();
        int position = getHeaderLayoutCount() + mData.size();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(position);
        } else if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(position);
        }
    }

    /** The page asked for has arrived and more may follow: the load-more row can fire again. */
    public void loadMoreComplete() {
        mLoading = false;
        mNextLoadEnable = true;
        if (getLoadMoreViewCount() == 1) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
        }
    }

    /** The page asked for failed to come: the load-more row asks again when it is next shown. */
    public void loadMoreFail() {
        mLoading = false;
    }

    /** There is no further page: the load-more row goes away until the next setNewData. */
    public void loadMoreEnd() {
        int oldCount = getLoadMoreViewCount();
        mLoading = false;
        mNextLoadEnable = false;
        if (oldCount == 1) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    /**
     * Switches load-more off, and back on once the rows are laid out and fill the list, so a
     * short first page does not keep asking for more.
     */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        setEnableLoadMore(false);
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.post(() -> {
            boolean full = manager.findFirstCompletelyVisibleItemPosition() > 0
                    || manager.findLastCompletelyVisibleItemPosition() + 1 < getItemCount();
            if (full) {
                setEnableLoadMore(true);
            }
        });
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mEnableLoadMore || !mNextLoadEnable || mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        return index < mData.size() ? getDefItemViewType(index) : LOADING_VIEW;
    }

    /** View type of the data row at index (0 unless a subclass has several row layouts). */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() != null) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            holder = (K) new BaseViewHolder(mHeaderLayout);
        } else if (viewType == LOADING_VIEW) {
            ProgressBar progressBar = new ProgressBar(mContext);
            progressBar.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = (K) new BaseViewHolder(progressBar);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            K row = holder;
            // Positions are adapter positions: header rows count.
            row.itemView.setOnClickListener(v -> {
                int position = row.getLayoutPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            if (!mLoading) {
                mLoading = true;
                // Posted: the listener may add rows, which must not happen during a layout pass.
                holder.itemView.post(() -> {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            }
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
