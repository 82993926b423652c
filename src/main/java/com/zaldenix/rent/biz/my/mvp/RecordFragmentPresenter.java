/*
 * Manages the saved listing records shown on the record screen. onLoad reads the stored list once
 * and either shows it or reports an empty state. onRemoveItem edits that same in-memory list,
 * refreshes the view and broadcasts a "record_delete" event. onDestroyView writes the list back to
 * storage only if at least one removal happened.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.global.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordFragmentPresenter extends BaseFragmentPresenter<RecordFragmentContract.View> implements RecordFragmentContract.Presenter {
    /**
     * In-memory copy of the stored records, set by onLoad; onRemoveItem and onDestroyView both
     * work on this same list, so onLoad must run first.
     */
    private List<RecordListingHelper.Home> mHomes;
    /**
     * Becomes true after the first successful removal and is never reset, so an unchanged list is
     * not written back.
     */
    private boolean isChanged = false;

    /**
     * Default Constructor with View
     *
     * @param fragmentView view
     */
    public RecordFragmentPresenter(RecordFragmentContract.View fragmentView) {
        super(fragmentView);
    }

    @Override
    public void onLoad() {
        mHomes = RecordListingHelper.getListing(getApp());
        // An empty list is shown as a load error carrying the "no data" text instead of an empty
        // list.
        if (mHomes.size() > 0) {
            mFragment.onUpdateUI(mHomes);
        } else {
            mFragment.onLoadError(mFragment.getBaseActivity().getString(R.string.text_no_data));
        }
    }

    @Override
    public void onRemoveItem(int position) {
        // Positions at or past the end of the list are ignored, so nothing is flagged, refreshed
        // or broadcast.
        if (mHomes != null && mHomes.size() > position) {
            isChanged = true;

            mHomes.remove(position);
            mFragment.notifyDataSetChanged(mHomes);

            EventBus.getDefault().post(new MessageEvent("record_delete"));
        }
    }

    @Override
    public void onSuccess(String tag, BaseBean bean) {

    }

    @Override
    public void onDestroyView() {
        // Saves the edited list, including when every record was removed.
        if (isChanged) {
            RecordListingHelper.setListing(getApp(), mHomes);
        }
    }
}
