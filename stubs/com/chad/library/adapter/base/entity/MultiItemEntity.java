/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a row that tells
 * BaseMultiItemQuickAdapter which layout it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
