/*
 * Carries the type, id and span that every list entry needs; the no-argument constructor leaves
 * all three at zero for subclasses to set.
 */
package com.zaldenix.rent.entity;

/**
 * RecyclerView 条目基类：itemType 决定条目布局（1 为整行标题，其余为网格单元），itemId 作为稳定 id
 */
public class BaseRViewItem {
    private int itemType;
    private long itemId;
    protected int spanSize;

    public BaseRViewItem() {
    }

    public BaseRViewItem(int itemType, long itemId, int spanSize) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.spanSize = spanSize;
    }

    public int getItemType() {
        return itemType;
    }

    public long getItemId() {
        return itemId;
    }
}
