/*
 * A picture-grid item that is either a picture with a path or the add tile. Its kind is reported
 * through getItemType for the multi-type adapter, and equality compares id, resourceId, item type
 * and path.
 */
package com.zaldenix.rent.biz.function.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class Album implements MultiItemEntity {

    public static final int IMG = 1;
    public static final int ADD = 2;

    public String path;
    public int id;
    public int resourceId;
    /**
     * Defaults to IMG, so an add tile must set itemType to ADD explicitly.
     */
    public int itemType = IMG;

    public Album() {
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Album)) return false;
        Album album = (Album) o;
        return id == album.id && resourceId == album.resourceId && getItemType() == album.getItemType() &&
                Objects.equals(path, album.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal albums give equal hashes in
        // sets and maps.
        return Objects.hash(id, path, resourceId, getItemType());
    }
}
