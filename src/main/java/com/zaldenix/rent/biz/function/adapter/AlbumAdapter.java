/*
 * Binds a mixed list of Album entries to two row layouts by item type. A picture entry loads its
 * path into the icon view through GlideUtils and registers the delete button, so taps reach the
 * adapter's child-click listener. An add entry binds nothing beyond its layout.
 */
package com.zaldenix.rent.biz.function.adapter;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldenix.rent.R;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseMultiItemQuickAdapter<Album, BaseViewHolder> {

    /**
     * getPaths returns this same list object, so every caller sees changes made by any other
     * caller.
     */
    private List<String> mPaths;

    public AlbumAdapter(List<Album> data) {
        super(data);
        mPaths = new ArrayList<>();
        // Each layout is keyed by the value Album.getItemType returns, and convert switches on the
        // same two constants.
        addItemType(Album.IMG, R.layout.item_repair_album);
        addItemType(Album.ADD, R.layout.item_repair_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        switch (helper.getItemViewType()) {
            case Album.IMG:
                GlideUtils.into(mContext, item.path, helper.getView(R.id.icon_img));
                helper.addOnClickListener(R.id.delete_img);
                break;
            case Album.ADD:
                break;
            default:
                break;
        }
    }

    public List<String> getPaths() {
        return mPaths;
    }
}
