/*
 * MVP contract for a record list screen: the presenter loads homes, removes one by position and is
 * told when the view is destroyed, and the view receives the full list or a change notice.
 */
package com.zaldenix.rent.biz.my.mvp;

import com.zaldenix.rent.base.mvp.BaseContract;
import com.zaldenix.rent.biz.detail.helper.RecordListingHelper;

import java.util.List;

public class RecordFragmentContract {

    public interface View extends BaseContract.BaseView {
        void onUpdateUI(List<RecordListingHelper.Home> homes);

        void notifyDataSetChanged(List<RecordListingHelper.Home> homes);
    }

    public interface Presenter {
        void onLoad();

        void onRemoveItem(int position);

        void onDestroyView();
    }
}
