/*
 * Shows a function list that mixes three row kinds, chosen by each ItemFunction's item type: 1 is
 * a title row, 3 is an icon-and-title row, and any other value is a grid cell. onCreateViewHolder
 * inflates the layout for the type, and onBindViewHolder attaches the click handler and then hands
 * the item to the matching bind method. Item ids come from ItemFunction.getItemId with stable ids
 * on. The click listener receives the whole backing list, which change() can swap.
 */
package com.zaldenix.rent.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

/**
 * 功能列表的Adapter
 */
public class MineScfyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomeFunctionAdapter";
    private Context context;
    private LayoutInflater inflater;
    private HomeFunctionAdapter.OnItemClickListener onItemClickListener;
    private List<ItemFunction> listDatas;


    public MineScfyAdapter(Context context, List<ItemFunction> funList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listDatas = funList;
        // With stable ids, every ItemFunction's getItemId must be unique within the list and must
        // not change for the same item, because RecyclerView matches rows by these ids across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return listDatas.get(position).getItemId();
    }


    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    //提供获取当前所有数据的方法
    public List<ItemFunction> getListDatas() {
        return listDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return listDatas.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A type other than 1 or 3, for example 2, falls through to the grid layout.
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView does not put it back in the pool for
        // reuse.
        holder.setIsRecyclable(false);
        ItemFunction itemFunction = listDatas.get(position);
        // Runs for every row kind, title rows included, and captures the position as it is at bind
        // time.
        initClickListener(holder, position);
        int layoutType = getItemViewType(position);
        if (layoutType == 1) {//标题栏View
            // The instanceof checks skip binding if the holder kind does not match the item's
            // current type.
            if (holder instanceof TitleViewHolder) {
                bindTitleView((TitleViewHolder) holder, position, itemFunction);
            }
        } else if (layoutType == 3) {//图标加标题View
            if (holder instanceof DesViewHolder) {
                bindDesView((DesViewHolder) holder, position, itemFunction);
            }
        } else {//网格View
            if (holder instanceof GridViewHolder) {
                bindGridView((GridViewHolder) holder, position, itemFunction);
            }
        }

    }

    private void bindDesView(DesViewHolder holder, int position, ItemFunction itemFunction) {
        int icon = itemFunction.getFunIconId();
        // getFunIconId must be a valid drawable resource here. Unlike bindGridView, this method
        // does not skip 0 or -1.
        holder.iconImg.setImageDrawable(context.getResources().getDrawable(icon));
        holder.titleTv.setText(context.getString(itemFunction.getFunTitleId()));
    }

    public void change(List<ItemFunction> list) {
        // The new list becomes the backing list, and every row is rebound.
        this.listDatas = list;
        notifyDataSetChanged();
    }

    /**
     * 填充标题
     */
    private void bindTitleView(final TitleViewHolder holder, final int position, final ItemFunction itemFunction) {
        String Title = itemFunction.getFunTitle();
        holder.tvFunTitle.setText(Title);
    }

    /**
     * 分类列表项
     */
    private void bindGridView(final GridViewHolder holder, final int position, final ItemFunction itemFunction) {
        itemFunction.getFunId();
        String funTitle = itemFunction.getFunTitle();
        int funTitleId = itemFunction.getFunTitleId();
        // The literal title wins. The string resource is used only when the title is empty and the
        // id is non-zero, and a failed lookup leaves the title as it was.
        if (TextUtils.isEmpty(funTitle) && funTitleId != 0) {
            try {
                funTitle = context.getString(funTitleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvFunTitle.setText(funTitle);

        int funIconResId = itemFunction.getFunIconId();
        // For 0 or -1 the icon is not set, so the layout's own image stays.
        if (funIconResId != 0 && funIconResId != -1) {
            holder.ivFunIcon.setImageResource(funIconResId);
        }
        holder.newTv.setVisibility(itemFunction.isNew()?View.VISIBLE:View.GONE);
    }

    /**
     * 添加点击事件
     */
    private void initClickListener(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (onItemClickListener != null) {
            // Passes the clicked view, the bound position, that position's stable id, the view's
            // tag and the current backing list.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, position, getItemId(position), v.getTag(), listDatas));
        }
    }

    /**
     * 分类项目的ViewHolder类
     */
    private static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFunIcon;
        TextView tvFunTitle , newTv;

        public GridViewHolder(View itemView) {
            super(itemView);
            ivFunIcon = (ImageView) itemView.findViewById(R.id.iv_fun_icon);
            tvFunTitle = (TextView) itemView.findViewById(R.id.tv_fun_title);
            newTv = itemView.findViewById(R.id.new_tv);
        }
    }

    private static class DesViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImg;
        TextView titleTv;

        public DesViewHolder(View itemView) {
            super(itemView);
            iconImg = (ImageView) itemView.findViewById(R.id.icon_img);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * 标题的ViewHolder类
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView titleImg;
        TextView tvFunTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvFunTitle = (TextView) itemView.findViewById(R.id.tv_fun_title);
            titleImg = (ImageView) itemView.findViewById(R.id.title_img);
        }
    }

    //添加点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position, long itemId, Object tag, List<ItemFunction> listItems);
    }

    /**
     * Holders bound before this call get no click handler until they are bound again.
     */
    public void setOnItemClickListener(HomeFunctionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
