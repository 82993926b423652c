/*
 * Renders ItemFunction entries as title rows or grid cells, using each entry's type as the view
 * type and its id as the stable id. Unlike HomeFunctionAdapter, it has no type-3 layout, no new
 * badge and no way to replace the list. Its click callback receives only the view, position, id
 * and tag. onCreateViewHolder picks the layout, and onBindViewHolder binds it and attaches the
 * click listener.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

public class HomeFunctionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //数据List
    private List<ItemFunction> listDatas;
    private Context context;
    private LayoutInflater inflater;
    private static final String TAG = "HomeFunctionAdapter2";
    private OnItemClickListener onItemClickListener;

    public HomeFunctionAdapter2(Context context, List<ItemFunction> listDatas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listDatas = listDatas;
        //使每个项目具有唯一的ID
        setHasStableIds(true);
    }

    /**
     * 返回项目对应的唯一ID
     */
    @Override
    public long getItemId(int position) {
        // Stable ids come from each entry, so entries need distinct ids for RecyclerView to track
        // them.
        return listDatas.get(position).getItemId();
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listDatas.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only type 1 gets the title layout; every other type, 3 included, uses the grid cell.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_home_tab5title2, parent, false);
            holder = new TitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_tab5grid2, parent, false);
            holder = new GridViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marking holders not recyclable keeps RecyclerView from reusing them for other positions.
        holder.setIsRecyclable(false);
        ItemFunction mData = listDatas.get(position);
        // A tap reports the position captured here, and a listener is attached only if one was set
        // before this bind.
        initClickListener(holder, position);
        if (getItemViewType(position) == 1) {
            if (holder instanceof TitleViewHolder) {
                bindTitleView((TitleViewHolder) holder, position, mData);
            }
        } else {
            if (holder instanceof GridViewHolder) {
                bindGridView((GridViewHolder) holder, position, mData);
            }
        }
    }

    private void bindTitleView(TitleViewHolder holder, int position, ItemFunction itemData) {
        String newsTitle = itemData.getFunTitle();
        holder.tvFunTitle.setText(newsTitle);
    }

    private void bindGridView(GridViewHolder holder, int position, ItemFunction itemData) {
        itemData.getFunId();
        String newsTitle = itemData.getFunTitle();
        int newsTitleId = itemData.getFunTitleId();
        // An empty text title falls back to the string resource; if that lookup fails, the error
        // is printed and the original empty or null title is shown.
        if (TextUtils.isEmpty(newsTitle) && newsTitleId != 0) {
            try {
                newsTitle = context.getString(newsTitleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvFunTitle.setText(newsTitle);
        int newsIconId = itemData.getFunIconId();
        // Both 0 and -1 mean no icon, so the cell keeps the image from its layout.
        if (newsIconId != 0 && newsIconId != -1) {
            holder.ivFunIcon.setImageDrawable(context.getResources().getDrawable(newsIconId));
        }
    }

    private void initClickListener(RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Reads whatever tag the row view carries; this adapter sets none.
                onItemClickListener.onItemClick(view, position, getItemId(position), view.getTag());
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Callback for row taps; unlike the one in HomeFunctionAdapter it does not receive the list,
     * so the handler must keep its own copy to find the entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, long itemId, Object tag);
    }

    //type == 1
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvFunTitle;
        ImageView titleImg;

        public TitleViewHolder(View view) {
            super(view);
            tvFunTitle = (TextView) view.findViewById(R.id.tv_fun_title);
            titleImg = (ImageView) view.findViewById(R.id.title_img);
        }
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFunIcon;
        TextView tvFunTitle;

        public GridViewHolder(View view) {
            super(view);
            ivFunIcon = (ImageView) view.findViewById(R.id.iv_fun_icon);
            tvFunTitle = (TextView) view.findViewById(R.id.tv_fun_title);
        }
    }
}
