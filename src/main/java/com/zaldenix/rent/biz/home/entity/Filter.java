/*
 * Item for a list adapter that shows more than one item type: getItemType returns type, so the
 * adapter can choose a layout for each item.
 */
package com.zaldenix.rent.biz.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Filter implements MultiItemEntity {
    public int type;

    public int column;
    public String name;

    public boolean isCheck;

    /**
     * Leaves type and column at 0, so items built this way all report item type 0.
     */
    public Filter(String name) {
        this.name = name;
        this.isCheck = false;
    }

    /**
     * Leaves isCheck at its default, false.
     */
    public Filter(int type, String name, int column) {
        this.type = type;
        this.name = name;
        this.column = column;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
