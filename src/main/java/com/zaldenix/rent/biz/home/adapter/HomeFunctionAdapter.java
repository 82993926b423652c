/*
 * Renders ItemFunction entries in a RecyclerView as title rows, type-3 rows or grid cells, using
 * each entry's own type as the view type and its own id as the stable id. onCreateViewHolder
 * inflates the layout for the type. onBindViewHolder binds the row and attaches a click listener
 * that passes the tapped view, position, id, tag and whole list to the registered
 * OnItemClickListener. change swaps in a new list and redraws every row.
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

public class HomeFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Only rows bound after this is set get a click listener, because initClickListener checks it
     * at bind time.
     */
    private OnItemClickListener onItemClickListener;
    //数据List
    private List<ItemFunction> listDatas;
    private static final String TAG = "HomeFunctionAdapter";

    public HomeFunctionAdapter(Context context, List<ItemFunction> listDatas) {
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
        // them across changes.
        return listDatas.get(position).getItemId();
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Returns the list field itself, so changes made through it are seen by the adapter.
     */
    public List<ItemFunction> getListDatas() {
        return listDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return listDatas.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 gets the title layout, 3 a separate grid layout, and every other type, 0
        // included, the default grid cell.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_home_tab5title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_home_tab5grid3, parent, false);
            holder = new DesViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_tab5grid, parent, false);
            holder = new GridViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marking holders not recyclable keeps RecyclerView from reusing them for other positions.
        holder.setIsRecyclable(false);
        ItemFunction mData = listDatas.get(position);
        // The listener captures the position at bind time, and that position is the one reported
        // on tap.
        initClickListener(holder, position);
        // The instanceof checks skip binding when a holder does not match the row's type.
        if (getItemViewType(position) == 1) {
            if (holder instanceof TitleViewHolder) {
                bindTitleView((TitleViewHolder) holder, position, mData);
            }
        } else if (getItemViewType(position) == 3) {
            if (holder instanceof DesViewHolder) {
                bindDesView((DesViewHolder) holder, position, mData);
            }
        } else {
            if (holder instanceof GridViewHolder) {
                bindGridView((GridViewHolder) holder, position, mData);
            }
        }
    }

    private void bindDesView(DesViewHolder holder, int position, ItemFunction itemData) {
        int newsIconId = itemData.getFunIconId();
        holder.iconImg.setImageDrawable(context.getResources().getDrawable(newsIconId));
        holder.titleTv.setText(context.getString(itemData.getFunTitleId()));
    }

    /**
     * Replaces the list reference with the passed list itself and rebinds all rows.
     */
    public void change(List<ItemFunction> list) {
        this.listDatas = list;
        notifyDataSetChanged();
    }

    private void bindTitleView(TitleViewHolder holder, int position, ItemFunction itemData) {
        String newsTitle = itemData.getFunTitle();
        holder.tvFunTitle.setText(newsTitle);
    }

    private void bindGridView(GridViewHolder holder, int position, ItemFunction itemData) {
        itemData.getFunId();
        String newsTitle = itemData.getFunTitle();
        int newsTitleId = itemData.getFunTitleId();
        // An empty text title falls back to the string resource id; if that lookup throws, the
        // error is printed and the empty or null title is shown.
        if (TextUtils.isEmpty(newsTitle) && newsTitleId != 0) {
            try {
                newsTitle = context.getString(newsTitleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvFunTitle.setText(newsTitle);
        int newsIconId = itemData.getFunIconId();
        // Both 0 and -1 mean no icon, which leaves the layout's own image in place.
        if (newsIconId != 0 && newsIconId != -1) {
            holder.ivFunIcon.setImageDrawable(context.getResources().getDrawable(newsIconId));
        }

        // The badge is shown only for entries flagged as new.
        holder.newTv.setVisibility(itemData.isNew() ? View.VISIBLE : View.GONE);
    }

    private void initClickListener(RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // view.getTag() reads whatever tag the row view carries; this adapter sets none.
                onItemClickListener.onItemClick(view, position, getItemId(position), view.getTag(), listDatas);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Callback for row taps; it receives the adapter's current list so the handler can look up the
     * tapped entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, long itemId, Object tag, List<ItemFunction> listDatas);
    }

    //type == 1
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvFunTitle;
        ImageView titleImg;

        public TitleViewHolder(View view) {
            super(view);
            tvFunTitle = (TextView) view.findViewById(R.id.tv_fun_title);
            titleImg = (ImageView) view.findViewById(R.id.title_img);
        }
    }

    //type == 3
    private static class DesViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImg;
        TextView titleTv;

        public DesViewHolder(View view) {
            super(view);
            iconImg = (ImageView) view.findViewById(R.id.icon_img);
            titleTv = (TextView) view.findViewById(R.id.title_tv);
        }
    }

    /**
     * Holds the icon, title and new badge of a default grid cell, found once when the holder is
     * created.
     */
    private static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFunIcon;
        TextView tvFunTitle;
        TextView newTv;

        public GridViewHolder(View view) {
            super(view);
            ivFunIcon = (ImageView) view.findViewById(R.id.iv_fun_icon);
            tvFunTitle = (TextView) view.findViewById(R.id.tv_fun_title);
            newTv = (TextView) view.findViewById(R.id.new_tv);
        }
    }

}
