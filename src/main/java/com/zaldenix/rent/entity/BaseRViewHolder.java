/*
 * Base RecyclerView holder that forwards taps and long presses on the whole item view to optional
 * listeners, passing the adapter position, the item id and the clicked view's tag.
 */
package com.zaldenix.rent.entity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

    public interface OnItemClickListener {
        void onItemClick(View clickView, int position, long id,Object object);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View clickView, int position, long id,Object object);
    }
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRViewHolder(View itemView) {
        super(itemView);
    }

    public BaseRViewHolder(View itemView, OnItemClickListener onItemClickListener,OnItemLongClickListener onItemLongClickListener) {
        this(itemView);
        // Each listener is attached only when one is supplied; otherwise this class sets no click
        // or long-click handler on the item view.
        if (onItemClickListener!=null){
            this.onItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }
        if (onItemLongClickListener!=null){
            this.onItemLongClickListener = onItemLongClickListener;
            itemView.setOnLongClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the item is being removed
            // or before layout. The object is whatever was set on the clicked view with setTag, or
            // null.
            onItemClickListener.onItemClick(v, getAdapterPosition(), getItemId(),v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (onItemLongClickListener!=null){
            onItemLongClickListener.onItemLongClick(v,getAdapterPosition(),getItemId(),v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
